/*
 * Checks how a server call made through HttpUtil ends in a ProgressSubscriber: the content is
 * unwrapped on success, the server's message comes through on a failing code, and a fixed message
 * comes when no connection can be made. login sends a password login for the seeded phone, waits
 * for either callback and records which one fired in outcome.
 */
package lmy.com.utilslib.net;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lmy.com.utilslib.bean.login.login.PhoneRegisterBean;
import lmy.com.utilslib.net.api.Api;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request rules every server call rests on: HttpUtil and ProgressSubscriber against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    /**
     * The password field takes a hex digest, which login fills in.
     */
    private static final String LOGIN = "{\"appType\":2,\"phone\":\"13800000001\",\"password\":\"%s\"}";
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    /**
     * Slot 0 holds the bean from onLoadSuccess and slot 1 the message from onLoadError; login
     * clears both so no result carries over from an earlier call.
     */
    private final Object[] outcome = new Object[2];

    private void login(String password) {
        outcome[0] = outcome[1] = null;
        HttpUtil.getInstance().getBuilder()
                .create(Api.getDefault().loginByPwd(Api.postJson(String.format(LOGIN, password))))
                .subscriber(new ProgressSubscriber<PhoneRegisterBean>() {
                    @Override
                    protected void onLoadSuccess(PhoneRegisterBean bean) {
                        outcome[0] = bean;
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        outcome[1] = msg;
                    }
                });
        // Waits for either slot to fill, after which the tests assert that the other slot stayed
        // null.
        TestServer.await(() -> outcome[0] != null || outcome[1] != null);
    }

    @Test
    public void successUnwrapsTheContent() {
        TestServer.get();
        login(MD5_123456);
        assertNull(outcome[1]);
        PhoneRegisterBean bean = (PhoneRegisterBean) outcome[0];
        assertTrue(bean.getLoginToken().length() > 0);
    }

    @Test
    public void aFailingCodeReachesOnLoadErrorWithTheServersMessage() {
        TestServer.get();
        // A digest other than MD5_123456 is refused, and the server's message reaches onLoadError
        // and is also shown as a toast.
        login("c33367701511b4f6020ec61ded352059");
        assertNull(outcome[0]);
        assertEquals("密码错误", outcome[1]);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedConnectionReachesOnLoadError() {
        TestServer.get();
        TestServer.stop();
        try {
            login(MD5_123456);
            assertNull(outcome[0]);
            assertEquals("网络连接失败，请检查网络", outcome[1]);
        } finally {
            TestServer.get();
        }
    }
}
