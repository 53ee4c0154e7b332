package com.vallerex.network.broker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.vallerex.network.broker.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import details.ui.HousingDetailsActivity2;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher activity asks for storage, location and contacts, opens the main screen 2 s
 * after the answers, and the main screen lets in only a logged-in account; a shared link opens the
 * building it names.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity the launcher intent resolves to, as the home screen does. */
    private Activity launch(Intent intent) {
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        intent.setClassName(app, target.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The system asks the user for the permissions the screen requested, and the user answers. */
    private void answerPermissionRequest(Activity activity, boolean grant) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_CONTACTS"),
                Arrays.asList(request.requestedPermissions));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * From the launcher to the main screen, whatever the permission answers: the intent the splash
     * screen starts it with.
     */
    private Intent mainIntentFromLauncher(boolean grant) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity splash = launch(launcher);
        answerPermissionRequest(splash, grant);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void loggedOutTheLauncherEndsOnTheLoginScreenEvenWithThePermissionsRefused() {
        TestServer.get();
        SPUtils.putString("isLogin", "");
        Intent main = mainIntentFromLauncher(false);

        // An activity that finishes in onCreate goes no further on a device: no onStart, no onResume.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).create().get();

        assertTrue(screen.isFinishing());
        assertEquals(V3LoginRegisterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheLauncherEndsOnTheMainScreen() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        Intent main = mainIntentFromLauncher(true);

        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        assertFalse(screen.isFinishing());
        assertEquals(5, screen.bottomTabView.getChildCount());
        assertEquals(0, screen.viewPager.getCurrentItem());
    }

    @Test
    public void aSharedBuildingLinkOpensTheBuilding() {
        TestServer.get();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jrfw://share?buildingGroupId=2&accountId=1"));
        Activity splash = launch(link);

        Intent[] opened = new Intent[1];
        TestServer.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HousingDetailsActivity2.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(2, opened[0].getIntExtra("id", 0));
        assertEquals(1, opened[0].getIntExtra("gid", 0));
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(app).getNextStartedActivity()); // no main screen over the building
    }
}
