package com.vallerex.network.child.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.fragment.FriendFragment;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

/**
 * Missing from the first commit; written from its caller (MineFragment) and FriendFragment.
 * 我的好友: one FriendFragment page per friend type. Each page gets its int "tag" argument, which
 * FriendFragment turns into the type it asks queryUser for (0 all, 1 type 6, 2 type 7, 3 type 8);
 * the page titles are FriendAdapter's names of those types.
 */
public class FriendsActivity extends BaseTitleActivity {

    private ImmersionBar immersionBar;
    TabLayoutNewAdapter newAdapter;
    SmartTabLayout smartTabLayout;
    ViewPager viewPager;
    String list[] = new String[]{"全部", "逍客", "掌柜", "合伙人"};

    @Override
    protected int getContentView() {
        return R.layout.child_friends_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("我的好友");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        smartTabLayout = (SmartTabLayout) findViewById(R.id.friends_smart_ly);
        viewPager = (ViewPager) findViewById(R.id.friends_view_pager);
        newAdapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        for (int i = 0; i < list.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            FriendFragment fragment = new FriendFragment();
            fragment.setArguments(bundle);
            newAdapter.addFragment(list[i], fragment);
        }
        viewPager.setAdapter(newAdapter);
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }
}
