/*
 * Lists history entries requested with type 2, ten per page, through the same getNewHistoryList
 * endpoint as the type 1 list. init wires pull-to-refresh to restart at page 1 and load-more to
 * fetch the current page. Each success fills allList and advances page, and the first success
 * builds a HouseListRecyclerViewAdapter in mode 1. Taps on that adapter open the
 * business_house_show route with showType 1 and the item's id as releaseId. allList comes from
 * init, so init has to run before any request.
 */
package history;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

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

public class OldHouseListFragment extends MyBaseFragment {

    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;


    /**
     * The adapter draws from this same list, which each response clears or extends in place.
     */
    List<XinFangBean.ContentBean> allList;
    HouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    /**
     * Page number for the next request. It begins at 1, grows by one per successful response and
     * returns to 1 when the user pulls to refresh.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }

    @Override
    public void init() {
        allList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // With page back at 1, the next success replaces allList rather than appending to
                // it.
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // The page number was already advanced by the previous success, so this fetches
                // the following page.
                requestData();

            }
        });
    }

    @Override
    public void requestData() {
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put("accountId", SPUtils.getAccountId());
        parasMap.put("pageNo", page);
        parasMap.put("app", 2);
        parasMap.put("loginToken", SPUtils.getLoginToKen());
        // Type 2 is what separates this list from NewHouseListFragment, which sends 1.
        parasMap.put("type", 2);
        parasMap.put("pageSize", 10);
        parasMap.put("loginToken", SPUtils.getLoginToKen());
        // the login token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(parasMap);
        logMap.remove("loginToken");
        Log.e("足迹参数", new Gson().toJson(logMap));
        // The JSON built from the full map, login token included, goes through Api.postJson before
        // getNewHistoryList builds the request.
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> BaseHttpResultObservable = Api.getDefault().getNewHistoryList(Api.postJson(new Gson().toJson(parasMap)));
        HttpUtil.getInstance().getBuilder()
                .create(BaseHttpResultObservable)
                .showProgress(false, activity)
                .subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<XinFangBean.ContentBean> someNewsList1) {
                        // When the response list is null, allList and page stay as they were.
                        if (someNewsList1 != null) {
                            try {
                                // Example: a refresh leaves page at 1, so ten results replace the
                                // list and page becomes 2. A following load-more adds ten more,
                                // leaving twenty items with page at 3.
                                if (page == 1) {
                                    allList.clear();
                                    allList.addAll(someNewsList1);
                                } else {
                                    allList.addAll(someNewsList1);
                                }
                                page++;

                                // The adapter is built and attached on the first success only.
                                // After that, a success just completes the running indicator, and
                                // an empty load-more page turns on the no-more-data state.
                                if (null == houseListRecyclerViewAdapter) {
                                    houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList, 1);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // One slot precedes the first item in the click
                                            // positions, so position 0 is skipped and position n
                                            // maps to allList.get(n - 1). Tapping the third item
                                            // gives 3 and sends that item's id as releaseId.
                                            if (position > 0) {

                                                ARouter.getInstance()
                                                        .build("/details/business_house_show")
                                                        .withInt("showType", 1)
                                                        .withInt("releaseId", allList.get(position - 1).getId())
                                                        .navigation();
                                            }
                                        }
                                    });
                                } else {
                                    //加载更多
                                    if (mRecyclerview.isLoading()) {
                                        mRecyclerview.loadMoreComplete();
                                        if (someNewsList1 == null || someNewsList1.size() == 0) {
                                            mRecyclerview.setNoMoreDate(true);
                                        }
                                    } else if (mRecyclerview.isRefreshing()) {     //下拉刷新
                                        mRecyclerview.refreshComplete();
                                    }
                                }
                            } catch (Exception e) {
                                // If handling the response throws, the trace is printed and the
                                // list is marked as having no more data.
                                e.printStackTrace();
                                mRecyclerview.setNoMoreDate(true);
                            }                         }
                    }

                    // A failed request ends the running refresh or load-more so paging can
                    // continue.
                    @Override
                    protected void onLoadError(String error) {
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                        } else if (mRecyclerview.isRefreshing()) {
                            mRecyclerview.refreshComplete();
                        }
                    }
                });
    }
}
