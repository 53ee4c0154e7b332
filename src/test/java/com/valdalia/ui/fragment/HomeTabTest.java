/*
 * Runs the real MainActivity for a logged-in account with a fixed location supplied through a
 * system property, then checks the home page against what the test server serves. The test waits
 * for the feed to lay out rows and then posts the same kind of page request to the server itself.
 * Banner count, menu texts, feed size and the first row's headline are all taken from that
 * response rather than written in. The texts helper flattens the visible text of a view tree for
 * these comparisons, and the @After hook removes the location property again.
 */
package com.valdalia.ui.fragment;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdalia.R;
import com.vallerex.network.broker.MainActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab locates the device and shows the home page the server keeps for that city:
 * its banners (their pictures served by the stand-in), menu and recommendation feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void forgetTheLocation() {
        // System properties live for the whole JVM, so without this every later test would see the
        // same fixed location.
        System.clearProperty("stub.location");
    }

    /** The texts of the shown views under view, in layout order. */
    private static List<String> texts(View view) {
        // Depth-first walk: a view that is not VISIBLE adds nothing and stops the walk, so a GONE
        // row hides all its TextViews even when they hold text.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped so blank placeholders never show up in compared lists.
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a chip too wide for its row shows cut
    public void theHomeTabShowsTheLocatedCitysPage() {
        // Comma-separated latitude, longitude, city and district, set before the activity is built
        // so the home tab's location lookup can find it.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // The home page is the pager adapter's first item, and its view must already exist once
        // setup has run.
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView feed = home.findViewById(R.id.home_page_list_recycler_view);
        // The feed fills asynchronously, so the test waits for an adapter and at least one
        // laid-out child before reading anything.
        TestServer.await(() -> feed.getAdapter() != null && feed.getChildCount() > 0);

        // Asks for the first page of ten for the city the screen shows, so the expected banners,
        // menu and feed come from the server's data.
        JsonObject request = new JsonObject();
        request.addProperty("cityName", "上海市");
        request.addProperty("pageNo", 1);
        request.addProperty("pageSize", 10);
        JsonObject page = TestServer.post("getHomeNewData", request).getAsJsonObject("content");

        assertEquals("上海市", ((TextView) home.findViewById(R.id.search_left_button)).getText().toString());
        Banner banner = home.findViewById(R.id.banner);
        // The banner's first child is its inner ViewPager, whose page count must match the number
        // of topAds.
        assertEquals(page.getAsJsonArray("topAds").size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Poster paths point at the test server's own base URL, so the picture load awaited next
        // is served by that server.
        assertTrue(page.getAsJsonArray("topAds").get(0).getAsJsonObject().get("picPath").getAsString()
                .startsWith(TestServer.get().baseUrl() + "files/posters/"));
        TestServer.await(() -> Screens.first(banner, ImageView.class).getDrawable() != null); // its picture, fetched from the stand-in
        List<String> menu = new ArrayList<>();
        for (JsonElement icon : page.getAsJsonArray("iconLink")) {
            menu.add(icon.getAsJsonObject().get("iconName").getAsString());
        }
        assertEquals(menu, texts(home.findViewById(R.id.home_page_menu_recycle_view)));
        TestServer.await(() -> Screens.first(home.findViewById(R.id.home_page_menu_recycle_view), ImageView.class).getDrawable() != null); // its served icon
        JsonArray commended = page.getAsJsonArray("commendList");
        assertEquals(commended.size(), feed.getAdapter().getItemCount());
        JsonObject first = commended.get(0).getAsJsonObject();
        // The first commended entry must be of type 3, which carries a newsVo whose headline the
        // first feed row shows.
        assertEquals(3, first.get("type").getAsInt());
        assertTrue(texts(feed.getChildAt(0)).contains(first.getAsJsonObject("newsVo").get("headline").getAsString()));
        TestServer.await(() -> ((ImageView) feed.getChildAt(0).findViewById(R.id.ads_id1)).getDrawable() != null); // its served picture
        Screens.whole(Screens.row(feed, R.id.tvName, "滨江壹号院"), "住宅", "地铁沿线", "品牌开发商", "精装交付");
        // Milliseconds left until activity 5 ends, read from the stored row at the time of
        // checking.
        long left = TestServer.get().store().find("activities", "id", "5").get("endDate").getAsLong() - System.currentTimeMillis();
        // Index 2 is the third visible text in that row, in layout order.
        String remaining = texts(Screens.row(feed, R.id.tv1, "活动    虹桥璟园")).get(2); // its 样板间开放
        // Whole days are left divided by 86400000, so 2.5 days of milliseconds gives "剩余时间2 天 ".
        assertTrue(remaining, remaining.startsWith("剩余时间" + left / 86400000L + " 天 ")); // the days the seed's end date leaves
    }
}
