/*
 * Logs in through the mine tab, opens the intention list by its route, adds an intention with a
 * price and a remark, and checks the newest clientWills record on the server.
 */
package details.ui.activity;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.model_housing_details.R;

import details.ui.activity.forespeak.AddIntentionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The customer intention list (/details/intention, opened by its route: nothing in the app
 * builds it) adds an intention through /details/add_intention.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentionListTest {

    @Test
    public void theIntentionListAddsACustomersIntention() {
        // Logs in as this broker; the stored intention later carries his accountId, 1.
        Screens.mineTab("13800000001");
        ARouter.getInstance().build("/details/intention").navigation();
        // Screens.next hands back the activity that the route just started.
        IntentionListActivity intentions = Screens.next();
        tap(intentions.findViewById(R.id.mLiAddIntention));
        AddIntentionActivity add = Screens.next();
        assertEquals("意向新增", text(add, R.id.client_will_title_tv));
        ((EditText) add.findViewById(R.id.client_will_price_et)).setText("300");
        ((EditText) add.findViewById(R.id.remark_et)).setText("客户想要两房，预算三百万");
        tap(add.findViewById(R.id.mTvSendOrder));
        // Saving is asynchronous; the screen finishing marks that the server answered.
        TestServer.await(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Takes the newest intention as the last record, so these checks assume that adding
        // appends to the list.
        List<JsonObject> wills = TestServer.get().data("clientWills");
        JsonObject added = wills.get(wills.size() - 1);
        assertEquals(1, added.get("accountId").getAsInt());
        // The list was opened by its route and not from a viewing, and the stored
        // houseInspectionId is 0.
        assertEquals(0, added.get("houseInspectionId").getAsInt());
        // The 300 typed in is stored as a number, and a delta of 0 demands exactly 300.
        assertEquals(300, added.get("purposePrice").getAsDouble(), 0);
        assertEquals("客户想要两房，预算三百万", added.get("content").getAsString());
    }
}
