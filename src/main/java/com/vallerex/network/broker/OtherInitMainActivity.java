/*
 * Extends MyMainActivity: it unsubscribes itself from the RxBus after destroy and routes otherInit
 * to jpush.
 */
package com.vallerex.network.broker;

import lmy.com.utilslib.net.rx.RxBus;

public class OtherInitMainActivity extends MyMainActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstanceBus().unSubscribe(this);
    }

    @Override
    protected void otherInit() {
        jpush();
    }

    private void jpush() {
    }

    private void checkPhoneAndLocation() {
    }

    @Override
    protected void initRxViewPager() {
    }

    protected void initUpDataApkPermission() {
    }
}
