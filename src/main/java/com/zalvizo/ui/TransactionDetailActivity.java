/*
 * Shows a paged list of wallet transactions with pull-to-refresh and loading of further pages when
 * the list is scrolled to its end. initData installs the adapter, the refresh listener and the
 * scroll listener, then asks the presenter for the first page. The presenter answers through
 * onCouponListSuc, which replaces or appends rows depending on isRefresh. pageNo and isLoad are
 * shared by both listeners and that callback. pageNo chooses the page to fetch, and isLoad, once
 * true, blocks load-more requests until the next refresh.
 */
package com.zalvizo.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;
import com.zalvizo.adapter.RePutChangeAdapter;
import com.zalvizo.mvp.presenter.TransactionDetailPresenter;
import com.zalvizo.mvp.view.TransactionDetailView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class TransactionDetailActivity extends BaseMvpTitleActivity<TransactionDetailView, TransactionDetailPresenter<TransactionDetailView>> implements TransactionDetailView {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Page to request; it starts at 1, a refresh resets it to 1, and it is raised by one before
     * each load-more request.
     */
    int pageNo = 1;

    /**
     * Footer row shown under the transactions; onCouponListSuc shows or hides it and switches
     * progressBar and textView between the loading state and the end-of-list state.
     */
    View footerView;
    ProgressBar progressBar;
    TextView textView;
    RePutChangeAdapter rePutChangeAdapter;
    /**
     * True once a response shows there is nothing more to load; while it is true the scroll
     * listener sends no load-more request.
     */
    boolean isLoad;

    private ImmersionBar immersionBar;

    @Override
    protected TransactionDetailPresenter<TransactionDetailView> createPresent() {
        // Hands this activity to the presenter as its TransactionDetailView, so results come back
        // through onCouponListSuc and pageNum.
        return new TransactionDetailPresenter<>(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.recycle_swipe_refresh;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        //创建布局管理
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));

        //一开始默认的布局
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.pbLoad);
        textView = (TextView) footerView.findViewById(R.id.tvLoadText);
        // The footer stays hidden until the first response decides whether more rows can follow.
        footerView.setVisibility(View.GONE);


    }

    @Override
    protected void initData() {
        //创建适配器
        initAdapter();

        // 设置swipeRefreshLayout刷新监听
        initPullRefresh();
        //加载更多
        initLoadMoreListener();

        // Passing true marks this as a refresh, so the reply replaces the list instead of
        // appending to it.
        mPresent.getMyList(true);
    }

    private void initAdapter() {
        // The adapter starts without data; rows arrive later through setNewData or addData in
        // onCouponListSuc.
        rePutChangeAdapter = new RePutChangeAdapter(null);
        //为应用添加适配器
        recyclerView.setAdapter(rePutChangeAdapter);

        // Added after setAdapter, so the loading or end-of-list row sits below the transactions.
        rePutChangeAdapter.addFooterView(footerView);

    }



    private void initPullRefresh() {

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over: load-more is enabled again, paging restarts at 1, and the
                // footer returns to its hidden loading state before the first page is requested
                // again.
                isLoad = false;
                pageNo = 1;
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                mPresent.getMyList(true);

            }
        });
    }


    private void initLoadMoreListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last visible adapter position, updated on every scroll so the idle check below has a
            // current value.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last adapter position on screen; for
                // example, with 12 items lastVisibleItem must be 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE //空闲状态
                        && (lastVisibleItem + 1 == rePutChangeAdapter.getItemCount()) //滑动到最后一个Item

                        ) {
                    // pageNo is raised before the request so that pageNum already reports the next
                    // page; passing false makes the reply append rows.
                    if (!isLoad) {
                        pageNo = pageNo + 1;
                        mPresent.getMyList(false);
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the layout manager set in init to be a LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);//将ToolBar与Activit进行绑定
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            setTitleText("交易明细");
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // Styles the status bar around the toolbar, then applies the immersive bar settings to
        // this activity.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }


    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void onCouponListSuc(MoneyBean list, boolean isRefresh) {

        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            rePutChangeAdapter.setNewData(list.getPayments());
            if (list.getPayments().size() < 10) {
                isLoad = true;
                if(list.getPayments().size() > 1) {
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setText("已经到底了～");
                }else {
                    footerView.setVisibility(View.GONE);
                }
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {

            // Rows are appended even when the page is empty; an empty page then marks the end of
            // the data.
            rePutChangeAdapter.addData(list.getPayments());
            if (list.getPayments().size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("已经到底了～");
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
