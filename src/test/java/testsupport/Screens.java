package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Following the app from one screen to the next: the screen it started, and starting that screen
 * from the intent the app built.
 */
public final class Screens {

    private Screens() {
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

    /** Starts the screen that the intent names, as the system would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view once the screen has taken its last tap (ButterKnife ignores taps in between). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Starts the next screen the app started. */
    public static <T extends Activity> T openNext() {
        return open(startedNext());
    }
}
