package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.broker.R;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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
                tap(tabs.getChildAt(i));
            }
        }
        ViewPager pager = main.get().findViewById(R.id.main_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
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

    /**
     * A tap, as a person makes it: on a shown view with a size, scrolled into its window and inside
     * it, that shows a text, a hint or a picture (itself or a child; a switch its thumb); then the main looper's turn after
     * it (ButterKnife takes no second click before).
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + name(view), view.isShown());
        assertTrue("0 px: " + name(view), view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        View window = view.getRootView();
        assertTrue("outside the window: " + name(view), view.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, window.getWidth(), window.getHeight()));
        assertTrue("no text, hint or picture: " + name(view), labelled(view));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The popup that a tap on the filter control opens. A listing screen's filters do nothing until
     * their choices have come (a request of their own), so the person taps again until it opens.
     */
    public static android.widget.PopupWindow popupOf(View control) {
        Application app = RuntimeEnvironment.getApplication();
        android.widget.PopupWindow[] opened = new android.widget.PopupWindow[1];
        TestServer.await(() -> {
            tap(control);
            return (opened[0] = shadowOf(app).getLatestPopupWindow()) != null;
        });
        return opened[0];
    }

    private static boolean labelled(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (android.graphics.drawable.Drawable picture : text.getCompoundDrawables()) {
                if (picture != null) {
                    return true;
                }
            }
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) {
                return true;
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof android.widget.Switch && ((android.widget.Switch) view).getThumbDrawable() != null
                || view.getBackground() instanceof android.graphics.drawable.BitmapDrawable) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (labelled(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString()
                : view.getResources().getResourceEntryName(view.getId());
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The shown text view under root whose text is exactly text. */
    public static TextView shown(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            fail("nothing shows " + text);
        }
        return found;
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Each text shows whole under row: not cut short, and inside the row. */
    public static void whole(View row, String... texts) {
        int[] rowAt = new int[2];
        int[] at = new int[2];
        row.getLocationOnScreen(rowAt);
        for (String text : texts) {
            TextView shown = shown(row, text);
            shown.getLocationOnScreen(at);
            assertTrue(text, shown.getLayout().getEllipsisCount(0) == 0
                    && at[0] + shown.getWidth() <= rowAt[0] + row.getWidth());
        }
    }

    /** The row of a list that holds view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts of the shown view with that id in each shown row of the list, in order. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            if (cell != null && cell.isShown()) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /** The first view under root of that type, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The feed of the discover tab, opened from the main screen's tab bar once its posts are shown. */
    public static RecyclerView discoverFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(showing(main.findViewById(R.id.main_bottom_tab), "发现"));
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

    /**
     * The details screen of a building of the home city (Shanghai), opened as the user does: the
     * home tab's "新房" menu, then the building's row of the new-house list.
     */
    public static details.ui.HousingDetailsActivity2 buildingDetails(String name) {
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(com.valdalia.R.id.main_view_pager);
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View menu = home.findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> shows(menu, "新房"));
        tap(rowOf(shown(menu, "新房")));
        android.app.Activity list = start(startedNext());
        RecyclerView rows = first(list.findViewById(com.ralrezo.R.id.drop_down), RecyclerView.class);
        TestServer.await(() -> shows(rows, name));
        tap(rowOf(shown(rows, name)));
        return start(startedNext());
    }

    /** The names of a list of listings (second-hand or rental), once its shown rows show the first ones. */
    public static List<String> listingNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object house : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((lmy.com.utilslib.bean.EstateListBean) house).name);
        }
        List<String> shown = column(list, com.model_housing_details.R.id.tvName);
        return names.subList(0, Math.min(shown.size(), names.size())).equals(shown)
                ? names : java.util.Collections.singletonList("not shown yet");
    }
}
