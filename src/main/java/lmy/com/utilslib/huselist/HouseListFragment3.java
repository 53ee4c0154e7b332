/*
 * Shows a paged list of rental entries (isRent true) with pull-to-refresh and load-more, asking
 * for ten per request. MyBaseFragment runs init to set up the vertical list and its refresh and
 * load-more callbacks, then runs requestData for the first page. The query is built from the
 * stored account id, the login token and the page counter. Results are merged into allList, which
 * the adapter shares, and the counter advances after each non-null response. Only the first
 * success attaches the adapter, and every later success ends the active refresh or load-more
 * indicator.
 */
package lmy.com.utilslib.huselist;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.OldHouseParms;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

/**
 *
 * 租赁页面
 */

public class HouseListFragment3 extends MyBaseFragment {
    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    /**
     * Stays null until the first successful response. It then wraps allList, so that list decides
     * what is displayed.
     */
    HouseListRecyclerViewAdapter houseListRecyclerViewAdapter;
    /**
     * Page to request next, counting from 1. It goes back to 1 on refresh and moves forward only
     * when a non-null list arrives.
     */
    int page =1;
    /**
     * Allocated in init before any request runs, because onLoadSuccess writes into it.
     */
    public List<XinFangBean.ContentBean> allList;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }

    @Override
    public void init() {
        allList=new ArrayList<XinFangBean.ContentBean>();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Setting page to 1 first makes the success handler clear allList, so a refresh
                // shows only the fresh first page.
                page=1;
                requestData();

            }

            @Override
            public void onRecyclerViewLoadMore() {
                // Uses the current page value, which the previous success already incremented.
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        OldHouseParms bean=new OldHouseParms();
        bean.id=SPUtils.getAccountId();
        bean.isRent=true;//租赁
        bean.type="5";
        bean.loginToken=SPUtils.getLoginToKen();
        // Sent as a string, so page 2 goes out as "2" with pageSize "10".
        bean.pageNo=page+"";
        bean.pageSize="10";
        Log.e("租赁数据","pageNo="+bean.pageNo);
        Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> observable = Api.getDefault().getHourseList(bean);
        HttpUtil.getInstance()
                .getBuilder(). create(observable).showProgress(false,activity)
                .subscriber(new ProgressSubscriber<List<XinFangBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<XinFangBean.ContentBean> list) {
                        try {
                            if (list != null) {
                                // Page 1 replaces everything and later pages are appended. Loading
                                // page 2 after ten rows gives twenty rows, and page becomes 3.
                                if (page == 1) {
                                    allList.clear();
                                    allList.addAll(list);

                                } else {
                                    allList.addAll(list);
                                }
                                // Incremented even for an empty result, so a later load-more skips
                                // past that page.
                                page++;
                                // The first success only creates and attaches the adapter, and no
                                // refresh or load-more completion is called here.
                                if (houseListRecyclerViewAdapter == null) {
                                    houseListRecyclerViewAdapter = new HouseListRecyclerViewAdapter(activity, allList);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {

                                        }
                                    });
                                } else {
                                    // A pending load-more is completed first. If the page was
                                    // empty, no-more-data is set so the list stops asking.
                                    if (mRecyclerview.isLoading()) {
                                        mRecyclerview.loadMoreComplete();
                                        if (list == null || list.size() == 0) {
                                            mRecyclerview.setNoMoreDate(true);
                                        }

                                    } else if (mRecyclerview.isRefreshing()) {
                                        mRecyclerview.refreshComplete();
                                    }
                                }
                            }
                        }catch (Exception e){
                            // Any exception thrown while merging or binding sets no-more-data,
                            // which ends further load-more.
                            e.printStackTrace();
                            mRecyclerview.setNoMoreDate(true);
                        }
                    }
                    // On an error a pending refresh or load-more indicator is completed.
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
