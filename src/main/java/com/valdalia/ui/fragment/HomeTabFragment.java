/*
 * A fragment that does nothing beyond supplying the home_fragment_tab layout to BaseItemFragment
 * and a static factory.
 */
package com.valdalia.ui.fragment;

import com.valdalia.R;

import lmy.com.utilslib.base.ui.fragment.BaseItemFragment;

public class HomeTabFragment extends BaseItemFragment {

    public static HomeTabFragment getInstance() {
        return new HomeTabFragment();
    }

    @Override
    protected int getFragmentView() {
        return R.layout.home_fragment_tab;
    }
}
