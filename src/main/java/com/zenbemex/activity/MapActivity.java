/*
 * Hosts NewHouseMapFragment and SecondHouseMapFragment as two tabbed pages in a pager. init first
 * injects the requested start page. It then makes the status bar transparent with dark icons and
 * pushes the title bar down by the status bar height. Finally it builds the adapter, links the
 * tabs to the pager, selects the start page, and makes the back image close the screen.
 */
package com.zenbemex.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.zenbemex.R;
import com.zenbemex.R2;
import com.zenbemex.fragment.NewHouseMapFragment;
import com.zenbemex.fragment.SecondHouseMapFragment;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.view.MyViewPager;

@Route(path = "/map/baidu")
public class MapActivity extends BaseActivity {

    @BindView(R2.id.map_title_rl)
    RelativeLayout mTitleRl;
    @BindView(R2.id.map_back_img)
    ImageView mImgBack;
    @BindView(R2.id.map_smart_ly)
    TabLayout smartTabLayout;
    @BindView(R2.id.map_view_pager)
    MyViewPager viewPager;

    private ImmersionBar immersionBar;

    @Autowired
    int showFragmentType = 0;

    Double lat;
    Double lng;

    /**
     * Only the first two titles are given to the adapter as page titles.
     */
    String[] list = new String[]{"一手房", "二手房", "商务楼"};


    @Override
    protected int getContentView() {
        return R.layout.map_activity;
    }

    @Override
    protected void init(Bundle mSaveInstance) {
        // Must run before setCurrentItem reads showFragmentType.
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleRl.getLayoutParams();
        // The margin is needed because fitsSystemWindows(false) lets content draw under the status
        // bar.
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);//将标题栏下移到状态栏下方
        mTitleRl.setLayoutParams(params);

        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        adapter.addFragment(list[0], NewHouseMapFragment.getInstance());
        adapter.addFragment(list[1], SecondHouseMapFragment.getInstance());

        viewPager.setAdapter(adapter);
        viewPager.setScrollble(false);
        smartTabLayout.setupWithViewPager(viewPager);
        // Called after setupWithViewPager so the tab strip follows the chosen start page.
        viewPager.setCurrentItem(showFragmentType);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

}
