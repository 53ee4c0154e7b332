/*
 * Lists the user's subscriptions with pull-to-refresh and paging on scroll; tapping a row opens
 * its property details through the router. SubscribePresenter fetches pages, reads pageNum() and
 * answers through respondSubscribeListSuc or respondSubscribeListError. Those callbacks and the
 * scroll and refresh listeners share pageNo, isLoad and the footer. Paging is locked when a
 * request is sent: the scroll listener sets isLoad before asking, and the callbacks release it.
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
import com.vallerex.network.child.mine.adapter.SubscribeAdapter;
import com.vallerex.network.child.mine.adapter.SubscribePresenter;
import com.vallerex.network.child.view.SubscribeView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class SubscribeActivity extends BaseMvpTitleActivity<SubscribeView, SubscribePresenter<SubscribeView>> implements SubscribeView {

    private ImmersionBar immersionBar;

    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    SubscribeAdapter subscribeAdapter;
    /**
     * Page to request next. It is reset to 1 on refresh, raised before each load-more and lowered
     * again if that request fails.
     */
    int pageNo = 1;
    /**
     * True stops scroll-triggered loads while a load-more request is pending, or until the next
     * pull-to-refresh.
     */
    boolean isLoad;
    View footerView;

    @Override
    protected SubscribePresenter<SubscribeView> createPresent() {
        return new SubscribePresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_swipe;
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
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("我的订阅");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        // Hidden until a first page of at least 10 rows shows that more rows may follow.
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initAdapter();
        // initAdapter runs first so subscribeAdapter exists, with the footer attached, when the
        // first response arrives.
        mPresent.getBookingList(true);
        initPullRefresh();
        initLoadMoreListener();
    }


    private void initAdapter() {
        subscribeAdapter = new SubscribeAdapter(null);
        recyclerView.setAdapter(subscribeAdapter);
        subscribeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id and name are read from the adapter data at the clicked position;
                // getId() is cast to int for the extra.
                ARouter.getInstance().build("/details/property")
                        .withInt("id", (int) subscribeAdapter.getData().get(position).getId())
                        .withString("housesTitle", subscribeAdapter.getData().get(position).getName())
                        .navigation();
            }
        });
        subscribeAdapter.addFooterView(footerView);
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad lets paging resume after an earlier end of list.
                isLoad = false;
                pageNo = 1;
                mPresent.getBookingList(true);
            }
        });
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == subscribeAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // Set before the request so further idle scroll events at the bottom do not
                    // send the same page again.
                    isLoad = true;
                    pageNo++;
                    mPresent.getBookingList(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }


    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests bound with this transformer stop once the activity is destroyed, so no callback
        // touches released views.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void respondSubscribeListSuc(List<CollectBean> dataList, boolean isRefresh) {
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            subscribeAdapter.setNewData(dataList);
            // A refresh with fewer than 10 rows ends paging. With 7 rows isLoad stays true and the
            // footer is hidden; with 10 rows paging reopens and the footer shows.
            if (dataList.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            subscribeAdapter.addData(dataList);
            // Only an empty load-more page ends paging; a page of even 1 row sets isLoad to false
            // for the next scroll.
            if (dataList.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void respondSubscribeListError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more releases the lock and steps pageNo back, so the same page is
        // tried again. For example, if page 3 fails, pageNo becomes 2 and the next bottom scroll
        // asks for 3. A failed refresh leaves both unchanged.
        if (pageNo > 1) {
            pageNo--;
            isLoad = false;
        }
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void onLoadError() {

    }
}
