/*
 * Drives the house info editor end to end under Robolectric. It opens the managed house's details
 * and taps their edit image to reach the info screen. There it changes the key status through the
 * server-fed picker dialog, types a record number, picks no mortgage and saves. It then checks the
 * toast and the houseDetails record that the test server stored for house 1.
 */
package details.ui.activity.house_manage;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.model_housing_details.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The managed house's 编辑 opens its house info with what it holds; a choice from the
 * server's lists, a typed record number and 无抵押 are saved to the house's details.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadHouseInfoTest {

    @Test
    public void theHouseInfoIsChangedAndSaved() {
        HouseManageDetailActivity house = HouseManageDetailTest.openTheManagedHouse().get();
        tap(house.findViewById(R.id.house_manage_detail_editor_img));
        UploadHouseInfoActivity info = Screens.openNext(UploadHouseInfoActivity.class);
        // The editor starts from the house's stored values; 独家 is never edited here, so the save
        // must carry it through unchanged.
        assertEquals("独家", text(info, R.id.house_info_house_state_tv));
        assertEquals("自有钥匙", text(info, R.id.house_info_house_key_tv));

        // The tap is retried until the picker dialog carries its 完成 button, because the key list
        // comes from the server first.
        TestServer.await(() -> {
            tap(info.findViewById(R.id.house_info_house_key_tv));
            return ShadowDialog.getLatestDialog().findViewById(R.id.select_shop_type_complete_tv) != null;
        });
        // Confirming without turning the wheel takes the wheel's current entry, which the next
        // check expects to be 借钥匙.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_shop_type_complete_tv));
        assertEquals("借钥匙", text(info, R.id.house_info_house_key_tv));
        ((EditText) info.findViewById(R.id.house_info_record_id_et)).setText("沪房备2026-0001");
        tap(info.findViewById(R.id.house_info_not_mortgage_rb));
        tap(info.findViewById(R.id.house_info_save_tv));

        // Saving is asynchronous, so the toast and the store are read only after the screen
        // finishes.
        TestServer.await(info::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject details = TestServer.get().store().find("houseDetails", "houseId", "1");
        assertEquals("借钥匙", details.get("keyStatus").getAsString());
        assertEquals("沪房备2026-0001", details.get("recordNo").getAsString());
        assertEquals("独家", details.get("type").getAsString());
        assertFalse(details.get("loan").getAsBoolean());
    }
}
