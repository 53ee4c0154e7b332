/*
 * Shows a pull-to-refresh list of favourited new houses, fetched ten at a time. The listener set
 * in init resets page to 1 on refresh and keeps it on load-more; both then call requestData.
 * requestData posts the page request and, on success, replaces or extends allList and advances
 * page. The adapter is created over allList once, on the first success, and tapping a row routes
 * to the property details screen.
 */
package collect;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telletra.housemodel.R;
import com.telletra.housemodel.R2;

import history.HouseListRecyclerViewAdapter;
import history.MyBaseFragment;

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

public class NewHouseListFragment extends MyBaseFragment {
    @BindView(R2.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    /**
     * Rows gathered across pages; the list is cleared only when a page-1 reply arrives.
     */
    List<XinFangBean.ContentBean> allList;
    HouseListRecyclerViewAdapter houseListRecyclerViewAdapter;
    /**
     * The next page to request starts at 1 and rises by one after each non-null success. Errors
     * leave it unchanged, so a failed load-more retries the same page.
     */
    int page = 1;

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
                // Resetting first makes the reply take the page-1 branch, which clears old rows
                // instead of appending to them.
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        // The request body holds the stored account id, the current page, targetType 1 and a page
        // size of 10, and is sent as JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", page);
        map.put("targetType", 1);
        map.put("pageSize", 10);
        Log.e("", new Gson().toJson(map));
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> newFavoritesList = Api.getDefault().getNewFavoritesList(Api.postJson(new Gson().toJson(map)));
        // showProgress is passed false, and the callbacks below handle the reply.
        HttpUtil.getInstance().getBuilder().create(newFavoritesList).showProgress(false, activity).subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
            @Override
            protected void onLoadSuccess(List<XinFangBean.ContentBean> result) {
                // A null result changes nothing: rows, page and the refresh indicators stay as
                // they are.
                if (result != null) {
                    try {
                        // Example: after pages 1 and 2, allList holds 20 rows and page is 3. A
                        // pull refresh sets page to 1, so the next reply replaces those 20 rows.
                        if (page == 1) {
                            allList.clear();
                            allList.addAll(result);
                        } else {
                            allList.addAll(result);
                        }
                        page++;
                        // On the first success only, the adapter is built and attached here; this
                        // branch does not end a refresh or load-more indicator.
                        if (houseListRecyclerViewAdapter == null) {
                            houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList, 0);
                            mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                            houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // Row positions are offset by one: position 0 is ignored, and
                                    // position 3 opens allList.get(2).
                                    if (position > 0) {
                                        ARouter.getInstance().build("/details/property").withInt("id", allList.get(position - 1).getId()).withString("housesTitle", allList.get(position - 1).getName()).navigation();
                                    }
                                }
                            });

                        } else {
                            // Later successes end whichever indicator is active, and an empty
                            // load-more reply marks the list as having no more data.
                            if (mRecyclerview.isLoading()) {
                                mRecyclerview.loadMoreComplete();
                                if (result == null || result.size() == 0) {
                                    mRecyclerview.setNoMoreDate(true);
                                }
                            } else if (mRecyclerview.isRefreshing()) {
                                mRecyclerview.refreshComplete();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while merging rows or binding the adapter stops further
                        // loading by marking no more data.
                        e.printStackTrace();
                        mRecyclerview.setNoMoreDate(true);
                    }
                }
            }

            @Override
            protected void onLoadError(String e) {
                // On failure the active indicator is ended and page is left unchanged.
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }
}
