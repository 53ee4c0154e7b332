/*
 * Shows a paged, pull-to-refresh list of new-house entries, fetched using the current location and
 * the stored account. Every request shares the page counter and allList. A response with page 1
 * replaces the list, later responses append, and each non-null response advances the counter.
 * requestData sends the request with a progress dialog, while getList serves pull-to-refresh and
 * load-more without one and also stops the running indicator on error. The adapter is created on
 * the first non-null response and reused afterwards, and allList is public so the host activity
 * can read the entries.
 */
package lmy.com.utilslib.huselist;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.XInFangParms;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class HouseListFragment1 extends MyBaseFragment {

    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;

    HouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    /**
     * The next page number to request; a value of 1 means the next response replaces the list
     * rather than extending it.
     */
    int page = 1;

    /**
     * Public so that HouseListActivity can gather tagged entries; it is created in init, so it
     * stays null until init runs.
     */
    public List<XinFangBean.ContentBean> allList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }

    @Override
    public void init() {
        // Must exist before any response arrives, because both success handlers write into it.
        allList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);

        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Resetting to 1 makes the response replace the list; load-more keeps the current
                // counter and so requests the following page.
                page = 1;
                getList();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                getList();
            }
        });
    }

    @Override
    public void requestData() {
        Log.e("经纬度", InitApplication.currentLat + "......." + InitApplication.currentLon);
        XInFangParms xinFangParms = new XInFangParms();
        xinFangParms.accountId = SPUtils.getAccountId();
        // Every request field is a string, so the numeric values are converted by string
        // concatenation.
        xinFangParms.app = "2";
        xinFangParms.lat = InitApplication.currentLat + "";
        xinFangParms.lng = InitApplication.currentLon + "";
        xinFangParms.loginToken = SPUtils.getLoginToKen();
        xinFangParms.pageNo = page + "";
        xinFangParms.pageSize = 10 + "";
        Log.e("新房数据", new Gson().toJson(xinFangParms));
        // Builds the request observable from these parameters; the HTTP helper subscribes to it
        // and calls back into the handlers below.
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> observable = Api
                .getDefault()
                .getNewHourseList(xinFangParms);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .showProgress(true, activity)
                .subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<XinFangBean.ContentBean> result) {
                        // A null result is ignored entirely, leaving both page and the list
                        // unchanged.
                        if (result != null) {
                            try {
                                // Example: a first response of 10 entries with page 1 clears and
                                // fills allList and sets page to 2; a load-more then requests
                                // pageNo 2 and appends, giving 20 entries and page 3.
                                if (page == 1) {
                                    allList.clear();
                                    allList.addAll(result);
                                } else {
                                    allList.addAll(result);
                                }
                                page++;
                                // The first non-null response attaches the adapter to allList and
                                // registers an item click listener that does nothing; every later
                                // response takes the else branch.
                                if (houseListRecyclerViewAdapter == null) {
                                    houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position) {
                                        }
                                    });
                                } else {
                                    // Only the later responses end the load-more or refresh
                                    // indicator, and an empty page during load-more marks the list
                                    // as having no more data.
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
                                // Any exception while updating the list or the adapter stops
                                // further load-more by marking that there is no more data.
                                e.printStackTrace();
                                mRecyclerview.setNoMoreDate(true);
                            }
                        }
                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });
    }

    /**
     * Sends the same request as requestData but without a progress dialog; the pull-to-refresh and
     * load-more callbacks in init use it.
     */
    private void getList() {
        Log.e("经纬度", InitApplication.currentLat + "......." + InitApplication.currentLon);
        XInFangParms xinFangParms = new XInFangParms();
        xinFangParms.accountId = SPUtils.getAccountId();
        xinFangParms.app = "2";
        xinFangParms.lat = InitApplication.currentLat + "";
        xinFangParms.lng = InitApplication.currentLon + "";
        xinFangParms.loginToken = SPUtils.getLoginToKen();
        xinFangParms.pageNo = page + "";
        xinFangParms.pageSize = 10 + "";
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> observable = Api
                .getDefault()
                .getNewHourseList(xinFangParms);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .showProgress(false, activity)
                .subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<XinFangBean.ContentBean> result) {
                        if (result != null) {
                            try {
                                if (page == 1) {
                                    allList.clear();
                                    allList.addAll(result);
                                } else {
                                    allList.addAll(result);
                                }
                                page++;
                                if (houseListRecyclerViewAdapter == null) {
                                    houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View itemView, int position) {
                                        }
                                    });
                                } else {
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
                                e.printStackTrace();
                                mRecyclerview.setNoMoreDate(true);
                            }
                        }
                    }

                    @Override
                    protected void onLoadError(String error) {
                        // On failure the page counter does not advance, so the next load-more
                        // requests the same page again; only the indicator that is currently
                        // running is stopped.
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                        } else if (mRecyclerview.isRefreshing()) {
                            mRecyclerview.refreshComplete();
                        }
                    }
                });
    }


}
