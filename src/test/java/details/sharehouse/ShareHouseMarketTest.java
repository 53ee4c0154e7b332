/*
 * Each test logs in by phone on the mine tab with the location property set, then opens the market
 * from its tvRongYuBang entry. Sale listings are read from the pager's first fragment, and rentals
 * from its second after tapping the second tab. Collecting runs from the details screen's
 * caijifangyuan button to a ShareType prompt. It then goes on to ShareType5 when the collect goes
 * through, or to ShareType2 when it is refused. collected then scans the test server's houses
 * store for a copy of the listing, matched by sourceId and owned by the collector's accountId. The
 * After method clears the property.
 */
package details.sharehouse;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.model_housing_details.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import details.ui.activity.list.SameEstateListActivity;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shared-house market of a broker who is no member (5 free unlocks, 4 used):
 * other brokers' shared listings; collecting one takes the last unlock (1/5) and copies it into
 * his listings; the next one asks him to become a member. A member opens a shared rental in full
 * (its lister, no owner's phone) and collects it from the member's prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHouseMarketTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theLastFreeUnlockCollectsAListingAndTheNextAsksForAMembership() {
        // The location is set before any screen of this test opens.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        Screens.tap(Screens.mineTab("13800000002").findViewById(com.vallerex.network.child.R.id.tvRongYuBang));
        SuperHouseListActivity market = Screens.openNext(SuperHouseListActivity.class);
        // the first visit's hint, tapped away
        Screens.tap(market.findViewById(R.id.ivTiShi));
        assertFalse(market.findViewById(R.id.ivTiShi).isShown());
        ViewPager pager = market.findViewById(R.id.collect_smart_view_pager);
        View sale = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView rows = sale.findViewById(R.id.second_house_list_rv);
        // Both listings must appear exactly and in this order before any row is tapped.
        TestServer.await(() -> Screens.listingNames(rows).equals(Arrays.asList("世纪公园 精装三房 南北通透", "静安寺 临街旺铺")));

        Screens.tap(Screens.rowOf(Screens.shown(rows, "世纪公园 精装三房 南北通透")));
        SecondDetailHouseActivity_Share details = Screens.openNext(SecondDetailHouseActivity_Share.class);
        // The lister's name appearing marks the details as loaded, and the collect button is only
        // tapped after that.
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "王建国"));
        Screens.tap(details.findViewById(R.id.caijifangyuan));
        ShareType3Activity prompt = Screens.openNext(ShareType3Activity.class);
        assertEquals("1/5", Screens.text(prompt, R.id.tvNums));
        Screens.tap(prompt.findViewById(R.id.tvGo));
        Screens.openNext(ShareType5Activity.class);
        // Account 2, the broker behind 13800000002, now owns a copy of listing 1.
        assertTrue(collected(2, 1));

        // The shop's row is found by its tvName text after returning from the first collect.
        Screens.tap(Screens.row(rows, R.id.tvName, "静安寺 临街旺铺"));
        SecondDetailHouseActivity_Share shop = Screens.openNext(SecondDetailHouseActivity_Share.class);
        TestServer.await(() -> Screens.shows(shop.getWindow().getDecorView(), "王建国"));
        // The shop's property fee is shown per ㎡ per month.
        assertEquals("12元/㎡·月", Screens.text(shop, R.id.shops_house_property_fee_content_tv));
        // features are listed only for homes: no empty heading for the shop
        assertFalse(shop.findViewById(R.id.secondhouse_feature_ll).isShown());
        Screens.tap(shop.findViewById(R.id.caijifangyuan));
        Screens.openNext(ShareType2Activity.class);
        // The refused collect leaves account 2 with no copy of listing 3.
        assertFalse(collected(2, 3));
    }

    /** The market's rentals, as the broker of that phone opens them, slid in once they show the listing named name. */
    private static RecyclerView rentals(String phone, String name) {
        // Set before the mine tab opens, as in the sale test.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,黄浦区");
        Screens.tap(Screens.mineTab(phone).findViewById(com.vallerex.network.child.R.id.tvRongYuBang));
        SuperHouseListActivity market = Screens.openNext(SuperHouseListActivity.class);
        Screens.tap(market.findViewById(R.id.llTab2));
        ViewPager pager = market.findViewById(R.id.collect_smart_view_pager);
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.second_house_list_rv);
        TestServer.await(() -> Screens.shows(rows, name));
        // the page slides in, one drawn frame after another
        TestServer.await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        return rows;
    }

    @Test
    public void aMemberOpensASharedRentalAndCollectsItFromThePrompt() {
        String rental = "联洋 一室户 整租";
        RecyclerView rows = rentals("13800000001", rental);
        // The unit under a rental's price reads 元/月.
        assertEquals("元/月", ((TextView) Screens.row(rows, R.id.tvName, rental).findViewById(R.id.tvDanWei)).getText().toString());
        Screens.tap(Screens.rowOf(Screens.shown(rows, rental)));
        RentHouseShowActivity_Share details = Screens.openNext(RentHouseShowActivity_Share.class);
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "李晓梅"));
        assertFalse(details.findViewById(R.id.lianxi).isShown());
        Screens.tap(details.findViewById(R.id.business_house_detail_same_estate_ll));
        // Only the started intent's class name is checked; the same-estate list itself is not
        // opened.
        assertEquals(SameEstateListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(details.findViewById(R.id.caijifangyuan));
        ShareType1Activity prompt = Screens.openNext(ShareType1Activity.class);
        // The member's prompt shows 10/10 in its count view.
        assertEquals("10/10", Screens.text(prompt, R.id.tvNums));
        Screens.tap(prompt.findViewById(R.id.tvGo));
        Screens.openNext(ShareType5Activity.class);
        // Account 1 now owns a copy of listing 7.
        assertTrue(collected(1, 7));
    }

    @Test
    public void aSharedOfficeToLetShowsItsRentPerArea() {
        RecyclerView rows = rentals("13800000002", "张江 甲级写字楼 整层");
        Screens.tap(Screens.rowOf(Screens.shown(rows, "张江 甲级写字楼 整层")));
        RentHouseShowActivity_Share office = Screens.openNext(RentHouseShowActivity_Share.class);
        TestServer.await(() -> Screens.shows(office.getWindow().getDecorView(), "6元/㎡/天"));
        // Three views in order: the price per ㎡, the rent per ㎡ per day and the property fee per ㎡
        // per month.
        assertEquals(Arrays.asList("6元/㎡", "6元/㎡/天", "25元/㎡·月"), Arrays.asList(Screens.text(office, R.id.business_house_details_price),
                Screens.text(office, R.id.business_house_details_total_price), Screens.text(office, R.id.business_house_property_fee_content_tv)));
        // Unlike the shop above, whose feature section is hidden, an office lists 近地铁 there.
        Screens.shown(office.findViewById(R.id.secondhouse_feature_ll), "近地铁");
    }

    /** Whether the stand-in holds a copy of listing houseId among the listings of accountId. */
    private static boolean collected(int accountId, int houseId) {
        // Houses without a sourceId are skipped before any field is read as an int.
        for (JsonObject house : TestServer.get().store().list("houses")) {
            if (house.has("sourceId") && house.get("sourceId").getAsInt() == houseId
                    && house.get("accountId").getAsInt() == accountId) {
                return true;
            }
        }
        // No matching copy, including an empty houses list, gives false.
        return false;
    }
}
