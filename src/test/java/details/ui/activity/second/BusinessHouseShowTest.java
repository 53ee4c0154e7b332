/*
 * Exercises the second-hand details screen, which is reached through the list that opens it.
 * detailsOf returns the intent that a list row starts, so each test can start the screen itself or
 * drive it under a lifecycle controller. The tests check the fields shown and the favourite and
 * cooperation records written to the test server's store. They also check the chat and poster
 * intents, the reload on resume and a shop's fields and poster. The last test removes the house
 * from the store before the screen starts and expects the fault page.
 */
package details.ui.activity.second;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.model_housing_details.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import lmy.com.utilslib.huselist.HouseFaultActivity;
import bravario.BravaRioImageListActivity;
import com.taltanor.ui.activity.ChatSecretMessageActivity;
import com.zenbemex.activity.AroundMapActivity;
import zalverio.OldAndRentZalveRioShuZheActivity;
import testsupport.HomeScreens;
import testsupport.PosterScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A second-hand listing's details, opened from the second-hand list: what it shows, its
 * favourite, cooperation (on its release's terms), chat and poster entries; a shop's return and
 * profit, each beside its label, and no floors for a 户型 (nor a "null" one on its poster); a listing gone from the server opens the fault page.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessHouseShowTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    /** What the home tab's 二手房 list starts for the Shanghai listing named name. */
    static Intent detailsOf(String name) {
        MainActivity main = HomeScreens.openHomeTab();
        View menu = HomeScreens.homeTab(main).findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> Screens.shows(menu, "二手房"));
        Screens.tap(Screens.rowOf(Screens.shown(menu, "二手房")));
        SecondHouseListActivity list = Screens.openNext(SecondHouseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.second_house_list_rv);
        // Waiting on the names makes sure the named row itself has loaded before row looks it up
        // by its tvName text.
        TestServer.await(() -> Screens.listingNames(rows).contains(name));
        Screens.tap(Screens.row(rows, R.id.tvName, name));
        // The intent is returned unstarted so that each caller decides how the details screen
        // runs.
        return Screens.nextStarted();
    }

    @Test
    public void theDetailsShowTheListingAndItsListerAndTakeAFavouriteAndACooperation() {
        Intent opened = detailsOf("闵行 虹桥 小两房 满二");
        BusinessHouseShowActivity screen = Screens.start(opened);
        View root = screen.getWindow().getDecorView();
        // The lister's name arriving marks the detail answer, so the fields below are read after
        // it.
        TestServer.await(() -> Screens.shows(root, "李晓梅"));
        assertEquals("闵行 虹桥 小两房 满二", Screens.text(screen, R.id.business_house_details_title));
        assertEquals("320万元", Screens.text(screen, R.id.business_house_details_total_price));
        assertEquals("2室1厅", Screens.text(screen, R.id.secondhouse_house_type_content_tv));
        // its pictures, and its surroundings, which open the map around it
        ImageView surroundings = screen.findViewById(R.id.business_house_details_address_img);
        // Both images load asynchronously, so the map preview and the banner's first image must
        // have drawables before the tap.
        TestServer.await(() -> surroundings.getDrawable() != null
                && Screens.first(screen.findViewById(R.id.business_house_banner), ImageView.class).getDrawable() != null);
        Screens.tap(surroundings);
        assertEquals(AroundMapActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        Screens.tap(screen.findViewById(R.id.business_house_bottom_like_img));
        // favourites counts the store rows for target 6 with targetType 3, so exactly one means a
        // single favourite was written.
        TestServer.await(() -> favourites() == 1);

        // The cooperation dialog is found as the latest dialog, so any earlier dialog must be
        // hidden first or the await below could match it.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(Screens.shown(root, "我要合作"));
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.basis_dialog_sure) != null);
        // The confirmation must quote the release's 30% share for the listing's side.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.basis_dialog_content))
                .getText().toString().contains("房源方收佣比例：30%"));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.basis_dialog_sure));
        // The cooperation is written asynchronously; cooperates(1, 6) looks for account 1 paired
        // with house 6.
        TestServer.await(() -> cooperates(1, 6));

        Screens.tap(screen.findViewById(R.id.business_house_bottom_msg_tv));
        Intent chat = Screens.nextStarted();
        assertEquals(ChatSecretMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must open with account 2; the default 0 makes a missing extra fail.
        assertEquals(2, chat.getIntExtra("otherAccountId", 0));

        Screens.tap(screen.findViewById(R.id.ivZalveRio));
        assertEquals(BravaRioImageListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void itsFeaturesShowOnceWhenTheBrokerComesBack() {
        // Built with a controller instead of Screens.start, so that the test can drive pause, stop
        // and restart itself.
        ActivityController<BusinessHouseShowActivity> details =
                Robolectric.buildActivity(BusinessHouseShowActivity.class, detailsOf("闵行 虹桥 小两房 满二")).setup();
        FlexboxLayout features = details.get().findViewById(R.id.secondhouse_feature_recyclerView);
        TestServer.await(() -> features.getChildCount() == 1);
        // The store is locked while the house is changed, as the server may read it from another
        // thread.
        synchronized (TestServer.get().store()) {
            // Tags are one hyphen-joined string, so 近地铁-满五 yields two features.
            TestServer.get().store().find("houses", "id", "6").addProperty("tags", "近地铁-满五");
        }
        details.pause().stop().restart().start().resume(); // back on the screen, it loads again
        // Waiting for at least two, then asserting exactly two, catches chips appended rather than
        // replaced: one old chip plus two new would make three.
        TestServer.await(() -> features.getChildCount() >= 2);
        assertEquals(2, features.getChildCount());
    }

    @Test
    public void aShopShowsItsReturnAndMonthlyProfit() {
        BusinessHouseShowActivity shop = Screens.start(detailsOf("静安寺 临街旺铺"));
        TestServer.await(() -> Screens.shows(shop.getWindow().getDecorView(), "王建国"));
        assertEquals("5%", Screens.text(shop, R.id.shops_house_returns_content_tv));
        assertFalse(Screens.shows(shop.findViewById(R.id.gvContent), "1层/3层")); // its floors are no 户型
        assertEquals("60000/月", Screens.text(shop, R.id.shops_house_rental_content_tv));
        // The returns value's parent row also holds the 回报率 label, so each value sits beside its
        // own label.
        assertTrue(Screens.shows((View) shop.findViewById(R.id.shops_house_returns_content_tv).getParent(), "回报率"));
        // its poster: no 户型 beside its area
        Screens.tap(shop.findViewById(R.id.ivZalveRio));
        OldAndRentZalveRioShuZheActivity poster = PosterScreens.posterOf(Screens.openNext(BravaRioImageListActivity.class),
                0, OldAndRentZalveRioShuZheActivity.class);
        // An empty 户型 beside 80㎡ means the type cell stays blank, not the text null.
        assertEquals(Arrays.asList("", "80㎡"), Arrays.asList(Screens.text(poster, com.telletra.housemodel.R.id.tvTypeName),
                Screens.text(poster, com.telletra.housemodel.R.id.tvarea)));
    }

    @Test
    public void aListingGoneFromTheServerOpensTheFaultPageInsteadOfItsDetails() {
        Intent details = detailsOf("闵行 虹桥 小两房 满二");
        // House 6 is removed after the intent is made but before the screen starts, so the detail
        // request finds nothing.
        TestServer.get().store().list("houses").removeIf(house -> house.get("id").getAsInt() == 6);
        BusinessHouseShowActivity screen = Screens.start(details);
        HouseFaultActivity fault = Screens.openNext(HouseFaultActivity.class);
        // The details screen finishes itself once it opens the fault page.
        assertTrue(screen.isFinishing());
        Screens.shown(fault.getWindow().getDecorView(), "该房源已下架或不存在");
    }

    private static int favourites() {
        // Counting, instead of stopping at the first match, lets a duplicate favourite fail the
        // check against 1.
        int count = 0;
        for (JsonObject favorite : TestServer.get().store().list("favorites")) {
            if (favorite.get("targetType").getAsInt() == 3 && favorite.get("targetId").getAsInt() == 6) {
                count++;
            }
        }
        return count;
    }

    private static boolean cooperates(int accountId, int houseId) {
        for (JsonObject cooperation : TestServer.get().store().list("cooperations")) {
            if (cooperation.get("accountId").getAsInt() == accountId && cooperation.get("houseId").getAsInt() == houseId) {
                return true;
            }
        }
        // Reached when no row pairs the account with the house, including when the cooperations
        // list is empty.
        return false;
    }
}
