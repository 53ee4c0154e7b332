/*
 * Lists the buildings the broker has viewed, fetched by FootprintPresenter, in a SubscribeAdapter.
 * initData and every pull-to-refresh call getHistoryList(true). Each response replaces the rows
 * and stops the refresh spinner, and an empty response also sets the empty view. Tapping a row
 * routes to the building details screen with that row's id and name.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.SubscribeAdapter;
import com.vallerex.network.child.presenter.FootprintPresenter;
import com.vallerex.network.child.view.FootprintView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from FootprintPresenter and FootprintView: the broker's
 * footprints, the buildings it looked at (getHistoryList), last seen first, in the building rows
 * of SubscribeAdapter; pull to refresh; a row opens the building's details. Nothing in the tree
 * opens it: it works by its intent.
 */
public class FootprintActivity extends BaseMvpTitleActivity<FootprintView, FootprintPresenter<FootprintView>> implements FootprintView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    SubscribeAdapter footprintAdapter;

    @Override
    protected FootprintPresenter<FootprintView> createPresent() {
        return new FootprintPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        // Shared layout that holds the refresh layout and the recycler view looked up in init.
        return R.layout.child_swipe;
    }

    @Override
    protected void initTitleBar() {
        rightTv.setVisibility(View.INVISIBLE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleText("我的足迹");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        swipeRefreshLayout = findViewById(R.id.child_swipe_ref);
        recyclerView = findViewById(R.id.child_recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Created without rows; respondFootprintListSuc fills it.
        footprintAdapter = new SubscribeAdapter(null);
        recyclerView.setAdapter(footprintAdapter);
        footprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen gets the row's id as the int extra "id" and its name as
                // "housesTitle", both read from the adapter's current data at the tapped position.
                ARouter.getInstance().build("/details/property")
                        .withInt("id", (int) footprintAdapter.getData().get(position).getId())
                        .withString("housesTitle", footprintAdapter.getData().get(position).getName())
                        .navigation();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole list the same way initData does, since results are not
                // paged here.
                mPresent.getHistoryList(true);
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.getHistoryList(true);
    }

    @Override
    public void respondFootprintListSuc(List<CollectBean> list, boolean isLoadMore) {
        // Stopping the spinner here covers both the first load and a pull, which end in this same
        // callback.
        swipeRefreshLayout.setRefreshing(false);
        // Rows are replaced, not appended, even if isLoadMore is set.
        footprintAdapter.setNewData(list);
        if (list == null || list.isEmpty()) {
            // The empty view is inflated against the recycler view and given its own text for this
            // screen.
            footprintAdapter.setEmptyView(R.layout.empty_view, recyclerView);
            ((TextView) footprintAdapter.getEmptyView().findViewById(R.id.empty_text)).setText("暂无足迹");
        }
    }

    @Override
    public void respondFootprintListError(String message) {

    }

    @Override
    public int pageNum() {
        // Always reports page 1 to the presenter.
        return 1;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter requests bound through this transformer stop when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
