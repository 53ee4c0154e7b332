/*
 * Tests the real-name screen opened through its ARouter path, for two seeded accounts. Account
 * 13800000002 starts refused. The test sees the reason, replaces the ID photo through an activity
 * result, enters an ID number and resends. For the approved account 13800000001, the title shows
 * the certified state and the submit button is hidden. The stored userApplications record is read
 * under the store's lock.
 */
package com.vallerex.network.child.mine.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.RealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.TestServer;

import static com.vallerex.network.child.mine.company.CompanyCertificationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;

/**
 * Real-name certification, as the personal data screen opens it: a refused application shows
 * its reason; a new ID card photo sends it again for review. An approved one can't be changed.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private static RealNameActivity open() {
        ARouter.getInstance().build("/child/new/real_certification").navigation();
        return openNext(RealNameActivity.class);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefusedBrokerSendsANewIdCardPhoto() throws IOException {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        RealNameActivity screen = open();
        // The title and reason come from a load after the screen opens, so the title is awaited
        // before the fields are asserted.
        TestServer.await(() -> "实名认证(审核未通过)".equals(shown(screen, R.id.base_title)));
        assertEquals("认证失败理由：身份证照片模糊", shown(screen, R.id.real_name_reason));
        assertEquals("李晓梅", shown(screen, R.id.real_name_edt));

        // The tap starts an activity for a result. The photo file only has to exist by the time
        // the result is delivered with its path.
        tap(screen.findViewById(R.id.real_name_head_img));
        File card = new File(Environment.getExternalStorageDirectory(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(card)) {
            out.write("id card photo".getBytes());
        }
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The returned Intent passes the file's path in the image_path extra, with result code 18.
        shadowOf(screen).receiveResult(camera, 18, new Intent().putExtra("image_path", card.getPath()));
        type(screen, R.id.real_name_id_number_edt, "33010619900202345X");
        tap(screen.findViewById(R.id.real_name_submit_tv));
        TestServer.await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent;
        synchronized (TestServer.get().store()) {
            sent = TestServer.get().store().find("userApplications", "accountId", "2");
        }
        assertEquals("1", sent.get("status").getAsString());
        assertEquals("33010619900202345X", sent.get("idcardNo").getAsString());
        // The stored idcard holds a URL under the server's files/ path, not the local path, so the
        // photo was uploaded before the application was sent.
        assertTrue(sent.get("idcard").getAsString().startsWith(TestServer.get().baseUrl() + "files/"));
    }

    @Test
    public void anApprovedCertificationCannotBeChanged() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        RealNameActivity screen = open();
        TestServer.await(() -> "实名认证(已认证)".equals(shown(screen, R.id.base_title)));
        // isShown is false when the button or any of its parents is not visible.
        assertFalse(screen.findViewById(R.id.real_name_submit_tv).isShown()); // nothing to send again
    }
}
