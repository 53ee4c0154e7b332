/*
 * Shows a paged, pull-to-refresh list of rental listings from a history request and opens a detail
 * route when a row is tapped. init wires the refresh and load-more callbacks, and both of them
 * call requestData; refresh first sets page back to 1. requestData posts the paging parameters as
 * JSON. On success it either replaces allList (page 1) or appends to it, then advances page. The
 * adapter is built once around allList on the first successful load, so later loads change that
 * same list and only finish the refresh or load-more indicator.
 */
package history;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telletra.housemodel.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class RentHouseListFragment extends MyBaseFragment {
    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    /**
     * Next page to request. It starts at 1, pull-to-refresh sets it back to 1, and it goes up by
     * one after each non-null response. For example, a first load sends pageNo 1 and leaves page
     * at 2, so the next load-more sends pageNo 2.
     */
    int page = 1;
    /**
     * List shared with the adapter. The same instance is cleared and refilled rather than
     * replaced, so the adapter keeps seeing the current rows.
     */
    List<XinFangBean.ContentBean> allList;
    HouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }

    @Override
    public void init() {
        allList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);

        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Resetting before the request makes onLoadSuccess clear allList instead of
                // appending to it.
                page = 1;
                requestData();

            }

            @Override
            public void onRecyclerViewLoadMore() {
                // Load-more keeps the current page, which the previous success already advanced.
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        // The parameters are turned into one JSON body with Gson and wrapped by Api.postJson;
        // pageNo carries the current page and pageSize asks for 10 rows.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", page);
        map.put("app", 2);
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("type", 3);
        map.put("pageSize", 10);
        map.put("loginToken", SPUtils.getLoginToKen());
        // log the request parameters without the login token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        Log.e("足迹参数", new Gson().toJson(logMap));
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> observable = Api.getDefault().getNewHistoryList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(false, activity)
                .subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<XinFangBean.ContentBean> content) {
                        // A null response leaves the list, page and indicators as they were.
                        if (content != null) {
                            try {
                                if (page == 1) {
                                    allList.clear();
                                    allList.addAll(content);
                                } else {
                                    allList.addAll(content);
                                }
                                // Advances even when content is empty, so another load-more after
                                // an empty page asks for the page after it.
                                page++;
                                // The adapter is created only on the first successful load and
                                // then kept; it is given allList itself.
                                if (houseListRecyclerViewAdapter == null) {

                                    houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList, 2);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Position 0 is ignored and every other position is
                                            // shifted down by one into allList. For example, a tap
                                            // at position 3 opens allList.get(2), passing its type
                                            // as showType and its id as releaseId to the
                                            // /details/rent route.
                                            if (position > 0) {
                                                Postcard postcard = ARouter.getInstance().build("/details/rent");
                                                postcard.withInt("showType", allList.get(position - 1).type)
                                                        .withInt("releaseId", allList.get(position - 1).getId())
                                                        .navigation();
                                            }
                                        }
                                    });
                                } else {
                                    // Chooses which indicator to finish from the view's current
                                    // state; a running load-more is checked before a refresh.
                                    if (mRecyclerview.isLoading()) {
                                        mRecyclerview.loadMoreComplete();
                                        // An empty page during load-more switches the list to its
                                        // no-more-data state.
                                        if (content != null && content.size() == 0) {
                                            mRecyclerview.setNoMoreDate(true);
                                        }
                                    } else {
                                        if (mRecyclerview.isRefreshing()) {
                                            mRecyclerview.refreshComplete();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception while updating the list also switches it to the
                                // no-more-data state.
                                mRecyclerview.setNoMoreDate(true);
                            }


                        }

                    }

                    // On an error a running refresh or load-more indicator is completed.
                    @Override
                    protected void onLoadError(String msg) {
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                        } else if (mRecyclerview.isRefreshing()) {
                            mRecyclerview.refreshComplete();
                        }
                    }
                });


    }
}
