/*
 * Shows the user's store list in a pull-to-refresh RecyclerView, loads more rows when the list is
 * scrolled to its end, deletes a row on request and shares the store. StorePresenter sends the
 * requests, reads pageNum() for the page to fetch and answers through the respond methods. Those
 * callbacks and the refresh and scroll listeners share pageNo, isLoad and the footer views. init
 * must inflate footerView before initData runs, because initAdapter attaches it and the callbacks
 * show or hide it. Each successful list response fills the share fields that both share buttons
 * read.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.StoreAdapter;
import com.vallerex.network.child.presenter.StorePresenter;
import com.vallerex.network.child.view.StoreView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.OnlineStoreBean;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.utils.ShareMiniProgramUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

@Route(path = "/child/new/store")
public class StoreActivty extends BaseMvpTitleActivity<StoreView, StorePresenter<StoreView>> implements StoreView {

    private ImmersionBar immersionBar;

    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    StoreAdapter storeAdapter;
    /**
     * Page to request next, where 1 means a refresh. It is raised before each load-more request
     * and lowered after a failed one, so the failed page is requested again.
     */
    int pageNo = 1;
    /**
     * True once a short page shows the end of the list. The scroll listener then requests nothing
     * until a pull-to-refresh resets it.
     */
    boolean isLoad;
    View footerView;
    ProgressBar progressBar;
    TextView textView;
    String shareUrl;
    String shareTitle;
    String shareImageUrl;
    String shareDescription;

    @Override
    protected StorePresenter<StoreView> createPresent() {
        return new StorePresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_store_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("我的网店");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("分享");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(shareUrl)) {
                        // The toolbar share passes only the title and description; the URL is
                        // checked but not passed on.
                        ShareMiniProgramUtils.shareShop(StoreActivty.this,shareTitle,shareDescription);
                    } else {
                        ToastUtils.showShortToast("暂无分享链接");
                    }
                }
            });
        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated without a parent so the adapter can hold it as a footer. It stays hidden until
        // the first page decides what it shows.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = footerView.findViewById(R.id.pbLoad);
        textView = footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter is created before the first request so storeAdapter exists when a list
        // callback arrives; true asks for page 1 as a refresh.
        initAdapter();
        mPresent.shopBuildingList(true);
        initPullRefresh();
        initLoadMoreListener();
        storeAdapter.setOnItemClickListener(new StoreAdapter.OnItemDelClickListener() {
            @Override
            public void onDelStoreClick(int id, int position) {
                // The adapter reports the store id and the row position; deleteStoreSuc gets the
                // position back and removes that row.
                mPresent.shopDelete(id, position);
            }
        });
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoad = false;
                pageNo = 1;
                // Restores the footer's loading look, which an earlier end-of-list page replaced
                // with the bottom text and a hidden progress bar.
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                mPresent.shopBuildingList(true);
            }
        });
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops with the last adapter item visible; onScrolled
                // below keeps lastVisibleItem current.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == storeAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    pageNo++;
                    mPresent.shopBuildingList(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initAdapter() {
        storeAdapter = new StoreAdapter(null);
        recyclerView.setAdapter(storeAdapter);
        storeAdapter.setHeaderAndEmpty(true);
        storeAdapter.addFooterView(footerView);
    }


    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Share data is taken from every response, including load-more pages, before the rows are
     * handled.
     */
    @Override
    public void respondStoreListSuc(OnlineStoreBean dataList, boolean isRefresh) {
        shareUrl = dataList.getShareInfo().getUrl();
        shareTitle = dataList.getShareInfo().getTitle();
        shareDescription = dataList.getShareInfo().getDescription();
        shareImageUrl = dataList.getShareInfo().getImageUrl();
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            storeAdapter.setNewData(dataList.getList());
            // A first page of fewer than 10 rows means there is nothing more to load. With 4 rows,
            // isLoad becomes true and the footer shows the bottom text. With 0 or 1 row the footer
            // stays hidden. With 10 rows isLoad is false and the footer stays visible for the next
            // page.
            if (dataList.getList().size() < 10) {
                isLoad = true;
                if (dataList.getList().size() > 1) {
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
            storeAdapter.addData(dataList.getList());
            // A load-more page ends the list only when it is empty; any non-empty page, even a
            // short one, leaves loading open.
            if (dataList.getList().size() < 1) {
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
    public void respondStoreListError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Undoes the increment made before the load-more request. For example, if page 3 fails,
        // pageNo returns to 2 and the next scroll asks for 3 again; a failed refresh leaves it at
        // 1.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void deleteStoreSuc(int position) {
        // Removes the row at the position captured when the delete was clicked, so that row must
        // not have moved since.
        storeAdapter.remove(position);
    }

    @Override
    public void deleteStoreError(String msg) {
        ToastUtils.showShortToast("删除网店失败，请稍后再试");
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void onLoadError() {

    }

    @OnClick({R.id.customer_push_share_tv})
    public void share() {
        // Unlike the toolbar button, this passes the URL, title, description and image to
        // PublicShareAction.
        if (!TextUtils.isEmpty(shareUrl)) {
            new PublicShareAction(mContext).setShareUrl(shareUrl, shareTitle, shareDescription, shareImageUrl);
        } else {
            ToastUtils.showShortToast("暂无分享链接");
        }
    }

    @OnClick({R.id.customer_push_plate_tv})
    public void plate() {
    }
}
