/*
 * Shows client lists under two swipeable tabs, public clients and private clients, each backed by
 * its own fragment. The activity serves as the IClientView of a ClientPresenter made in
 * createPresent. init fills a pager adapter with the two fragments and hands the pager to the tab
 * strip, and a tap on the back row closes the screen.
 */
package com.vallerex.network.child.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.client.fragment.ClientPrivateFragment;
import com.vallerex.network.child.client.fragment.ClientPublicFragment;
import com.vallerex.network.child.presenter.ClientPresenter;
import com.vallerex.network.child.view.IClientView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;

public class ClientActivity extends BaseMvpTitleActivity<IClientView,ClientPresenter<IClientView>> implements IClientView {


    @BindView(R.id.project_commission_smart_ly)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.client_broker_view_pager)
    ViewPager viewPager;
    @BindView(R.id.commission_fl_whole)
    FrameLayout frameLayout;

    @Override
    protected ClientPresenter<IClientView> createPresent() {
        return new ClientPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_client_fra_layout;
    }

    @Override
    protected void initTitleBar() {
        // The toolbar is registered as the action bar but then hidden. ImmersionBar offsets
        // frameLayout by the status bar height so that layout sits below the status bar and acts
        // as the visible title area.
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);
        ImmersionBar.setTitleBar(this, frameLayout);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Tabs appear in the order they are added, so index 0 is the public list and index 1 the
        // private one. The adapter must be on the pager before setViewPager, because the tab strip
        // reads its titles from it.
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        adapter.addFragment("公客", new ClientPublicFragment());
        adapter.addFragment("私客", new ClientPrivateFragment());
        viewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(viewPager);

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Rx streams composed with this transformer are disposed when the activity reaches
        // onDestroy, so they do not outlive the screen.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @OnClick(R.id.back_rl)
    public void back(){
            this.finish();
    }

    @Override
    public void onLoadError() {

    }
}
