/*
 * Shows a paged list of history entries requested with type 1, ten per page. init sets up a
 * vertical pull-to-refresh list whose refresh resets page to 1 and whose load-more fetches the
 * current page. requestData posts the parameters as JSON to getNewHistoryList. On success the
 * items replace or extend allList and page moves on; the first success also creates a
 * HouseListRecyclerViewAdapter over allList and routes taps to the property details route.
 * requestData relies on allList, which only init creates.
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

public class NewHouseListFragment extends MyBaseFragment {

    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;


    /**
     * The single list handed to the adapter and changed in place, so the adapter keeps drawing
     * from the same object.
     */
    List<XinFangBean.ContentBean> allList;
    HouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    /**
     * Next page number to request. It starts at 1, rises by one after each successful response and
     * goes back to 1 on pull-to-refresh.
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
                // Resetting to 1 makes the next success clear allList instead of appending.
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // Load-more reuses page, which the previous success has already advanced.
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
        // OldHouseListFragment sends 2 here against the same endpoint.
        parasMap.put("type", 1);
        parasMap.put("pageSize", 10);
        parasMap.put("loginToken", SPUtils.getLoginToKen());
        // the login token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(parasMap);
        logMap.remove("loginToken");
        Log.e("足迹参数", new Gson().toJson(logMap));
        // The whole map, login token included, is serialised to JSON and handed to Api.postJson,
        // whose result getNewHistoryList takes.
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> BaseHttpResultObservable = Api.getDefault().getNewHistoryList(Api.postJson(new Gson().toJson(parasMap)));
        HttpUtil.getInstance().getBuilder()
                .create(BaseHttpResultObservable)
                .showProgress(false, activity)
                .subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<XinFangBean.ContentBean> someNewsList1) {
                        // A null list leaves allList and page unchanged.
                        if (someNewsList1 != null) {
                            try {
                                // Example: after a refresh, page is 1 and ten items replace the
                                // list, and page becomes 2. The next load-more appends ten more
                                // for twenty in all and sets page to 3.
                                if (page == 1) {
                                    allList.clear();
                                    allList.addAll(someNewsList1);
                                } else {
                                    allList.addAll(someNewsList1);
                                }
                                page++;

                                // Only the first success creates and attaches the adapter. Later
                                // successes complete whichever indicator is running, and an empty
                                // load-more page sets the no-more-data state.
                                if (null == houseListRecyclerViewAdapter) {
                                    houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList, 0);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Click positions count one slot before the first
                                            // item, so item i arrives as i + 1 and position 0 is
                                            // ignored. Tapping the first house gives 1 and reads
                                            // allList.get(0).
                                            if (position > 0) {
                                                ARouter.getInstance().build("/details/property").withInt("id", allList.get(position - 1).getId())
                                                        .withString("housesTitle", allList.get(position - 1).getName())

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
                                // Any exception while handling the result is printed, and the list
                                // is marked as having no more data.
                                e.printStackTrace();
                                mRecyclerview.setNoMoreDate(true);
                            }                         }
                    }

                    // On an error the page is not advanced, and a running refresh or load-more
                    // indicator is completed.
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
