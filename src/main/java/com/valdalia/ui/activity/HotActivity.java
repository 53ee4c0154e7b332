/*
 * Shows a paged list of activity items for a building group, with pull-to-refresh and load-more
 * triggered by scrolling. pageNo and isLoad are shared by the refresh listener, the scroll
 * listener and the result callback. Refresh resets the page to 1, load-more raises it before
 * asking the presenter, and each result decides from its size whether more pages may follow.
 * pageNum exposes the page being requested, and tapping an item opens its page in the web view.
 */
package com.valdalia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valdalia.R;
import com.valdalia.R2;
import com.valdalia.adapter.RmdActivityItemAdapter;
import com.valdalia.presenter.HotPresenter;
import com.valdalia.view.IHotView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.rmd.RmdActivityItemBean;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

@Route(path = "/home/hot")
public class HotActivity extends BaseMvpTitleActivity<IHotView, HotPresenter<IHotView>> implements IHotView {

    @BindView(R2.id.home_recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.home_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private ImmersionBar immersionBar;
    private RmdActivityItemAdapter activityItemAdapter;
    /**
     * Read from the launching intent in init and used only for the title.
     */
    String buildingName;
    /**
     * Filled by the router injector, then read again in init with 0 as the fallback.
     */
    @Autowired(name = "typeId")
    int typeId;
    String buildingGroupId;
    /**
     * The page being requested; it starts at 1, is reset by refresh and is raised by load-more.
     */
    int pageNo = 1;
    /**
     * True when no further page is expected; the scroll listener skips loading while it is set.
     */
    boolean isLoad;
    /**
     * Footer row that is shown only while more pages may exist.
     */
    View footerView;

    @Override
    protected HotPresenter<IHotView> createPresent() {
        return new HotPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.home_swipe_recycle;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // INVISIBLE rather than GONE, so the right-hand slot keeps its space in the toolbar.
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);//显示左边
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both extras may be absent; a missing buildingName falls back to the plain title.
        buildingName = getIntent().getStringExtra("buildingName");
        buildingGroupId = getIntent().getStringExtra("buildingGroupId");
        typeId = getIntent().getIntExtra("typeId", 0);
        if (!TextUtils.isEmpty(buildingName))
            setTitleText(buildingName + "活动");
        else setTitleText("活动");
        //设置RecyclerView 布局
        recycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated without a parent and hidden until a full first page arrives; initItemAdapter
        // attaches it as the list footer.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter has to exist before the first request, since requestHotSuc writes into it.
        initItemAdapter();
        // true marks a refresh, so the result replaces the list.
        mPresent.getReActivityData(buildingGroupId, typeId, true);
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad and rewinding to page 1 before the request lets load-more work
                // again after a list that had ended.
                isLoad = false;
                pageNo = 1;
                mPresent.getReActivityData(buildingGroupId, typeId, true);
            }
        });
    }

    private void initLoadMoreListener() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling stops with the last row in view; getItemCount
                // includes the footer, so with 10 items plus the footer, last visible position 10
                // gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == activityItemAdapter.getItemCount()) {
                    // Skips when no more pages are expected, and pageNo is not raised in that
                    // case.
                    if (isLoad) return;
                    pageNo++;
                    mPresent.getReActivityData(buildingGroupId, typeId, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Updated on every scroll so the idle check sees the latest last visible row; the
                // cast requires the layout manager set in init to be a LinearLayoutManager.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * 创建列表适配器并添加适配器
     */
    private void initItemAdapter() {
        activityItemAdapter = new RmdActivityItemAdapter(null);
        recycleView.setAdapter(activityItemAdapter);
        // Lets the header and the empty view show together.
        activityItemAdapter.setHeaderAndEmpty(true);
        activityItemAdapter.addFooterView(footerView);
        activityItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches open the same URL, the item's id appended to POPULAR_ACTIVITYS;
                // only a company id of "-1" also passes a page title.
                if (SPUtils.getCompanyId().equals("-1")) {
                    ARouter.getInstance()
                            .build("/app/web/view")
                            .withString("pagerUrl", AppUrl.POPULAR_ACTIVITYS + activityItemAdapter.getData().get(position).getId())
                            .withString("pagerTitle","activity")
                            .navigation();
                }else {
                    ARouter.getInstance()
                            .build("/app/web/view")
                            .withString("pagerUrl", AppUrl.POPULAR_ACTIVITYS + activityItemAdapter.getData().get(position).getId())
                            .navigation();
                }
            }
        });
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
        // Only a load-more request runs with a page above 1; step back so it is asked for again.
        if (pageNo > 1) pageNo--;
    }

    @Override
    public void requestHotSuc(List<RmdActivityItemBean> data, boolean isRefresh) {
        // A refresh result stops the spinner and replaces the list.
        if (isRefresh) {
            swipeRefresh.setRefreshing(false);
            activityItemAdapter.setNewData(data);
            // Fewer than 10 items counts as the last page, e.g. 7 items sets isLoad and hides the
            // footer; 10 or more leaves loading open.
            if (data.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Load-more results are appended; only an empty page ends paging, so a short non-empty
            // page keeps the footer and allows one more request.
            activityItemAdapter.addData(data);
            if (data.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports the page being requested: 1 after a refresh, one higher for each load-more, and
     * lowered again by onLoadError.
     */
    @Override
    public int pageNum() {
        return pageNo;
    }
}
