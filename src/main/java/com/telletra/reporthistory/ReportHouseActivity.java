/*
 * Shows the report history as three swipeable tabs, new houses, second-hand houses and rented
 * houses, each a list fragment. Every fragment gets the same "key" argument, taken from the
 * starting intent's "name" extra, so each list searches for that name. The title bar shows a back
 * button that closes the screen.
 */
package com.telletra.reporthistory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.telletra.reporthistory.newhouse.NewHouseReportListFragment;
import com.telletra.reporthistory.oldhouse.OldHouseReportListFragment;
import com.telletra.reporthistory.renthouse.RentHouseReportListFragment;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

/**
 * Missing from the first commit; written from its callers (the mine tab's "报备记录" and the web
 * bridge, which may pass the client's name to search for): the report history, one tab for new
 * houses, second-hand houses and rented houses, each list searching for that name.
 */
@Route(path = "/report/REPORT_HOUSE_ACTIVITY")
public class ReportHouseActivity extends BaseTitleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_report_house;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Tabs appear in the order they are added, so a fragment's tab index is its position here.
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        adapter.addFragment("新房", withKey(new NewHouseReportListFragment()));
        adapter.addFragment("二手房", withKey(new OldHouseReportListFragment()));
        adapter.addFragment("租房", withKey(new RentHouseReportListFragment()));
        ViewPager viewPager = findViewById(R.id.report_house_view_pager);
        viewPager.setAdapter(adapter);
        ((SmartTabLayout) findViewById(R.id.report_house_smart_ly)).setViewPager(viewPager);
    }

    /**
     * Each fragment gets its own new Bundle; when the intent has no "name" extra, the "key" value
     * stored is null.
     */
    private Fragment withKey(Fragment fragment) {
        Bundle arguments = new Bundle();
        arguments.putString("key", getIntent().getStringExtra("name"));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initTitleBar() {
        // The back button is shown and wired only when an action bar exists after
        // setSupportActionBar.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("报备记录");
        // Pads the toolbar so it sits below the status bar, before the immersive bar is set up.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
    }
}
