package com.vallerex.network.broker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.SuperOtherActivity;
import lmy.com.utilslib.base.ui.view.BottomTabView;
import lmy.com.utilslib.view.MyViewPager;

/**
 * Missing from the first commit; written from its subclasses (MyMainActivity, OtherInitMainActivity,
 * MainActivity). Host of the main screen: a pager of the subclass's fragments above a BottomTabView
 * of its tabs, where tab N shows page N.
 * <p>
 * onCreate calls the hooks in this order: initActivity (the session check, which may finish the
 * screen; then nothing else runs), getTabViews, getFragments, getCenterView, initRxViewPager,
 * permissionsPrompt, otherInit. While the screen lives, the broadcast "android.net.conn.notice"
 * (MyReceive, when a notification is opened) shows the page given in its "tag" (3: the notices).
 */
public abstract class BaseMainActivity extends SuperOtherActivity {

    /**
     * Sent by the push receiver when a notification is opened, with the page to show in "tag".
     */
    private static final String ACTION_NOTICE_OPENED = "android.net.conn.notice";

    protected MyViewPager viewPager;
    protected BottomTabView bottomTabView;
    private BroadcastReceiver noticeOpenedReceiver;

    /**
     * The tabs, in page order. Called before getFragments.
     */
    protected abstract List<BottomTabView.TabItemView> getTabViews();

    /**
     * The pages, one for each tab and in the same order.
     */
    protected abstract List<Fragment> getFragments();

    /**
     * A view put in the middle of the tab row, or null for none.
     */
    protected abstract View getCenterView();

    /**
     * Runs first, before the layout is set; a screen that calls finish() here gets no tabs.
     */
    protected void initActivity() {
    }

    /**
     * Runs once the pages and the tabs are in place.
     */
    protected void initRxViewPager() {
    }

    /**
     * Asks for the permissions the screen needs; runs after initRxViewPager.
     */
    protected void permissionsPrompt() {
    }

    /**
     * Runs last in onCreate.
     */
    protected void otherInit() {
    }

    /**
     * Called by MyMainActivity when the "我的" tab is tapped. Its callers say nothing of what it
     * shows, so it does nothing here.
     */
    protected void showLaunch() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_main);
        viewPager = (MyViewPager) findViewById(R.id.main_view_pager);
        bottomTabView = (BottomTabView) findViewById(R.id.main_bottom_tab);
        initTabs();
        initRxViewPager();
        permissionsPrompt();
        otherInit();

        noticeOpenedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                selectPage(intent.getIntExtra("tag", -1));
            }
        };
        registerReceiver(noticeOpenedReceiver, new IntentFilter(ACTION_NOTICE_OPENED));
    }

    private void initTabs() {
        List<BottomTabView.TabItemView> tabItemViews = getTabViews();
        final List<Fragment> fragments = getFragments();
        // Pages change only through the tabs: a swipe could land on the page behind the "+" tab.
        viewPager.setScrollble(false);
        // Every page stays alive, so a tab shows what it showed when it was left.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        bottomTabView.setOnTabItemSelectListener(new BottomTabView.OnTabItemSelectListener() {
            @Override
            public void onTabItemSelect(int position) {
                viewPager.setCurrentItem(position, false);
            }
        });
        bottomTabView.setTabItemViews(tabItemViews, getCenterView());
    }

    /**
     * Shows page position and marks its tab, if there is such a page.
     */
    private void selectPage(int position) {
        if (viewPager == null || viewPager.getAdapter() == null
                || position < 0 || position >= viewPager.getAdapter().getCount()) {
            return;
        }
        viewPager.setCurrentItem(position, false);
        bottomTabView.updatePosition(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noticeOpenedReceiver != null) {
            unregisterReceiver(noticeOpenedReceiver);
            noticeOpenedReceiver = null;
        }
    }
}
