/*
 * Builds FootprintActivity and IntentionHouseActivity from plain intents through the shared open
 * helper, which resets the server and logs in. Account 13800000001 has seeded footprints and saved
 * searches, while 13800000004 has none and gets the empty labels. One test follows a footprint row
 * to its details intent. Another runs one saved search and deletes another, checking the list and
 * the server's searchRecords after the delete.
 */
package com.vallerex.network.child.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.FootprintActivity;
import com.vallerex.network.child.mine.activity.IntentHouseListActivity;
import com.vallerex.network.child.mine.activity.IntentionHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Opened by their intents (nothing in the tree opens these screens): the footprints, the buildings
 * the broker looked at, a row leading to the building; the intention searches it saved, one
 * searched (the buildings it finds) and one deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintsAndIntentionsTest {

    /**
     * Resets the server, logs in the given phone, then creates, starts and resumes the screen with
     * setup. Login must come first, because the screen's first requests go out as it starts.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String phone) {
        TestServer.reset();
        TestServer.loginAs(phone);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void theFootprintsAreTheBuildingsLookedAtLastSeenFirst() {
        FootprintActivity screen = open(FootprintActivity.class, "13800000001");
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        // Exactly two footprints load, with the most recently viewed first.
        TestServer.await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("临港海湾城", "虹桥璟园"), Screens.column(list, R.id.tvName));

        Screens.tap(Screens.row(list, R.id.tvName, "虹桥璟园"));
        Intent details = Screens.nextStarted();
        // The default 0 makes a missing id extra fail; 2 is the id of 虹桥璟园.
        assertEquals(2, details.getIntExtra("id", 0));
        assertEquals("虹桥璟园", details.getStringExtra("housesTitle"));
    }

    @Test
    public void anAccountThatLookedAtNothingHasNoFootprints() {
        FootprintActivity screen = open(FootprintActivity.class, "13800000004");
        TestServer.await(() -> Screens.shows(screen.getWindow().getDecorView(), "暂无足迹"));
    }

    @Test
    public void anAccountThatSavedNoSearchesHasNoIntentions() {
        IntentionHouseActivity screen = open(IntentionHouseActivity.class, "13800000004");
        TestServer.await(() -> Screens.shows(screen.getWindow().getDecorView(), "暂无意向房源"));
    }

    @Test
    public void anIntentionSearchFindsItsBuildingsAndAnotherIsDeleted() {
        IntentionHouseActivity screen = open(IntentionHouseActivity.class, "13800000001");
        RecyclerView list = screen.findViewById(R.id.child_recycler_view);
        // Three saved searches load, and the next line checks their order by name.
        TestServer.await(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("杭州学区", "浦东刚需", "虹桥改善"), Screens.column(list, R.id.intent_house_name_tv));
        // Rows fill the list's full width.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth()); // rows as wide as the list

        // The find button opens IntentHouseListActivity with the buildings that this search
        // matches, and the search name shows on that screen.
        Screens.tap(Screens.row(list, R.id.intent_house_name_tv, "浦东刚需").findViewById(R.id.intent_house_find_rtv));
        IntentHouseListActivity found = Screens.next();
        RecyclerView buildings = found.findViewById(R.id.child_recycler_view);
        TestServer.await(() -> buildings.getChildCount() == 2);
        assertEquals(Arrays.asList("滨江壹号院", "临港海湾城"), Screens.column(buildings, R.id.today_ce_name));
        Screens.shown(found.getWindow().getDecorView(), "浦东刚需");

        // Delete asks for confirmation first, and the dialog names the search; only
        // basis_dialog_sure goes on with the delete.
        Screens.tap(Screens.row(list, R.id.intent_house_name_tv, "杭州学区").findViewById(R.id.intent_house_delete_rtv));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.shown(confirm, "删除杭州学区？");
        Screens.tap(confirm.findViewById(R.id.basis_dialog_sure));
        // The list reloads without the deleted row, which leaves two.
        TestServer.await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("浦东刚需", "虹桥改善"), Screens.column(list, R.id.intent_house_name_tv));
        // The deleted search had id 2, and no record with that id may remain on the server.
        assertFalse(TestServer.get().data("searchRecords").stream().anyMatch(record -> record.get("id").getAsInt() == 2));
    }
}
