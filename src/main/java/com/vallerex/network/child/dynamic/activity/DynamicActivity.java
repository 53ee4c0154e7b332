/*
 * Shows a paged, pull-to-refresh list of dynamic entries for a building group and lets the user
 * toggle a like on each one. init injects infoType and reads buildingGroupId from the intent.
 * initData then builds the adapter and asks the presenter for the first page. The presenter reads
 * the current page through onPagerNum and reports back through dynamicSuc, onLoadError,
 * dynamicLike or dynamicLikeError. pageNo and isLoad are shared by the refresh listener, the
 * scroll listener and these callbacks. infoType is also published in CommonManger.DYNAMIC_INFOTYPE
 * while the activity lives.
 */
package com.vallerex.network.child.dynamic.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.animation.MyItemAnimator;
import com.vallerex.network.child.dynamic.adapter.DynamicAdapter;
import com.vallerex.network.child.presenter.DynamicBudingPresenter;
import com.vallerex.network.child.view.DynamicBudingView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

@Route(path = "/find/mine/FIND_HOUSE_DYNAMIC")
public class DynamicActivity extends BaseMvpTitleActivity<DynamicBudingView, DynamicBudingPresenter<DynamicBudingView>>
        implements DynamicBudingView {
    private ImmersionBar immersionBar;
    @Autowired
    int infoType;
    String buildingGroupId;
    /**
     * True once the last page is known to be loaded; while set, scrolling to the bottom requests
     * nothing until a refresh clears it.
     */
    boolean isLoad;
    DynamicAdapter dynamicAdapter;
    @BindView(R2.id.child_recycler_view)
    RecyclerView recycleView;
    @BindView(R2.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefresh;

    /**
     * 1-based page number the presenter reads via onPagerNum; raised before each load-more request
     * and lowered again if that request fails.
     */
    int pageNo = 1;
    /**
     * Footer row shown while more pages may exist and hidden once paging ends.
     */
    View footerView;

    @Override
    protected DynamicBudingPresenter<DynamicBudingView> createPresent() {
        return new DynamicBudingPresenter<>(this);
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
            setTitleText("动态");
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        // Injection must precede the next line, or infoType would still hold its default 0 when
        // published and used for requests.
        ARouter.getInstance().inject(this);
        CommonManger.DYNAMIC_INFOTYPE = infoType;
        buildingGroupId = getIntent().getStringExtra("buildingGroupId");
        recycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated without a parent and kept hidden until the first result shows whether more
        // pages exist.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter has to exist before the first request, because dynamicSuc writes the result
        // into it.
        initItemAdapter();
        //加载数据
        mPresent.getPublicDynamics(buildingGroupId, infoType, true);
        //初始化下拉刷新
        initPullRefresh();
        //加载更多监听
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the end-of-list flag and restarts at page 1, then makes the
                // same call as the initial load.
                isLoad = false;
                pageNo = 1;
                mPresent.getPublicDynamics(buildingGroupId, infoType, true);
            }
        });
    }

    /**
     * @description :加载更多监听
     */
    private void initLoadMoreListener() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed on every scroll so the idle check below can tell whether the final row is
            // on screen.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getItemCount includes the footer, so with 10 entries plus footer the count is 11
                // and a request fires when position 10 is the last visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == dynamicAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    } else {
                        // Incremented before the call because the presenter takes the page from
                        // onPagerNum; a failed load rolls it back.
                        pageNo++;
                        mPresent.getPublicDynamics(buildingGroupId, infoType, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initItemAdapter() {
        // Starts empty; the first dynamicSuc supplies the rows through setNewData.
        dynamicAdapter = new DynamicAdapter(null);
        recycleView.setAdapter(dynamicAdapter);
        dynamicAdapter.setHeaderAndEmpty(true);
        recycleView.setItemAnimator(new MyItemAnimator());
        dynamicAdapter.addFooterView(footerView);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click on a row sends a like toggle; the id is narrowed to int and
                // the position is passed so dynamicLike can update that same row.
                mPresent.giveALike((int) dynamicAdapter.getData().get(position).getId(), position);
            }
        });
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Ties presenter requests to this activity so their results are dropped once it is
        // destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {
        swipeRefresh.setRefreshing(false);
        // Only a failed load-more advanced pageNo, so page 1 is never decremented below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }

    @Override
    public void dynamicSuc(DynamicBean.DynamicList dynamicList, boolean isRefresh) {
        if (isRefresh) {
            swipeRefresh.setRefreshing(false);
            dynamicAdapter.setNewData(dynamicList.getUserDynamics());
            // A first page with fewer than 10 entries is treated as the whole list: with 7 entries
            // isLoad becomes true and the footer hides.
            if (dynamicList.getUserDynamics().size() < 10){
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            dynamicAdapter.addData(dynamicList.getUserDynamics());
            // For later pages only an empty result ends paging, so a short page of 3 entries still
            // allows another request.
            if (dynamicList.getUserDynamics().size() < 1){
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dynamicLike(Object object, int position) {
        DynamicBean.DynamicList.UserDynamics userDynamics = dynamicAdapter.getData().get(position);
        // Only a result whose text is "1.0" counts as now liked; any other value marks the entry
        // unliked, and the count moves by one either way.
        if (object.toString().equals("1.0")) {
            userDynamics.setLikeStatus(1);
            userDynamics.setLikeNum(userDynamics.getLikeNum() + 1);
        } else {
            userDynamics.setLikeStatus(0);
            userDynamics.setLikeNum(userDynamics.getLikeNum() - 1);
        }
        // Redraws the whole list rather than just the changed row.
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void dynamicLikeError() {
        ToastUtils.showShortToast("请求数据失败，请稍后再试");
    }

    @Override
    public int onPagerNum() {
        return pageNo;
    }

    /**
     * @description : 重置动态类型
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so code reading the shared value after this screen closes no longer sees its
        // type.
        CommonManger.DYNAMIC_INFOTYPE = 0;
    }
}
