/*
 * Robolectric test that favours a building on its details screen, reaches CollectActivity through
 * MainActivity's bottom tab and the mine page, then reads each of the favourites pager's four
 * pages in turn. page() selects a page and drains the main looper so its fragment is shown before
 * it is read. names() polls the fragment's list until it holds the expected count. The building
 * page is read first and again last, after the headline page has been shown, to check its list
 * survives the page switches.
 */
package collect;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telletra.housemodel.R;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.child.mine.adapter.RmdHeadItemAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import details.ui.HousingDetailsActivity2;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites, from the mine tab's 收藏: a building favoured on its details screen among
 * the favourite buildings, newest first, then the second-hand and rent listings and the headlines
 * the broker keeps; the buildings are still there after the headlines were shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @After
    public void forgetTheLocation() {
        // Clears the "stub.location" system property after each test, since system properties live
        // for the whole JVM and would otherwise carry into later test classes.
        System.clearProperty("stub.location");
    }

    /** The tab's page, shown. */
    private static Fragment page(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        // Draining the main looper runs the work queued by the page switch, so the fragment's view
        // exists by the time callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** The names of the listings, once the page has loaded count of them; the first one shows. */
    private static List<String> names(Fragment page, Supplier<List<XinFangBean.ContentBean>> listings, int count) {
        // The supplier is called again on every poll, so a list field reassigned during loading is
        // still seen. The wait is for exactly count items, e.g. 3 on the building page and 2 on
        // the second-hand and rent pages.
        TestServer.await(() -> listings.get().size() == count);
        List<String> names = new ArrayList<>();
        for (XinFangBean.ContentBean listing : listings.get()) {
            names.add(listing.getName());
        }
        // Needs at least one listing: with count 0, get(0) throws IndexOutOfBoundsException.
        Screens.shown(page.getView(), names.get(0));
        return names;
    }

    @Test
    public void aBuildingFavouredOnItsDetailsShowsAmongTheFavourites() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        Screens.tap(Screens.shown(details.getWindow().getDecorView(), "加入收藏"));
        // Waiting for the label to turn to 已收藏 makes sure the favourite was taken before the
        // favourites screen asks for its list.
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "已收藏"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(Screens.showing(main.findViewById(com.vallerex.network.broker.R.id.main_bottom_tab), "我的"));
        ViewPager tabs = main.findViewById(com.vallerex.network.broker.R.id.main_view_pager);
        // Index 4 is the main pager's page reached by the 我的 tab; its view holds the 收藏 entry
        // tapped next.
        View mine = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(4).getView();
        Screens.tap(mine.findViewById(com.vallerex.network.child.R.id.tvShouCang));
        CollectActivity favourites = Screens.openNext(CollectActivity.class);
        ViewPager pager = favourites.findViewById(R.id.collect_smart_view_pager);
        NewHouseListFragment buildings = (NewHouseListFragment) page(pager, 0);
        // The building just favoured comes first, ahead of the two already among the favourites,
        // which is the newest-first order.
        assertEquals(Arrays.asList("滨江壹号院", "西溪云庐", "虹桥璟园"), names(buildings, () -> buildings.allList, 3));
        // a favourite building opens its details
        Screens.tap(Screens.rowOf(Screens.shown(buildings.getView(), "西溪云庐")));
        HousingDetailsActivity2 favoured = Screens.openNext(HousingDetailsActivity2.class);
        // The details screen opened from the row must load that building's name into add_lin,
        // proving the row passed on the right building.
        TestServer.await(() -> Screens.shows(favoured.findViewById(com.model_housing_details.R.id.add_lin), "西溪云庐"));
        OldHouseListFragment sold = (OldHouseListFragment) page(pager, 1);
        assertEquals(Arrays.asList("静安寺 临街旺铺", "世纪公园 精装三房 南北通透"), names(sold, () -> sold.allList, 2));
        RentHouseListFragment rent = (RentHouseListFragment) page(pager, 2);
        assertEquals(Arrays.asList("联洋 一室户 整租", "陆家嘴 两室一厅 拎包入住"), names(rent, () -> rent.allList, 2));

        // Page 3 keeps its headlines in a RecyclerView rather than a list field, so the items are
        // read from the adapter's data.
        RecyclerView headlines = page(pager, 3).getView().findViewById(R.id.child_recycler_view);
        TestServer.await(() -> ((RmdHeadItemAdapter) headlines.getAdapter()).getData().size() == 2);
        List<String> titles = new ArrayList<>();
        for (RmdHeadItemBean headline : ((RmdHeadItemAdapter) headlines.getAdapter()).getData()) {
            titles.add(headline.getHeadline());
        }
        assertEquals(Arrays.asList("上海发布住房租赁新规", "二手房带看量创年内新高"), titles);
        // the headline with three pictures shows as such, and a share count of none is not shown
        View three = Screens.row(headlines, R.id.rmd_head_title1, "二手房带看量创年内新高");
        // The ll1tu block and tvShareNum must both be hidden on this row; the assertion fails if
        // either one shows.
        assertFalse(three.findViewById(R.id.ll1tu).isShown() || three.findViewById(R.id.tvShareNum).isShown());
        // The other headline's row is found by rmd_head_title, not rmd_head_title1, as its row
        // uses a different id for the title; its one share shows as text.
        Screens.shown(Screens.row(headlines, R.id.rmd_head_title, "上海发布住房租赁新规"), "已有1人分享");
        // page(pager, 0) is called to show the building page again, while the supplier keeps
        // reading the fragment fetched at the start, so that list must still hold all three names.
        assertEquals(Arrays.asList("滨江壹号院", "西溪云庐", "虹桥璟园"), names(page(pager, 0), () -> buildings.allList, 3));
    }
}
