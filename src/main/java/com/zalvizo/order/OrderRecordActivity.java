/*
 * Order record screen built on the MVP base activity: createPresent gives an OrderRecordPresenter
 * this view, and init sets a wrap-content linear layout manager and inflates a hidden footer. The
 * activity supplies the presenter-facing contract through onContext and bindLifecycle; initData
 * and onLoadError have empty bodies.
 */
package com.zalvizo.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.adapter.MyOrderAdapter;
import com.zalvizo.mvp.presenter.OrderRecordPresenter;
import com.zalvizo.mvp.view.OrderRecordView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class OrderRecordActivity extends BaseMvpTitleActivity<OrderRecordView, OrderRecordPresenter<OrderRecordView>> implements OrderRecordView{

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(2131493734)
    SwipeRefreshLayout swipeRefreshLayout;
    View footerView;
    ProgressBar progressBar;
    TextView textView;

    /**
     * Page counter that starts at 1.
     */
    int pageNo = 1;
    MyOrderAdapter orderAdapter;
    boolean isLoad;

    private ImmersionBar immersionBar;

    @Override
    protected OrderRecordPresenter<OrderRecordView> createPresent() {
        // The presenter receives this activity as its OrderRecordView.
        return new OrderRecordPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.recycle_swipe_refresh;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated without a parent and kept GONE; this class never adds it to the list.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = footerView.findViewById(R.id.pbLoad);
        textView = footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public Context onContext() {
        // Hands the base activity's context to callers of the view contract.
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams composed with this transformer end when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
