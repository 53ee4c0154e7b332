/*
 * Walks the rental list reached from the home tab's menu. It waits for the 租房 entry, opens the
 * list and checks the server's default order. It then reorders the list through the sort popup and
 * narrows it through the rent popup, waiting each time for the exact titles. Finally it taps the
 * remaining row and checks the intent that opens the rental's details.
 */
package details.ui.activity.rent;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.model_housing_details.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import details.ui.activity.second.RentHouseShowActivity;
import testsupport.HomeScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's 租房 menu entry opens the rental list of the home city; its order (by the
 * monthly rent) and rent panels reorder and narrow the list as the server does, and a row opens
 * the rental's details.
 */
@RunWith(RobolectricTestRunner.class)
public class RentHouseListTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theHomeMenuOpensTheRentalListAndTheRentPanelNarrowsIt() {
        MainActivity main = HomeScreens.openHomeTab();
        // The menu's id comes from the home module's R class, not this module's.
        View menu = HomeScreens.homeTab(main).findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> Screens.shows(menu, "租房"));
        Screens.tap(Screens.rowOf(Screens.shown(menu, "租房")));
        RentHouseListActivity screen = Screens.openNext(RentHouseListActivity.class);
        RecyclerView list = screen.findViewById(R.id.second_house_list_rv);
        // Comparing the whole name list checks both which rows appear and their order.
        TestServer.await(() -> Screens.listingNames(list).equals(Arrays.asList(
                "联洋 一室户 整租", "陆家嘴 两室一厅 拎包入住", "张江 甲级写字楼 整层")));

        // monthly rents in 元: 36万/月, 1.2万/月, 4500元/月
        PopupWindow sort = Screens.popupOf(screen.findViewById(R.id.second_house_list_sort_img));
        // High to low puts 张江 at 36万/月 first, 陆家嘴 at 1.2万/月 next and 联洋 at 4500元/月 last.
        Screens.tap(Screens.rowOf(Screens.shown(sort.getContentView(), "总价从高到低")));
        TestServer.await(() -> Screens.listingNames(list).equals(Arrays.asList(
                "张江 甲级写字楼 整层", "陆家嘴 两室一厅 拎包入住", "联洋 一室户 整租")));

        Screens.tap(screen.findViewById(R.id.second_house_price_screen_ll));
        // The rent panel is taken from the application shadow's latest popup window, since no view
        // here hands it out.
        PopupWindow rents = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(Screens.rowOf(Screens.shown(rents.getContentView(), "5000元以下")));
        // Only 联洋's 4500元/月 is under 5000元, so it alone remains of the three.
        TestServer.await(() -> Screens.listingNames(list).equals(
                Collections.singletonList("联洋 一室户 整租")));

        Screens.tap(Screens.rowOf(Screens.shown(list, "联洋 一室户 整租")));
        // nextStarted reads the intent that the tap started without running the details screen.
        Intent details = Screens.nextStarted();
        assertEquals(RentHouseShowActivity.class.getName(), details.getComponent().getClassName());
        // releaseId 7 is expected for 联洋; the default 0 makes a missing extra fail the check.
        assertEquals(7, details.getIntExtra("releaseId", 0));
    }
}
