/*
 * Shows the city's public dynamics through DynamicPresenter, which fetches them and builds the
 * list page as a view. initData asks for InitApplication.cityId with no filters, and each filtrate
 * call repeats the request with the chosen type, price and region. Every dynamicSuc passes the
 * response to addMenuView, but only the first one attaches the returned view to the container,
 * adds the banners, sets the empty view and wires the like taps. A non-null menuView is what marks
 * that setup as done.
 */
package com.vallerex.network.child.dynamic.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.presenter.DynamicPresenter;
import com.vallerex.network.child.view.DynamicView;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.DynamicBean;

/**
 * Missing from the first commit; written from DynamicView and DynamicPresenter: the public
 * dynamics of the city (getPublicDynamics), under the page's banners and a 区域 / 类型 menu that
 * narrows them; a post's 赞 likes it. Nothing in the tree opens it: it works by its intent.
 */
public class PublicDynamicActivity extends BaseMvpTitleActivity<DynamicView, DynamicPresenter<DynamicView>> implements DynamicView {

    /**
     * Frame that the page view is added to, filling it in both directions.
     */
    FrameLayout container;
    /**
     * Null until the first successful response; after that it holds the attached page view and
     * stops dynamicSuc from adding it again.
     */
    View menuView;

    @Override
    protected DynamicPresenter<DynamicView> createPresent() {
        return new DynamicPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_public_dynamic;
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
        setTitleText("动态");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        container = findViewById(R.id.public_dynamic_container);
    }

    @Override
    protected void initData() {
        mPresent.getPublicDynamics(true, InitApplication.cityId, null, null, null);
    }

    @Override
    public void filtrate(String type, String price, String region, int filtratePosition) {
        // filtratePosition is not used; the filter values go to the presenter in the same type,
        // price, region order they arrive in.
        mPresent.getPublicDynamics(true, InitApplication.cityId, type, price, region);
    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void dynamicSuc(DynamicBean dynamicBean, boolean isLoadMore) {
        View menu = mPresent.addMenuView(isLoadMore, dynamicBean.getDistricts(), dynamicBean.getBuildTypes(),
                dynamicBean.getDynamicList().getUserDynamics());
        if (menuView == null) {
            menuView = menu;
            // The view is attached before the lookups below, since findViewById on the activity
            // only finds the recycler view once the page view is in the window.
            container.addView(menuView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mPresent.addBannerView(menuView, dynamicBean.getAdsList());
            mPresent.dynamicAdapter.setEmptyView(R.layout.empty_view, (RecyclerView) findViewById(R.id.child_parent_recycler_view));
            ((TextView) mPresent.dynamicAdapter.getEmptyView().findViewById(R.id.empty_text)).setText("暂无动态");
            mPresent.dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The like goes out with the tapped row's id and its position in the adapter.
                    mPresent.giveALike((int) mPresent.dynamicAdapter.getData().get(position).getId(), position);
                }
            });
        }
    }

    @Override
    public int onPagerNum() {
        // The presenter is told page 1 on every request.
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
