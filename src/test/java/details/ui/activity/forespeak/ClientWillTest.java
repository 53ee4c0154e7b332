/*
 * After a viewing, the house-side broker opens the client intentions, adds his side's intention
 * and then changes it. Each step is checked on screen and in the server's clientWills and
 * houseBookings data. The list is held through an ActivityController, so it can be paused and
 * resumed to reload after the add.
 */
package details.ui.activity.forespeak;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.model_housing_details.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;
import testsupport.Viewings;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * After a viewing the house's broker opens the client intentions (/details/forespeak/client_will_list),
 * adds its side's intention (/details/forespeak/client_will) and changes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientWillTest {

    /**
     * Reads the server's clientWills on each call, so later calls see the added and changed
     * records.
     */
    private static List<JsonObject> wills() {
        return TestServer.get().data("clientWills");
    }

    @Test
    public void theHousesBrokerAddsItsIntentionAndChangesIt() {
        HouseForespeakActivity viewing = Viewings.viewing("13800000001", "房源方", "郑琳");
        // The bottom button reads 客户意向 only after the viewing has loaded; tapping it earlier could
        // run another action.
        TestServer.await(() -> text(viewing, R.id.mTvBottomCancle).equals("客户意向"));
        tap(viewing.findViewById(R.id.mTvBottomCancle));
        // Builds the list from the intent the viewing started and keeps the controller, so the
        // test can pause and resume the list later to make it reload.
        ActivityController<ClientWillListActivity> opened =
                Robolectric.buildActivity(ClientWillListActivity.class, Screens.startedNext()).setup();
        ClientWillListActivity list = opened.get();
        RecyclerView rows = list.findViewById(R.id.client_will_list_rv);
        // At first the list holds one intention from the client's side, with no update button on
        // it.
        TestServer.await(() -> Screens.column(rows, R.id.client_will_item_state_tv).equals(List.of("客源方")));
        assertEquals(List.of("560.0万"), Screens.column(rows, R.id.client_will_item_purpose_price_tv));
        assertEquals(List.of(), Screens.column(rows, R.id.client_will_item_update_tv));

        tap(list.findViewById(R.id.de_activity_client_will_add_ll));
        ClientWillActivity add = Screens.next();
        assertEquals("意向新增", text(add, R.id.client_will_title_tv));
        tap(add.findViewById(R.id.mTvSendOrder));
        // Saving without a price is refused with a toast, and the form stays open.
        assertEquals("请输入意向价格", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.client_will_price_et)).setText("540");
        ((EditText) add.findViewById(R.id.down_payment_price_et)).setText("165");
        tap(add.findViewById(R.id.signing_time_tv));
        // Confirms the date dialog with whatever date it preselects.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.data_dialog_sure));
        ((EditText) add.findViewById(R.id.remark_et)).setText("客户要求月底前签约");
        tap(add.findViewById(R.id.mTvSendOrder));
        TestServer.await(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The new intention is the second record, after the existing one, and is stored with type
        // 2.
        JsonObject added = wills().get(1);
        assertEquals(2, added.get("type").getAsInt());
        assertEquals(540, added.get("purposePrice").getAsDouble(), 0);
        assertEquals("客户要求月底前签约", added.get("content").getAsString());
        // Adding the intention moves the booking at index 6 to inspectionStatus 6.
        assertEquals(6, TestServer.get().data("houseBookings").get(6).get("inspectionStatus").getAsInt());

        // Pausing and resuming the list makes it load again, so the new row appears.
        opened.pause().resume();
        TestServer.await(() -> Screens.column(rows, R.id.client_will_item_state_tv).size() == 2);
        // Once this side has an intention, the add button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.de_activity_client_will_add_ll).getVisibility());
        // Row 1 is this broker's own intention, and its update button opens the form in change
        // mode.
        tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.client_will_item_update_tv));
        ClientWillActivity change = Screens.next();
        assertEquals("意向修改", text(change, R.id.client_will_title_tv));
        // The change form is filled from the stored price, shown as a double: 540 appears as
        // 540.0.
        assertEquals("540.0", text(change, R.id.client_will_price_et));
        ((EditText) change.findViewById(R.id.client_will_price_et)).setText("530");
        tap(change.findViewById(R.id.mTvSendOrder));
        TestServer.await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(530, wills().get(1).get("purposePrice").getAsDouble(), 0);
        // Still two records: a change updates the intention in place and does not add a new one.
        assertEquals(2, wills().size());
    }
}
