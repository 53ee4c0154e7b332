package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdalia.R;
import com.vallerex.network.broker.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests that start from the home tab: open it as the app does (located in
 * Shanghai, logged in), follow the screen it opens next and read what a view shows.
 */
public final class HomeScreens {

    private HomeScreens() {
    }

    /**
     * The main screen, its home tab located in Shanghai and loaded, with a fresh server stand-in
     * and a logged-in broker.
     */
    public static MainActivity openHomeTab() {
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeTab(main);
        RecyclerView feed = home.findViewById(R.id.home_page_list_recycler_view);
        TestServer.await(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        return main;
    }

    public static View homeTab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
    }



    /** The texts of the shown views under view, in layout order. */
    public static List<String> texts(View view) {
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

    /** The shown view under parent whose text is text. */
    public static View showing(View parent, String text) {
        if (parent.getVisibility() == View.VISIBLE && parent instanceof TextView
                && text.equals(((TextView) parent).getText().toString())) {
            return parent;
        }
        if (parent.getVisibility() == View.VISIBLE && parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View found = showing(((ViewGroup) parent).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
