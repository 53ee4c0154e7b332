/*
 * Resets the test server, logs in, and opens a chat through ChatTest. It posts a location message
 * for account 2 and group 4 straight to the server's chatSendMsn, then waits until the list has a
 * row at adapter position 2. Tapping that row's map area launches the location screen, which is
 * then built and set up with Robolectric from the launched intent.
 */
package com.zenbemex.activity;

import android.support.v7.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.taltanor.ui.activity.ChatSecretMessageActivity;
import com.taltanor.ui.activity.ChatTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.startedNext;
import static testsupport.Screens.tap;

/** A location message of a chat opens that place on the map, marked. */
@RunWith(RobolectricTestRunner.class)
public class UserLocationTest {

    @Test
    public void aLocationMessageOpensThePlace() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ChatSecretMessageActivity chat = ChatTest.openChat();
        RecyclerView list = chat.findViewById(com.taltanor.R.id.recycle_view);
        JsonObject place = new JsonObject();
        place.addProperty("accountId", 2);
        place.addProperty("groupId", 4);
        place.addProperty("targetType", "6");
        // The coordinates are sent as strings, and the location screen must turn them into the
        // doubles checked below.
        place.addProperty("address", "浦东新区芳甸路100弄");
        place.addProperty("lat", "31.216");
        place.addProperty("lng", "121.553");
        // The send must answer with code 1 before the test waits for the new row.
        assertEquals(1, TestServer.post("chatSendMsn", place).get("code").getAsInt());
        TestServer.await(() -> list.findViewHolderForAdapterPosition(2) != null);

        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(com.taltanor.R.id.group_map_content));
        // The tap only records the launched intent, so the screen is built and set up here from
        // that intent.
        UserLocationActivity map = Robolectric.buildActivity(UserLocationActivity.class, startedNext()).setup().get();
        assertEquals(31.216, map.latLng.latitude, 1e-9);
        assertEquals(121.553, map.latLng.longitude, 1e-9);
        // the place is marked, though the nearby search found nothing around it
        TestServer.await(() -> map.mMapView.getMap().getOverlays().size() == 1);
        // The single overlay is a marker at the message's latitude, 31.216.
        assertEquals(31.216, ((Marker) map.mMapView.getMap().getOverlays().get(0)).getPosition().latitude, 1e-9);
    }
}
