/*
 * Each navigate call starts an ARouter navigation with a callback that records "arrived" or
 * "interrupted", then waits for one of them. Which activity started is read from the shadowed
 * application's queue of started intents. The first test logs in through TestServer first, and the
 * second runs without a login.
 */
package com.vallerex.network.broker;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.mine.activity.SettingFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * LoginInterceptor on ARouter's navigation. /myHousing/feedback is marked extras = 1010001,
 * /home/login is not.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array so the anonymous callback can write the outcome, and navigate clears it
     * first so the wait sees only the new result.
     */
    private final String[] outcome = new String[1];

    @Test
    public void aMarkedRouteGoesOnWhenLoggedIn() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        navigate("/myHousing/feedback");
        assertEquals("arrived", outcome[0]);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingFeedbackActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Logged out, a marked route is interrupted and the login screen opens. */
    @Test
    public void loggedOutAMarkedRouteOpensLoginAndAnUnmarkedOneGoesOn() {
        navigate("/myHousing/feedback");
        assertEquals("interrupted", outcome[0]);
        // After the interruption the login screen is started later on the main thread, so it has
        // to be awaited rather than read at once.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null); // started on the main thread
        assertEquals(V3LoginRegisterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exactly one screen was started for the interrupted route.
        assertNull(shadowOf(app).peekNextStartedActivity());

        navigate("/home/login");
        assertEquals("arrived", outcome[0]);
        assertEquals(LoginHosingAppActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Navigates as the app's callers do (no context: ARouter starts from the application), 1 s timeout. */
    private void navigate(String path) {
        outcome[0] = null;
        // setTimeout(1) gives the interceptors one second, and a null context leaves ARouter to
        // start the activity from the application.
        ARouter.getInstance().build(path).setTimeout(1).navigation(null, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                outcome[0] = "arrived";
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                outcome[0] = "interrupted";
            }
        });
        // Blocks until either callback has fired.
        TestServer.await(() -> outcome[0] != null);
    }
}
