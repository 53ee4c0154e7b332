package testsupport;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps that the screen tests share: tapping a view, finding the one that shows a text, and the
 * next screen that the app starts.
 */
public final class Steps {

    private Steps() {
    }



    /** The view under root that shows the text. */
    public static View showing(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            fail("nothing shows " + text);
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
