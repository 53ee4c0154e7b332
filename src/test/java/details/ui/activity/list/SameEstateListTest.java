package details.ui.activity.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.model_housing_details.R;
import com.vallerex.network.broker.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import details.ui.activity.second.BusinessHouseShowActivity;
import details.ui.activity.second.SecondHouseListActivity;
import testsupport.HomeScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertFalse;

/**
 * J093: a Hangzhou listing's details open the other listings of its estate; "guess you like"
 * opens the listings for sale of every estate.
 */
@RunWith(RobolectricTestRunner.class)
public class SameEstateListTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theDetailsOpenTheOtherListingsOfTheEstateAndTheGuessYouLikeList() {
        System.setProperty("stub.location", "30.2741,120.1551,杭州市,西湖区");
        TestServer.reset();
        TestServer.loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = HomeScreens.homeTab(main).findViewById(com.valdalia.R.id.home_page_menu_recycle_view);
        TestServer.await(() -> Screens.shows(menu, "二手房"));
        Screens.rowOf(Screens.shown(menu, "二手房")).performClick();
        SecondHouseListActivity list = Screens.openNext(SecondHouseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.second_house_list_rv);
        TestServer.await(() -> Screens.shows(rows, "西湖区 学区两房"));
        Screens.tap(Screens.rowOf(Screens.shown(rows, "西湖区 学区两房")));
        BusinessHouseShowActivity details = Screens.openNext(BusinessHouseShowActivity.class);
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "李晓梅"));

        Screens.tap(details.findViewById(R.id.business_house_detail_same_estate_ll));
        SameEstateListActivity estate = Screens.openNext(SameEstateListActivity.class);
        RecyclerView same = estate.findViewById(R.id.community_list_rv);
        TestServer.await(() -> Screens.shows(same, "文鼎苑 三房 南北通透") && Screens.shows(same, "文鼎苑 一房 低总价"));
        assertFalse(Screens.shows(same, "西湖区 学区两房"));

        Screens.tap(details.findViewById(R.id.business_house_details_guess_you_like_tv));
        GuessYouLikeListActivity guess = Screens.openNext(GuessYouLikeListActivity.class);
        RecyclerView liked = guess.findViewById(R.id.community_list_rv);
        TestServer.await(() -> Screens.shows(liked, "世纪公园 精装三房 南北通透"));
        Screens.shown(guess.getWindow().getDecorView(), "猜你喜欢");
        assertFalse(Screens.shows(liked, "陆家嘴 两室一厅 拎包入住"));
    }
}
