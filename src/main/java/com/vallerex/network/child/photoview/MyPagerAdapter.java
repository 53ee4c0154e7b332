package com.vallerex.network.child.photoview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Missing from the first commit; written from its caller, LargerImageActivity.
 * One PhotoFragment per page of the image viewer. A state adapter, so pages far from the current
 * one drop their views (and bitmaps) when the list of images is long.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private final List<PhotoFragment> fragmentList;

    public MyPagerAdapter(FragmentManager fm, List<PhotoFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
