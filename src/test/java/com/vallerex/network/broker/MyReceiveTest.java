/*
 * Sends the push SDK's own broadcast actions, scoped to the app's package by category, to the
 * receiver declared in the manifest. It then idles the main looper so the receiver, and anything
 * it posts, has run before the assertions. The badge test seeds the static counter
 * CommonManger.MSG_NOTICE_COUNT and inspects the last broadcast the app sent. The open test first
 * needs a logged-in account on TestServer and a live MainActivity, so that the tab switch can be
 * read off that instance.
 */
package com.vallerex.network.broker;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.vallerex.network.broker.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lmy.com.utilslib.utils.CommonManger;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push receiver declared in the manifest counts notifications on the launcher badge and,
 * when one is opened, brings up the main screen on its notices tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiveTest {

    /**
     * Robolectric's application for the running test. Broadcasts go out through it, and its shadow
     * records the broadcasts sent and the activities started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The push SDK's broadcast for this app, with the notification's text. */
    private void push(String action) {
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "客户张先生的报备已确认"));
        // Broadcasts are delivered on the main looper. Without this idle the receiver would not
        // have run when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNotificationRaisesTheLauncherBadge() {
        // The counter is static and survives between tests in one process, so it is set
        // explicitly: 4 plus one received notification must give 5.
        CommonManger.MSG_NOTICE_COUNT = 4;

        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED");

        assertEquals(5, CommonManger.MSG_NOTICE_COUNT);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The badge update must be the most recent broadcast; the push itself sits earlier in the
        // list.
        Intent badge = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(5, badge.getIntExtra("badge_count", -1));
        // The class name names the launcher activity, whose icon carries the badge.
        assertEquals(SplashActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void openingANotificationShowsTheNoticesTab() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // setup() takes MainActivity through create, start and resume, so it is on screen before
        // the notification is opened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        push("cn.jpush.android.intent.NOTIFICATION_OPENED");

        Intent started = shadowOf(app).getNextStartedActivity();
        // Setting up MainActivity may start permission-request activities first; those are skipped
        // so that the receiver's start is the one checked.
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
            started = shadowOf(app).getNextStartedActivity(); // the main screen's own permission requests
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts the activity from a non-activity context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Page 3 of the pager is the notices tab. The check reads the instance built above, not
        // one created from the started intent.
        assertEquals(3, main.viewPager.getCurrentItem());
    }
}
