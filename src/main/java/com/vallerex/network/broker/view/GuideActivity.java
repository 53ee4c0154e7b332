/*
 * Shows the guide pages in a ViewPager; init first records a "guide" entry through SPUtils, then
 * adds the single guide fragment and attaches the adapter.
 */
package com.vallerex.network.broker.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.vallerex.network.broker.R;

import java.util.ArrayList;

import lmy.com.utilslib.huselist.HouseListAdapter;
import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.utils.SPUtils;

@SuppressLint("Registered")
public class GuideActivity extends MyBaseActivity {
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    public ArrayList<MyBaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        SPUtils.putString("guide", "引导页");
        fragments.add(new GuideFragment1());
        // The list is copied because an ArrayList<MyBaseFragment> is not an ArrayList<Fragment>
        // under Java generics.
        viewpage.setAdapter(new HouseListAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(fragments)));

    }
}
