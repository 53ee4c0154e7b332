package com.valdalia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.valdalia.R;
import com.valdalia.presenter.HeadNewsPresenter;
import com.valdalia.ui.fragment.RmdHeadChildFragment;
import com.valdalia.view.IHeadNewsView;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;

/**
 * Missing from the first commit; written from its callers (route /home/head/news, built by the home
 * tab's 头条 tab and menu, the mine tab's banner and the news article's 更多头条) and from
 * RmdHeadChildFragment, whose getInstance value picks a page: 2 every headline, 1 the current
 * city's, any other a category (typeId).
 * 头条: one page of headlines per category under a tab strip.
 */
@Route(path = "/home/head/news")
public class HeadNewsActivity extends BaseMvpTitleActivity<IHeadNewsView, HeadNewsPresenter<IHeadNewsView>> implements IHeadNewsView {

    @Override
    protected HeadNewsPresenter<IHeadNewsView> createPresent() {
        return new HeadNewsPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.home_head_news;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleText("头条");
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        adapter.addFragment("推荐", RmdHeadChildFragment.getInstance(2));
        adapter.addFragment("本地", RmdHeadChildFragment.getInstance(1));
        adapter.addFragment("政策", RmdHeadChildFragment.getInstance(3));
        adapter.addFragment("市场", RmdHeadChildFragment.getInstance(4));
        ViewPager viewPager = findViewById(R.id.home_head_news_pager);
        viewPager.setAdapter(adapter);
        ((SmartTabLayout) findViewById(R.id.home_head_news_tab)).setViewPager(viewPager);
    }

    @Override
    protected void initData() {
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
}
