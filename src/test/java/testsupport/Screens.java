package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps that lead through the app's screens: open the main screen's mine tab, catch the screen
 * the app starts next and start it as the system would.
 */
public final class Screens {

    /** The main screen that {@link #mineTab} opened. */
    public static ActivityController<MainActivity> main;

    private Screens() {
    }

    /** The mine tab's page, shown on the main screen of the logged-in seeded account. */
    public static View mineTab(String phone) {
        TestServer.reset();
        TestServer.loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabs = main.get().findViewById(R.id.main_bottom_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (shows(tabs.getChildAt(i), "我的")) {
                tabs.getChildAt(i).performClick();
            }
        }
        ViewPager pager = main.get().findViewById(R.id.main_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    /** Whether the view or one inside it shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next screen the app started (the system's permission dialogs aside). */
    public static Intent startedNext() {
        Application app = RuntimeEnvironment.getApplication();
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

    /** Starts the screen of the intent, as the system does. */
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T screen = (T) Robolectric.buildActivity(type, intent).setup().get();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app starts, started. */
    public static <T extends Activity> T next() {
        return start(startedNext());
    }

    /** A tap, then the main looper's turn after it (ButterKnife takes no second click before). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
