/*
 * Builds MainActivity for a logged-in account on freshly reset server data and checks both the
 * start-up requests and the screens the activity opens. Start-up covers the session check, unread
 * count, H5 version and push registration. The screens it opens come from tab taps, the publish
 * popup, the shortcut dialog and a push payload. startedNext waits for the next started intent and
 * skips the system's permission requests. texts and showing find views by their visible text, and
 * showing fails the test when no child matches.
 */
package com.vallerex.network.broker;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.getui.demo.DemoIntentService;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.vallerex.network.broker.dialog.ArcDialog;
import com.vallerex.network.broker.popwidow.ArcPopuwidow;
import com.vallerex.network.child.client.activity.AddClientPersonActivity;
import com.vallerex.network.child.notice.activity.ReportedDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import activity.SuperHouseListActivity;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a logged-in broker (session check, unread count, H5 version, push alias,
 * push links, the five tabs); the publish popup of its "+" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open(Intent intent) {
        // Resetting and logging in before the build means every test starts from the seeded data
        // with account 13800000001 logged in.
        TestServer.reset();
        TestServer.loginAs("13800000001");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The next screen the app started (the system's permission dialogs aside). */
    private Intent startedNext() {
        // A one-element array so the waiting lambda can keep the result. Each poll takes one
        // intent off the queue and drops permission requests, so these never count as the next
        // screen.
        Intent[] started = new Intent[1];
        TestServer.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The texts of the shown views under view, in layout order. */
    private static List<String> texts(View view) {
        // Depth-first and skipping hidden subtrees, so texts come in layout order and only from
        // what is visible.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The child of parent that shows text. */
    private static View showing(ViewGroup parent, String text) {
        // Returns the first direct child whose subtree shows the text; the null after fail is
        // never reached, because fail throws.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (texts(parent.getChildAt(i)).contains(text)) {
                return parent.getChildAt(i);
            }
        }
        fail("nothing shows " + text + " in " + texts(parent));
        return null;
    }

    @Test
    public void theMainScreenTakesTheSessionCountsAndVersionFromTheServer() {
        // The static count is reset so the wait below reflects this run, not an earlier test.
        CommonManger.MSG_NOTICE_COUNT = 0;
        MainActivity main = open(new Intent(app, MainActivity.class));
        // Both flags are written only after the server's answers arrive, so the checks below wait
        // for them.
        TestServer.await(() -> SPUtils.getBoolean("isvip", false) && !"0".equals(SPUtils.geth5Version()));

        // The expected count is the number of unread messages for account 1 in the seeded data.
        int unread = 0;
        for (JsonObject message : TestServer.get().data("messages")) {
            if (message.get("accountId").getAsInt() == 1 && !message.get("read").getAsBoolean()) {
                unread++;
            }
        }
        TestServer.await(() -> CommonManger.MSG_NOTICE_COUNT > 0);
        assertEquals(unread, CommonManger.MSG_NOTICE_COUNT);
        // The unread refresh must also have been broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(sent -> "fjj.net.notice.unread.refresh".equals(sent.getAction())));
        JsonObject settings = TestServer.get().data("settings").get(0);
        assertEquals(settings.get("h5Version").getAsString(), SPUtils.geth5Version());
        assertEquals("3", SPUtils.getBounsType());
        // The push SDK must hold this alias and this intent service after start-up.
        assertEquals("jrfw_1", PushManager.getInstance().getAlias());
        assertEquals(DemoIntentService.class, PushManager.getInstance().getIntentServiceClass());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGoesBackToLogin() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // Overwriting the local token with one the server never issued makes the session check
        // fail.
        SPUtils.putString("logintoken", "a-token-from-another-device");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(V3LoginRegisterActivity.class.getName(), startedNext().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The logged-in flag is cleared along with sending the user back to login.
        assertEquals("", SPUtils.getIsLogin());
    }

    @Test
    public void aTabClickShowsItsPage() {
        MainActivity main = open(new Intent(app, MainActivity.class));
        // Tab order matters: the page index of 首页, 发现 and 我的 is their position, 0, 1 and 4.
        assertEquals(Arrays.asList("首页", "发现", "群聊", "通知", "我的"), texts(main.bottomTabView));

        Screens.tap(showing(main.bottomTabView, "发现"));
        assertEquals(1, main.viewPager.getCurrentItem());
        Screens.tap(showing(main.bottomTabView, "我的"));
        assertEquals(4, main.viewPager.getCurrentItem());
        Screens.tap(showing(main.bottomTabView, "首页"));
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    /** Back finishes the main screen, and each of its pages' destroy runs to its end. */
    @Test
    public void backLeavesTheMainScreen() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The discovery page, item 1, must be registered on EventBus while the screen lives and
        // unregistered once destroy has run.
        Fragment find = ((FragmentPagerAdapter) main.get().viewPager.getAdapter()).getItem(1);
        assertTrue(EventBus.getDefault().isRegistered(find));

        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
        // onBackPressed only marks the activity finishing, so the rest of the lifecycle is driven
        // by hand.
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(find));
    }

    @Test
    public void thePlusTabOpensThePublishPopup() {
        MainActivity main = open(new Intent(app, MainActivity.class));

        Screens.tap(showing(main.bottomTabView, "群聊"));
        // Idling the main looper runs the posted work that shows the popup.
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof ArcPopuwidow);
        assertTrue(popup.isShowing());
        // The middle tab opens the popup and leaves the pager on page 0.
        assertEquals(0, main.viewPager.getCurrentItem());
        ViewGroup menu = (ViewGroup) popup.getContentView();
        assertEquals(Arrays.asList(app.getString(R.string.new_cooperation_house), app.getString(R.string.new_share),
                app.getString(R.string.new_work), app.getString(R.string.rent_house), app.getString(R.string.new_report)),
                texts(menu));

        // The first shortcut opens the new-house list of the broker's company.
        Screens.tap(showing(menu, app.getString(R.string.new_cooperation_house)));
        Intent next = startedNext();
        assertEquals(SuperHouseListActivity.class.getName(), next.getComponent().getClassName());
        // The list is opened with tag 0, and choosing a shortcut dismisses the popup.
        assertEquals(0, next.getIntExtra("tag", -1));
        assertFalse(popup.isShowing());
    }

    /** The shortcut dialog (built by no screen) shows its five shortcuts; 新增客户 opens the new client form. */
    @Test
    public void theShortcutDialogOpensTheNewClientForm() {
        MainActivity main = open(new Intent(app, MainActivity.class));
        // Only the constructor is called, and the dialog it builds is fetched as Robolectric's
        // latest dialog.
        new ArcDialog(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup menu = dialog.findViewById(R.id.activity_main_arcmenu);
        assertEquals(Arrays.asList(app.getString(R.string.new_report), app.getString(R.string.new_customer),
                app.getString(R.string.new_housing), app.getString(R.string.new_share), app.getString(R.string.new_work)),
                texts(menu));

        Screens.tap(showing(menu, app.getString(R.string.new_customer)));
        assertEquals(AddClientPersonActivity.class.getName(), startedNext().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPushPayloadOpensThePageOfItsLink() {
        // The extra is JSON whose url carries id=2, which must arrive as the int extra reportId
        // with isShow set.
        Intent push = new Intent(app, MainActivity.class).putExtra("stringType", "{\"url\":\"jrfw://report?id=2\"}");
        open(push);

        Intent next = startedNext();
        assertEquals(ReportedDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("reportId", 0));
        assertTrue(next.getBooleanExtra("isShow", false));
    }
}
