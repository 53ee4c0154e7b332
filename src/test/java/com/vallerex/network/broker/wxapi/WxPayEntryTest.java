/*
 * Checks how WXPayEntryActivity turns a PayResp into a toast, an RxBusWxPay event on the app's
 * RxBus, and finishing itself. JUnit builds a fresh instance per test, so each test subscribes in
 * a field initializer before any activity exists. The subscription records each event's
 * isPaySuccess in order, and it is disposed after the test so later events cannot reach this list.
 */
package com.vallerex.network.broker.wxapi;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import lmy.com.utilslib.listener.pay.RxBusWxPay;
import lmy.com.utilslib.net.rx.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat Pay result screen, started by the WeChat SDK after a payment, which then hands
 * it the PayResp through IWXAPIEventHandler.onResp.
 */
@RunWith(RobolectricTestRunner.class)
public class WxPayEntryTest {

    /**
     * isPaySuccess of every RxBusWxPay event seen during this test, in arrival order.
     */
    private final List<Boolean> posted = new ArrayList<>();
    private final Disposable listener =
            RxBus.getInstanceBus().doSubscribe(RxBusWxPay.class, pay -> posted.add(pay.isPaySuccess));

    @After
    public void stopListening() {
        // Without disposing, the bus would keep feeding this instance's list in later tests.
        listener.dispose();
    }

    @Test
    public void aPaidResultIsPostedToastedAndClosesTheScreen() {
        WXPayEntryActivity screen = answer(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful payment posts exactly one event, carrying true.
        assertEquals(List.of(true), posted);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelPostsUnpaidAndAFailurePostsNothing() {
        WXPayEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        WXPayEntryActivity failed = answer(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        // Only the cancel posted an event, carrying false; the failure posted none.
        assertEquals(List.of(false), posted);
    }

    /**
     * Calls onResp directly, as the WeChat SDK would. It then idles the main looper so that toasts
     * and bus delivery posted to it have run before returning.
     */
    private static WXPayEntryActivity answer(int errCode) {
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        screen.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
