/*
 * Lets the user pick one building from a paged list fetched through HousePresenter, and returns it
 * to the calling screen as an activity result. initData builds the adapter, requests the first
 * page, then installs the pull-to-refresh and scroll-to-end listeners. The presenter reads pageNum
 * and delivers rows to respondColletListSuc. Tapping a row opens its property detail. The
 * adapter's onlineStoreClick callback stores the selected index in position, which the right-hand
 * toolbar button reads to build the result. pageNo and isLoad drive paging: pageNo is the next
 * page, and isLoad set to true stops further load-more requests.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.content.Intent;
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
import com.vallerex.network.child.mine.adapter.BuildingListAdapter;
import com.vallerex.network.child.presenter.HousePresenter;
import com.vallerex.network.child.view.HouseView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 楼盘列表页面
 */
public class BuildingListActivity extends BaseMvpTitleActivity<HouseView, HousePresenter<HouseView>> implements HouseView {

    @BindView(R.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page for the presenter. It is reset to 1 on refresh and raised before each load-more
     * request.
     */
    int pageNo = 1;
    /**
     * Set true when a first page is under 10 rows or a later page is empty. While it is true,
     * scrolling to the end sends no request.
     */
    boolean isLoad;
    BuildingListAdapter buildingListAdapter;
    View footerView;
    private ImmersionBar immersionBar;
    /**
     * Index into the adapter's data of the selected building. The value -1 means nothing is
     * selected, and the confirm button then only shows a toast.
     */
    int position = -1;

    @Override
    protected HousePresenter<HouseView> createPresent() {
        return new HousePresenter<HouseView>(this);
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("确定");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the result from being built without a selection, since position -1
                    // would not index the list.
                    if (position == -1) {
                        ToastUtils.showShortToast("请选择楼盘");
                        return;
                    }
                    List<CollectBean> addressItems = buildingListAdapter.getData();
                    Intent intent = new Intent();
                    intent.putExtra("name", addressItems.get(position).getName());
                    // The id is cast to int and sent as a string. For example, an id of 42 becomes
                    // "42".
                    intent.putExtra("targetId", "" + (int) addressItems.get(position).getId());
                    intent.putExtra("saleType", addressItems.get(position).getSaleType());
                    intent.putExtra("description", addressItems.get(position).getBuildingType());
                    intent.putExtra("picPath", addressItems.get(position).getLogo());
                    // The result is set before finish, so the caller receives these extras with
                    // RESULT_OK. The back button finishes without setting a result.
                    BuildingListActivity.this.setResult(RESULT_OK,intent);
                    finish();

                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("楼盘列表");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected int getContentView() {
        return R.layout.child_swipe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initAdapter();
        mPresent.getCollectListData(true);
        initPullRefresh();
        initLoadMoreListener();

    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is not cleared here. respondColletListSuc replaces the rows once
                // page 1 arrives.
                isLoad = false;
                pageNo = 1;
                mPresent.getCollectListData(true);
            }
        });
    }

    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE 停止滚动，SCROLL_STATE_DRAGGING 手指拖动，SCROLL_STATE_SETTLING 借助惯性滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The item count includes the footer, so with 10 rows the count is 11 and
                    // index 10 must be the last visible position.
                    if (lastVisibleItem + 1 == buildingListAdapter.getItemCount()) {//当前屏幕看到最后一个Item
                        if (isLoad) {
                            return;
                        }
                        // Raised before the request because the presenter reads the page through
                        // pageNum.
                        pageNo++;
                        mPresent.getCollectListData(false);
                    }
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
        buildingListAdapter = new BuildingListAdapter(null);
        houseFraRecycleView.setAdapter(buildingListAdapter);
        buildingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap opens the property detail screen, passing the id as an int and
                // the name as the title.
                ARouter.getInstance().build("/details/property")
                        .withInt("id", (int) buildingListAdapter.getData().get(position).getId())
                        .withString("housesTitle", buildingListAdapter.getData().get(position).getName())
                        .navigation();
            }
        });
        // Uses the adapter's own listener type. onlineStoreClick records the chosen index, marks
        // it in the adapter, and redraws every row so the previous mark is redrawn too.
        buildingListAdapter.setOnItemClickListener(new BuildingListAdapter.OnItemClickListener() {
            @Override
            public void onlineStoreClick(int id, String name, int p) {
                position = p;
                buildingListAdapter.setSelectPosition(p);
                buildingListAdapter.notifyDataSetChanged();
            }
        });
        // The footer is added once here, and only its visibility changes afterwards.
        buildingListAdapter.addFooterView(footerView);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void respondColletListSuc(List<CollectBean> data, boolean isRefresh) {
        // A refresh replaces all rows. Fewer than 10 rows, such as 6, ends paging and hides the
        // footer; 10 or more keeps paging open.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            buildingListAdapter.setNewData(data);
            if (data.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages are appended. Only an empty page ends paging.
            buildingListAdapter.addData(data);
            if (data.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int pageNum() {
        // Read by the presenter to choose which page to request.
        return pageNo;
    }

    @Override
    public void respondColletListError() {

    }

    @Override
    public void onJoinStore(Object jsonElement) {

    }
}
