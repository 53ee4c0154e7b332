/*
 * Opens the promote tab on the listings hub's first page and taps 查看合作 on a row. It waits until
 * the cooperation list shows two brokers in order and checks the promotion's commission text, then
 * taps one broker's 咨询 and inspects the chat intent it starts.
 */
package details.ui.activity.house_manage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.model_housing_details.R;
import com.taltanor.ui.activity.ChatSecretMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.HouseManageScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.column;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * 查看合作 on a promoted listing lists the brokers who cooperate on it, with the commission
 * terms of the promotion; 咨询 opens the chat with that broker.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCooperationListTest {

    @Test
    public void theCooperatingBrokersAreListedAndOneIsConsulted() {
        RecyclerView houses = HouseManageScreens.hubList(1, R.id.house_manage_promote_ll);
        HouseManageScreens.tapOnRow(houses, Arrays.asList("联洋花园"), R.id.de_adapter_house_check_cooperation);
        CheckCooperationListActivity requests = Screens.openNext(CheckCooperationListActivity.class);
        RecyclerView brokers = requests.findViewById(R.id.cooperation_list_rv);
        // The list loads asynchronously; the equality also fixes the order of the rows.
        TestServer.await(() -> Arrays.asList("李晓梅", "赵磊").equals(column(brokers, R.id.adapter_check_cooperation_name_tv)));
        assertEquals("房源方收取40%佣金", text(requests, R.id.cooperation_describe_tv));

        tap(Screens.row(brokers, R.id.adapter_check_cooperation_name_tv, "李晓梅").findViewById(R.id.adapter_check_cooperation_consult_tv));
        Intent chat = Screens.nextStarted();
        assertEquals(ChatSecretMessageActivity.class.getName(), chat.getComponent().getClassName());
        // 0 is only the fallback for a missing extra, so 2 confirms the chat targets that broker's
        // account.
        assertEquals(2, chat.getIntExtra("otherAccountId", 0));
    }
}
