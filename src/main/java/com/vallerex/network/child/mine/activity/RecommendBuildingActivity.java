/*
 * Lists recommended properties in a pull-to-refresh, paged RecyclerView. getFindData(true) loads
 * the first page and getFindData(false) the next, with the page read through pageNum. Results
 * arrive in recommendBuildingSuc, where renew selects replace or append. pageNo, isLoad and
 * loadingMore are shared by the refresh listener, the scroll listener and both callbacks. Refresh
 * resets to page 1. Reaching the last row while idle advances one page unless the list is complete
 * or a load is running, and an error rolls back a failed load-more. Tapping an item routes to the
 * property detail screen with its id and name.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.mine.adapter.IntentHouseListAdapter;
import com.vallerex.network.child.presenter.RecommendBuildingPresenter;
import com.vallerex.network.child.view.RecommendBuildingView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class RecommendBuildingActivity extends BaseMvpTitleActivity<RecommendBuildingView, RecommendBuildingPresenter<RecommendBuildingView>> implements RecommendBuildingView {
    @BindView(R2.id.child_recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;

    private ImmersionBar immersionBar;
    IntentHouseListAdapter intentHouseListAdapter;
    View footerView;
    /**
     * One-based page number for the next request.
     */
    int pageNo = 1;
    /**
     * Set once the data is judged complete; blocks further load-more until a refresh or a
     * non-empty page clears it.
     */
    boolean isLoad;
    /**
     * True while a load-more request is in flight.
     */
    boolean loadingMore;


    @Override
    protected RecommendBuildingPresenter<RecommendBuildingView> createPresent() {
        return new RecommendBuildingPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_swipe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // The footer is inflated without a parent and stays hidden until a result shows there may
        // be more pages.
        footerView=LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  finish();
                }
            });
        }
        setTitleText("楼盘推荐");
        com.gyf.barlibrary.ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        immersionBar.init();

    }

    @Override
    protected void initData() {
        // The adapter must exist before the first result arrives, so it is created before the
        // request.
        initAdapter();
        mPresent.getFindData(true);
        initPullRefresh();
        initLoadMoreListener();
    }
    private void initAdapter(){
        intentHouseListAdapter = new IntentHouseListAdapter(null);
        recyclerView.setAdapter(intentHouseListAdapter);
        intentHouseListAdapter.setHeaderAndEmpty(true);

        intentHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list; the item's id and name are passed to
                // the detail route.
                FindDataBean findDataBean=(FindDataBean)intentHouseListAdapter.getData().get(position);
                //直接跳到详情
                ARouter.getInstance()
                        .build("/details/property")
                        .withInt("id",findDataBean.getId())
                        .withString("housesTitle",findDataBean.getName())
                        .navigation();
            }
        });
        intentHouseListAdapter.addFooterView(footerView);

    }

    private void initPullRefresh(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears both flags and restarts at page 1, so paging begins again from
                // the top.
                isLoad=false;
                loadingMore=false;
                pageNo=1;
                mPresent.getFindData(true);
            }
        });

    }
    private void initLoadMoreListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getItemCount includes the footer, so this fires when the footer row is visible.
                // For example, 10 items plus the footer give 11 rows, and position 10 triggers.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == intentHouseListAdapter.getItemCount()) {
                    if (isLoad || loadingMore) {
                        return;
                    }
                    loadingMore=true;
                    // The page is bumped before the request so pageNum returns the new page.
                    // recommendBuildingError rolls it back if this load fails.
                    pageNo=pageNo+1;
                    mPresent.getFindData(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check has a current value. The cast needs
                // the layout manager set in init to be a LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            }
        });
    }

    @Override
    public void recommendBuildingSuc(List<FindDataBean> list,boolean renew) {
            if(renew){
                swipeRefreshLayout.setRefreshing(false);
                intentHouseListAdapter.setNewData(list);
                // A first page of fewer than 10 items marks the list complete and hides the
                // footer; for example, 7 results stop paging. Ten or more show the footer and
                // allow load-more.
                if (list.size()<10){
                    isLoad=true;
                    footerView.setVisibility(View.GONE);
                }else {
                    isLoad=false;
                    footerView.setVisibility(View.VISIBLE);
                }
            }else {
                loadingMore=false;
                intentHouseListAdapter.addData(list);
                // An appended page ends paging only when it is empty. A page of 3 items keeps the
                // footer, so the next scroll asks for another page.
                if (list.size()<1){
                    isLoad=true;
                    footerView.setVisibility(View.GONE);
                }else {
                    isLoad=false;
                    footerView.setVisibility(View.VISIBLE);

                }
            }


    }

    @Override
    public void recommendBuildingError() {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more undoes the increment. If page 3 fails, pageNo returns to 2, so
        // the next scroll retries page 3. A failed refresh leaves pageNo at 1.
        if (loadingMore) {
            loadingMore=false;
            pageNo=pageNo-1;
        }
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }


    @Override
    public int pageNum() {
        // Current page for the request; it is already incremented when a load-more is issued.
        return pageNo;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
