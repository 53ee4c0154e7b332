package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the screen tests share: the screen the app started next, opened as the app opens it, and a
 * tap.
 */
public final class Screens {

    private Screens() {
    }

    /** The next screen of the app that it started (the system's pickers and dialogs aside). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestServer.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next[0] = started;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Opens the screen the app started next (e.g. by an ARouter route), as that screen's class. */
    public static <T extends Activity> T openNext(Class<T> screen) {
        Intent intent = nextStarted();
        assertTrue(intent.getComponent().getClassName(), screen.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view (ButterKnife's listeners take one tap per main-loop turn). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
