/*
 * Shows a paged list of the user's coupons for one category and opens the related property page
 * when a row is tapped. The "tag" argument picks the category cTag, and page 1 is requested from
 * CouponPresenter each time the fragment becomes visible and on pull-to-refresh; stopping a scroll
 * at the end requests the next page. The current page is exposed through pageNum(), and results
 * arrive in onCouponListSuc or onLoadError, which keep pageNo, the isLoad end flag and the
 * footer's spinner and text in step. initView must run before initData, because the adapter and
 * the refresh listener use the footer views it inflates.
 */
package com.vallerex.network.child.mine.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.CouponListAdapter;
import com.vallerex.network.child.presenter.CouponPresenter;
import com.vallerex.network.child.view.CouponView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 描述：优惠券告知
 */
public class CouponFragment extends BaseItemMvpFragment<CouponView, CouponPresenter<CouponView>> implements CouponView {

    @BindView(R.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    CouponListAdapter couponAdapter;

    View footerView;
    ProgressBar progressBar;
    TextView textView;
    int tag;
    int cTag;
    /**
     * One-based page number; load-more raises it before requesting and onLoadError lowers it again
     * on failure.
     */
    int pageNo = 1;
    /**
     * True once a short or empty page shows nothing more follows; it blocks scroll-triggered
     * requests until a refresh or a page-1 result clears it.
     */
    boolean isLoad;

    @Override
    protected CouponPresenter<CouponView> createPresent() {
        return new CouponPresenter<>(this);
    }

    @Override
    protected void initView() {
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.pbLoad);
        textView = (TextView) footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing "tag" argument fails here, because the cast unboxes a null value.
        tag = (Integer) getArguments().get("tag");

        initAdapter();
        initPullRefresh();
        initLoadMoreListener();

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Every time the fragment becomes visible the list restarts at page 1; tags 1 to 3
            // become cTag unchanged and any other tag requests category 0.
            pageNo = 1;
            switch (tag) {
                case 1:
                    cTag = 1;
                    mPresent.getMyCouponList(1, true);
                    break;
                case 2:
                    cTag = 2;
                    mPresent.getMyCouponList(2, true);
                    break;
                case 3:
                    cTag = 3;
                    mPresent.getMyCouponList(3, true);
                    break;
                default:
                    cTag = 0;
                    mPresent.getMyCouponList(0, true);
                    break;
            }
        }
    }


    /**
     * 初始化下啦刷新
     */
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoad = false;
                pageNo = 1;
                // The end-of-list state hides the spinner and replaces the text, so refresh
                // restores both before asking for page 1 again.
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                mPresent.getMyCouponList(cTag, true);
            }
        });
    }

    /**
     * 加载数据
     */
    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getItemCount counts the footer too: with 10 coupons plus the footer the count is
                // 11, so the request fires when position 10, the footer, is the last visible item
                // and scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == couponAdapter.getItemCount()) {
                    if (isLoad) return;
                    // The page is advanced before the call; onLoadError steps it back if the
                    // request fails.
                    pageNo = pageNo + 1;
                    mPresent.getMyCouponList(cTag, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager gridLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        couponAdapter = new CouponListAdapter(null);
        houseFraRecycleView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes getData() directly; the only extra view is the footer, and
                // it comes after the rows.
                CouponBean bean = (CouponBean) couponAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/details/property")
                        .withInt("id", bean.getBuildingGroupId())
                        .withString("housesTitle", bean.getBuildingGroupName())
                        .navigation();
            }
        });
        couponAdapter.addFooterView(footerView);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.friend_activity;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests bound through this transformer stop at DESTROY_VIEW, so their results do not
        // reach views of a destroyed layout.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void onCouponListSuc(List<CouponBean> list, boolean initData) {
        // A first page under 10 items marks the end: with 7 coupons the footer shows the end text
        // without a spinner, and with 0 the footer is hidden; 10 or more leaves load-more enabled.
        if (initData) {
            swipeRefreshLayout.setRefreshing(false);
            couponAdapter.setNewData(list);
            if (list.size() < 10) {
                isLoad = true;
                if (list.size() > 0) {
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setText("已经到底了～");
                } else {
                    footerView.setVisibility(View.GONE);
                }
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Load-more treats only an empty page as the end, so a short page such as 4 items
            // still allows another request.
            couponAdapter.addData(list);
            if (list.size() < 1) {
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
        swipeRefreshLayout.setRefreshing(false);
        // Undoes the load-more increment so the next scroll retries the same page; page 1 is never
        // lowered.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }
}
