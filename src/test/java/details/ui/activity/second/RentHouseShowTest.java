package details.ui.activity.second;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.model_housing_details.R;
import com.vallerex.network.broker.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bravario.BravaRioImageListActivity;
import com.vallerex.network.child.dynamic.activity.DynamicActivity;
import details.ui.activity.house_manage.PromoteHouseActivity;
import details.ui.activity.list.SameEstateListActivity;
import details.ui.activity.rent.RentHouseListActivity;
import testsupport.HomeScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The broker's own rental, opened from the rental list, shows its monthly rent, lister and
 * newest post (opening its dynamics) and offers promotion and editing (no cooperation); its poster
 * and promote entries open their screens; an office to let shows its payment terms.
 */
@RunWith(RobolectricTestRunner.class)
public class RentHouseShowTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    /** The details of the Shanghai rental named name, opened from the home tab's 租房 list. */
    static RentHouseShowActivity details(String name) {
        MainActivity main = HomeScreens.openHomeTab();
        View menu = HomeScreens.homeTab(main).findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> Screens.shows(menu, "租房"));
        Screens.tap(Screens.rowOf(Screens.shown(menu, "租房")));
        RentHouseListActivity list = Screens.openNext(RentHouseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.second_house_list_rv);
        TestServer.await(() -> Screens.listingNames(rows).contains(name));
        Screens.tap(Screens.row(rows, R.id.tvName, name));
        return Screens.openNext(RentHouseShowActivity.class);
    }

    @Test
    public void theOwnRentalShowsItsRentAndOpensItsPromotionAndPoster() {
        RentHouseShowActivity screen = details("陆家嘴 两室一厅 拎包入住");
        View root = screen.getWindow().getDecorView();
        TestServer.await(() -> Screens.shows(root, "王建国"));
        assertEquals("陆家嘴 两室一厅 拎包入住", Screens.text(screen, R.id.business_house_details_title));
        assertEquals("押一付三", Screens.text(screen, R.id.tvZhiFu));
        Screens.shown(screen.findViewById(R.id.gvGongGong), "燃气"); // a whole rental shows its public facilities
        assertEquals("12000元/月", Screens.text(screen, R.id.business_house_details_price));
        assertEquals("整租", Screens.text(screen, R.id.business_house_details_label_type));
        // its newest post, which opens the listing's dynamics
        assertEquals("陆家嘴江景两房出租，拎包入住。", Screens.text(screen, R.id.business_house_details_house_new_title));
        Screens.tap(screen.findViewById(R.id.business_house_details_house_new_ll));
        assertEquals(DynamicActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // the other rentals, each with its own unit
        RecyclerView alike = screen.findViewById(R.id.guess_you_like_rv);
        TestServer.await(() -> Screens.column(alike, R.id.tvDanWei).size() == 2);
        assertEquals(Arrays.asList("元/月", "元/㎡/天"), Screens.column(alike, R.id.tvDanWei));
        // no other listing in its estate
        Screens.tap(screen.findViewById(R.id.business_house_detail_same_estate_ll));
        SameEstateListActivity same = Screens.openNext(SameEstateListActivity.class);
        TestServer.await(() -> Screens.shows(same.getWindow().getDecorView(), "暂无数据"));
        Screens.shown(root, "同步推广");
        Screens.shown(root, "编辑");

        Screens.tap(screen.findViewById(R.id.business_house_bottom_promote_tv));
        assertEquals(PromoteHouseActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(screen.findViewById(R.id.ivZalveRio));
        assertEquals(BravaRioImageListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOfficeToLetShowsItsPayment() {
        RentHouseShowActivity office = details("张江 甲级写字楼 整层");
        TestServer.await(() -> Screens.shows(office.getWindow().getDecorView(), "王建国"));
        assertEquals("押三付三", Screens.text(office, R.id.tvZhiFu));
        Screens.tap(office.findViewById(R.id.ivZalveRio));
        Intent poster = Screens.nextStarted(); // its poster reads the rent by the ㎡ that the page shows
        assertEquals("6.0", poster.getStringExtra("totalPrice"));
        assertEquals("元/㎡/天", poster.getStringExtra("uini"));
    }
}
