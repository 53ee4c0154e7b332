/*
 * Checks two lists reached from one listing's details: the same-estate list and the guess-you-like
 * list. The details are opened by their route after the home tab is shown. Each list is awaited
 * until the server's rows arrive, and each must show some titles and leave out another.
 */
package details.ui.activity.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import details.ui.activity.second.BusinessHouseShowActivity;
import testsupport.HomeScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertFalse;

/**
 * A Hangzhou listing's details open the other listings of its estate; "guess you like"
 * opens the listings for sale of every estate.
 */
@RunWith(RobolectricTestRunner.class)
public class SameEstateListTest {

    @After
    public void forgetTheLocation() {
        // The stub.location system property would persist into later tests in the same JVM, so it
        // is cleared after each one.
        System.clearProperty("stub.location");
    }

    @Test
    public void theDetailsOpenTheOtherListingsOfTheEstateAndTheGuessYouLikeList() {
        // a Hangzhou listing's details, opened by their route as the home feed's rows open them
        HomeScreens.openHomeTab();
        ARouter.getInstance().build("/details/business_house_show").withInt("showType", 1)
                .withInt("releaseId", 5).withLong("houseId", 1005).navigation();
        BusinessHouseShowActivity details = Screens.openNext(BusinessHouseShowActivity.class);
        // The lister's name appearing marks that the detail request has been answered, before the
        // same-estate entry is tapped.
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "李晓梅"));

        Screens.tap(details.findViewById(R.id.business_house_detail_same_estate_ll));
        SameEstateListActivity estate = Screens.openNext(SameEstateListActivity.class);
        RecyclerView same = estate.findViewById(R.id.community_list_rv);
        TestServer.await(() -> Screens.shows(same, "文鼎苑 三房 南北通透") && Screens.shows(same, "文鼎苑 一房 低总价"));
        // Checked only after the await, so the list has loaded and this title is truly left out,
        // not merely not yet shown.
        assertFalse(Screens.shows(same, "西湖区 学区两房"));

        // The details screen is still alive behind the estate list, so its guess-you-like entry
        // can be tapped directly.
        Screens.tap(details.findViewById(R.id.business_house_details_guess_you_like_tv));
        GuessYouLikeListActivity guess = Screens.openNext(GuessYouLikeListActivity.class);
        RecyclerView liked = guess.findViewById(R.id.community_list_rv);
        TestServer.await(() -> Screens.shows(liked, "世纪公园 精装三房 南北通透"));
        Screens.shown(guess.getWindow().getDecorView(), "猜你喜欢");
        assertFalse(Screens.shows(liked, "陆家嘴 两室一厅 拎包入住"));
    }
}
