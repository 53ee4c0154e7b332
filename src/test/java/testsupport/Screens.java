package testsupport;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.broker.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the screen tests share: the discover tab's feed, finding what a screen shows, the screen started next. */
public final class Screens {

    private Screens() {
    }

    /** The feed of the discover tab, opened from the main screen's tab bar once its posts are shown. */
    public static RecyclerView discoverFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showing(main.findViewById(R.id.main_bottom_tab), "发现").performClick();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        RecyclerView feed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(com.example.findmodule.R.id.mRecyclerview);
        TestServer.await(() -> feed.getChildCount() > 0);
        return feed;
    }

    /** The list's row whose view id shows text, scrolled into view as the user does. */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View shown = holder == null ? null : holder.itemView.findViewById(id);
            if (shown instanceof TextView && text.equals(((TextView) shown).getText().toString())) {
                return holder.itemView;
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** The view under parent that shows text, or the innermost clickable group holding it, to tap. */
    public static View showing(View parent, String text) {
        if (parent instanceof TextView && text.equals(((TextView) parent).getText().toString())) {
            return parent;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View child = ((ViewGroup) parent).getChildAt(i);
                View shown = showing(child, text);
                if (shown != null) {
                    return shown.isClickable() || !child.isClickable() ? shown : child;
                }
            }
        }
        return null;
    }

    /** The next screen the app started (the system's permission dialogs aside). */
    public static Intent startedNext() {
        Intent[] started = new Intent[1];
        TestServer.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
