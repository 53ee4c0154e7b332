/*
 * Builds a two-tab pager of client lists the first time the fragment becomes visible. A public
 * list and a private list share one tab strip. The status bar is made immersive, with the tab
 * strip placed below it.
 */
package com.vallerex.network.child.client.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.fragment.BaseItemFragment;

public class ClientBrokerFragment extends BaseItemFragment {

    @BindView(R.id.project_commission_smart_ly)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.client_broker_view_pager)
    ViewPager viewPager;

    @Override
    protected int getFragmentView() {
        return R.layout.child_client_fra_layout;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The child fragment manager ties the two tab pages to this fragment's own lifecycle.
        TabLayoutNewAdapter tabLayoutAdapter = new TabLayoutNewAdapter(getChildFragmentManager());
        tabLayoutAdapter.addFragment("公客", new ClientPublicFragment());
        tabLayoutAdapter.addFragment("私客", new ClientPrivateFragment());
        viewPager.setAdapter(tabLayoutAdapter);
        // This must follow setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        smartTabLayout.setViewPager(viewPager);
        ImmersionBar.setTitleBar(getActivity(), smartTabLayout);
        ImmersionBar.with(this).init();
    }

}
