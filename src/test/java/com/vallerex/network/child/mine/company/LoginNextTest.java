package com.vallerex.network.child.mine.company;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.CompanyCertificationActivity;
import com.vallerex.network.child.mine.activity.LoginNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;

/**
 * After a company login (its route, which nothing in the tree builds): "联系客服" opens the
 * account's customer-service chat with the service account (not a private chat with a broker),
 * made on first use and the same one after; "查询公司" opens the
 * company registration.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNextTest {

    private static LoginNextActivity open() {
        ARouter.getInstance().build("/child/company").navigation();
        return openNext(LoginNextActivity.class);
    }

    @Test
    public void theCompanyContactsCustomerServiceOrQueriesItsCompany() {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        LoginNextActivity screen = open();
        tap(screen.findViewById(R.id.customer_service_tv));
        Intent chat = Screens.nextStarted();
        int groupId = chat.getIntExtra("groupId", 0);
        JsonObject group = TestServer.get().store().find("chatGroups", "id", "" + groupId);
        assertEquals(3, group.get("groupType").getAsInt());
        assertEquals("[2,6]", group.getAsJsonArray("memberIds").toString()); // with the service account, not her chat with 王建国
        assertEquals("联系客服", chat.getStringExtra("title"));

        tap(screen.findViewById(R.id.customer_service_tv));
        assertEquals(groupId, Screens.nextStarted().getIntExtra("groupId", 0));

        tap(screen.findViewById(R.id.company_certification_tv));
        openNext(CompanyCertificationActivity.class);
    }
}
