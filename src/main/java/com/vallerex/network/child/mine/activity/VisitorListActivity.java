/*
 * Shows the user's visitors in three swipeable tabs: all, today and the last 7 days. init builds
 * one VisitorFragment per title, passing its index as the "tag" argument, adds them to a
 * TabLayoutNewAdapter, and links the pager to a SmartTabLayout. The activity also serves as the
 * VisitorListView for its presenter, supplying context and a lifecycle transformer tied to
 * DESTROY.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.fragment.VisitorFragment;
import com.vallerex.network.child.presenter.VisitorListPresenter;
import com.vallerex.network.child.view.VisitorListView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;

public class VisitorListActivity extends BaseMvpTitleActivity<VisitorListView, VisitorListPresenter<VisitorListView>> implements VisitorListView {


    TabLayoutNewAdapter newAdapter;
    @BindView(R.id.visitor_smart_ly)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.visitor_smart_view_pager)
    ViewPager viewPager;

    private ImmersionBar immersionBar;
    /**
     * The order of the titles sets each tab's "tag" index: 0 is 全部访客, 1 is 今日访客, 2 is 7日访客.
     */
    String list[] = new String[]{"全部访客", "今日访客", "7日访客"};
    @Override
    protected VisitorListPresenter<VisitorListView> createPresent() {
        return new VisitorListPresenter<>(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        newAdapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        for (int i = 0; i < list.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            VisitorFragment fragment = new VisitorFragment();
            fragment.setArguments(bundle);
            newAdapter.addFragment(list[i], fragment);
        }
        // The adapter is set before setViewPager, because SmartTabLayout builds its tabs from the
        // pager's adapter.
        viewPager.setAdapter(newAdapter);
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_visitor_list_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        // The back button is shown and wired only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VisitorListActivity.this.finish();
                }
            });
        }
        setTitleText("我的访客");
        //沉浸式
        ImmersionBar.setTitleBar(this, toolbar);
        //初始化沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Work the presenter subscribes with this transformer stops when the activity is
        // destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
