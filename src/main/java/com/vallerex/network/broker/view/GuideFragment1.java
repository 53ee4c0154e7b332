/*
 * Guide page that only supplies the fragment_guide1 layout; its init and requestData hooks do
 * nothing.
 */
package com.vallerex.network.broker.view;

import com.vallerex.network.broker.R;

import lmy.com.utilslib.huselist.MyBaseFragment;

public class GuideFragment1  extends MyBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide1;
    }

    @Override
    public void init() {

    }

    @Override
    public void requestData() {

    }
}
