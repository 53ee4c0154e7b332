package com.vallerex.network.child.liaotianloupan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltanor.ui.activity.ChatSecretMessageActivity;
import com.taltanor.ui.activity.ChatTest;
import com.vallerex.network.child.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.huselist.MyBaseFragment;
import testsupport.Screens;
import testsupport.TestServer;

import static com.taltanor.ui.activity.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

/**
 * The listing picker as a chat's "楼盘" button opens it: the company's contracted buildings
 * in the chosen city, the broker's second-hand and rental listings; the picked one goes to the
 * chat as a card; its back arrow leaves without one.
 */
@RunWith(RobolectricTestRunner.class)
public class ListingPickerTest {

    /** The tick box of the row that shows the given name, in the list of the tab tapped first. */
    private static View tickOf(LiaoTianHistoryHouseListActivity picker, int tab, MyBaseFragment page, String name) {
        tap(picker.findViewById(tab));
        ViewPager pager = picker.findViewById(R.id.collect_smart_view_pager);
        TestServer.await(() -> { // the page slides in as frames are drawn
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        RecyclerView list = page.mainView.findViewById(R.id.mRecyclerview);
        return Screens.row(list, R.id.tvName, name).findViewById(R.id.ivCheck);
    }

    private static LiaoTianHistoryHouseListActivity openPicker(ChatSecretMessageActivity chat, Intent[] route) {
        tap(chat.findViewById(com.taltanor.R.id.msg_add_more));
        tap(chat.findViewById(com.taltanor.R.id.chat_release_building_tv));
        route[0] = startedNext();
        LiaoTianHistoryHouseListActivity picker = Robolectric.buildActivity(LiaoTianHistoryHouseListActivity.class,
                route[0]).setup().get();
        TestServer.await(() -> picker.houseListFragment1.allList.size() == 2
                && picker.houseListFragment2.allList.size() == 2 && picker.houseListFragment3.allList.size() == 2);
        return picker;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a chip too wide for its row shows cut
    public void aPickedListingGoesToTheChatAsACard() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        InitApplication.cityId = 1; // Shanghai, as the home tab chose it: the contract in Hangzhou is left out
        ChatSecretMessageActivity chat = ChatTest.openChat();
        RecyclerView history = chat.findViewById(com.taltanor.R.id.recycle_view);
        Intent[] route = new Intent[1];
        LiaoTianHistoryHouseListActivity picker = openPicker(chat, route);

        assertEquals(picker.findViewById(R.id.ivBack).getTop(), picker.findViewById(R.id.tvRightTitle).getTop()); // one title row
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.llTab22).getVisibility()); // only the first tab underlined
        tap(picker.findViewById(R.id.tvRightTitle));
        assertEquals("还未选择房源", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        View building = tickOf(picker, R.id.llTab1, picker.houseListFragment1, "滨江壹号院");
        Screens.whole(Screens.rowOf(building), "住宅", "地铁沿线", "品牌开发商", "精装交付");
        tap(building);
        View tick = tickOf(picker, R.id.llTab2, picker.houseListFragment2, "静安寺 临街旺铺");
        assertEquals(tick.getWidth(), tick.getHeight()); // a box beside the listing
        assertEquals("1200万", ((TextView) Screens.rowOf(tick).findViewById(R.id.tvAllprice)).getText().toString());
        Screens.whole(Screens.rowOf(tick), "人流密集"); // its features, from the listing's tags
        tap(tick);
        tap(picker.findViewById(R.id.tvRightTitle));
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(route[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        TestServer.await(() -> texts(history).endsWith("好的，明天见|现租约在|"));
        List<JsonObject> stored = TestServer.get().data("chatMessages");
        JsonObject card = stored.get(stored.size() - 1);
        assertEquals(7, card.get("targetType").getAsInt());
        assertEquals(3, card.get("targetId").getAsInt());
        assertEquals("静安寺 临街旺铺", card.get("name").getAsString());
        assertEquals("二手房", card.get("saleType").getAsString());
        assertEquals("1200万", card.get("totalPrice").getAsString());
        Screens.shown(history, "1200万"); // on the card in the chat
    }

    @Test
    public void backLeavesThePickerWithoutAListing() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        Intent[] route = new Intent[1];
        LiaoTianHistoryHouseListActivity picker = openPicker(ChatTest.openChat(), route);
        tap(picker.findViewById(R.id.ivBack));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
