/*
 * Opens the feedback screen from settings and waits for the four feedback types the server sends.
 * The test submits three times: with nothing chosen, with only a type, and with a type and text.
 * The first two are refused with toasts before anything reaches the server. The last is stored
 * with the chosen type, the account and the text.
 */
package com.vallerex.network.child.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.MySettingActivity;
import com.vallerex.network.child.mine.activity.SettingFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.tap;

/**
 * The settings' feedback row opens the feedback screen with the server's feedback types;
 * without a type or words it asks for them, and a feedback with both is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void aFeedbackWithATypeAndWordsIsKeptByTheServer() {
        tap(Screens.mineTab("13800000001").findViewById(R.id.tvSheZhi));
        MySettingActivity settings = Screens.next();
        tap(settings.findViewById(R.id.tv_advice_feedback));
        SettingFeedbackActivity screen = Screens.next();
        RecyclerView types = screen.findViewById(R.id.feedback_recycle);
        // Types come from the server, so the test waits for all four rows before it taps any of
        // them.
        TestServer.await(() -> types.getChildCount() == 4);
        assertEquals("建议反馈", Screens.text(screen, R.id.base_title));

        // With neither a type nor text, the type is asked for first.
        tap(screen.findViewById(R.id.edit_button));
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // The checkbox state updates after the tap, so the test polls it before submitting again.
        tap(types.getChildAt(1));
        TestServer.await(() -> ((CheckBox) types.getChildAt(1).findViewById(R.id.feedback_check)).isChecked());
        tap(screen.findViewById(R.id.edit_button));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server.
        assertTrue(TestServer.get().data("feedbacks").isEmpty());

        ((EditText) screen.findViewById(R.id.feedback_input)).setText("房源列表希望能按地铁站筛选");
        tap(screen.findViewById(R.id.edit_button));
        TestServer.await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject feedback = TestServer.get().data("feedbacks").get(0);
        // The row at position 1 is stored with typeId "2", and accountId "1" is the logged-in
        // account.
        assertEquals("2", feedback.get("typeId").getAsString());
        assertEquals("1", feedback.get("accountId").getAsString());
        assertEquals("房源列表希望能按地铁站筛选", feedback.get("content").getAsString());
    }
}
