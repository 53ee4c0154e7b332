/*
 * Drives one end-to-end Robolectric scenario against the in-process test server. A booker's
 * viewing page leads to the confirm-order screen. A photo is added through the choice dialog and a
 * returned Matisse selection, and a note and door number are sent. The test then reads the stored
 * booking and the newest viewing log back, and fetches the log's photo URL to prove the uploaded
 * bytes arrived. The same URL must then appear on the read-only record screen reopened from the
 * viewing's record list.
 */
package details.ui.activity.forespeak;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.model_housing_details.R;
import com.zhihu.matisse.Matisse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;
import testsupport.TestServer;
import testsupport.Viewings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The booker of a confirmed viewing confirms it was viewed, with a photo and a note
 * (/details/forespeak/confirm_order), then opens that record from the viewing's log.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseConfirmOrderTest {

    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards, so the
     * picture file written below does not outlive the run.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();

    /**
     * Relies on the confirm step appending the newest entry last; on an empty list get(size() - 1)
     * throws IndexOutOfBoundsException and the test fails.
     */
    private static JsonObject lastLog() {
        List<JsonObject> logs = TestServer.get().data("viewingLogs");
        return logs.get(logs.size() - 1);
    }

    @Test
    public void theBookerConfirmsTheViewingWithAPhotoAndANoteThenViewsTheRecord() throws Exception {
        HouseForespeakActivity viewing = Viewings.viewing("13800000001", "陈国平");
        // The bottom button only reads 看房确认 once the viewing's details have come back from the
        // server, so tapping before this wait could miss the confirm action.
        TestServer.await(() -> text(viewing, R.id.mTvBottomSure).equals("看房确认"));
        tap(viewing.findViewById(R.id.mTvBottomSure));
        HouseConfirmOrderActivity confirm = Screens.next();
        assertEquals("西湖区文三路200号 小区门口", text(confirm, R.id.house_forespeak_location_tv));

        RecyclerView photos = confirm.findViewById(R.id.mImgRecyclerView);
        // The photo grid is filled asynchronously; its first cell must be laid out before it can
        // be tapped.
        TestServer.await(() -> photos.findViewHolderForAdapterPosition(0) != null);
        tap(photos.findViewHolderForAdapterPosition(0).itemView);
        // The dialog's option view has an id from the utils library; tapping it starts the picker
        // activity whose intent is answered below.
        tap(ShadowDialog.getLatestDialog().findViewById(lmy.com.utilslib.R.id.sex_man_tv));
        File picture = local.newFile("viewing.jpg");
        Files.write(picture.toPath(), "shop front".getBytes(StandardCharsets.UTF_8));
        // Robolectric runs no picker, so receiveResult hands the started intent back with
        // RESULT_OK and a one-path selection list, as the picker would.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                        new ArrayList<>(List.of(picture.getPath()))));
        // With the single path returned, the adapter reports 2 items.
        assertEquals(2, photos.getAdapter().getItemCount());
        ((TextView) confirm.findViewById(R.id.mEtFeedback)).setText("客户满意，考虑下定");
        ((TextView) confirm.findViewById(R.id.mEtHouseNum)).setText("2-301");
        tap(confirm.findViewById(R.id.mTvSendOrder));
        // The screen finishes only after the server accepts the submission.
        TestServer.await(confirm::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Index 1 is the second seeded booking, the one this viewing shows; confirmation moves its
        // inspectionStatus to 5.
        JsonObject booking = TestServer.get().data("houseBookings").get(1);
        assertEquals(5, booking.get("inspectionStatus").getAsInt());
        assertEquals("2-301", booking.get("doorNum").getAsString());
        JsonObject log = lastLog();
        assertEquals("客户满意，考虑下定", log.get("content").getAsString());
        String url = log.get("picPath1").getAsString();
        // The URL is served by the test server, so reading it back compares the stored upload with
        // the bytes written above.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("shop front", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // The viewing, opened again, lists the confirmation; its record shows the photo.
        HouseForespeakActivity viewed = Screens.start(viewing.getIntent());
        RecyclerView records = viewed.findViewById(R.id.mRecordRecycler);
        TestServer.await(() -> records.findViewHolderForAdapterPosition(0) != null);
        View details = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTvCheckDetails);
        assertEquals(View.VISIBLE, details.getVisibility());
        tap(details);
        HouseConfirmOrderActivity record = Screens.next();
        // The record shows exactly the uploaded URL and nothing else, so its image list equals a
        // one-element list.
        assertEquals(List.of(url), ((BaseQuickAdapter<?, ?>) ((RecyclerView) record.findViewById(R.id.mImgRecyclerView))
                .getAdapter()).getData());
        // The send button is hidden and the feedback field disabled, which is what makes the
        // record read-only.
        assertEquals(View.GONE, record.findViewById(R.id.mTvSendOrder).getVisibility());
        assertTrue(!record.findViewById(R.id.mEtFeedback).isEnabled());
        assertEquals("2-301", text(record, R.id.mEtHouseNum));
    }
}
