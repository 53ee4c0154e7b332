/*
 * Drives the report detail screen for report 4 into its documents list and on to the upload screen
 * against the TestServer. It checks the one seeded document row, the toast for a missing picture
 * and the floor-plan picker filled from the server. It then checks that a submitted document with
 * a picked file ends up in the server's "attachments" data with a picture that can be fetched
 * back. A second test opens the upload screen directly with status 5 and checks that only the
 * content field shows. Each test resets the server and logs in first, so it starts from the seeded
 * data.
 */
package com.vallerex.network.child.notice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.vallerex.network.child.R;
import com.vallerex.network.child.notice.activity.CheckVoucherActivity;
import com.vallerex.network.child.notice.activity.ReportedDetailsActivity;
import com.vallerex.network.child.notice.activity.UploadDocumentsActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A report's documents, opened by the report detail's "查看凭证" (/child/look/documents),
 * and uploading one (/child/upload/documents) with its picture through the upload stand-in; a
 * 带看 one asks for no floor plan, room or price.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * A fresh folder for each test holds the file handed to the upload screen as the gallery pick;
     * JUnit removes it after the test.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();


    /**
     * Reads the server's attachment records again on each call and keeps those of report 4 in
     * stored order, so a call made after the upload also sees the appended record.
     */
    private static List<JsonObject> documents() {
        return TestServer.get().data("attachments").stream()
                .filter(document -> document.get("buildingReportId").getAsInt() == 4).collect(Collectors.toList());
    }

    @Test
    public void theReportsDocumentsShowAndANewOneGoesUpWithItsPicture() throws Exception {
        // The reset comes before the login, so the logged-in account and report 4 both come from
        // freshly seeded data.
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ReportedDetailsActivity detail = Robolectric.buildActivity(ReportedDetailsActivity.class,
                new Intent().putExtra("reportId", 4)).setup().get();
        // The documents button only becomes visible once the report has loaded, so a tap made
        // earlier would land on a hidden view.
        TestServer.await(() -> detail.findViewById(R.id.look_look_report_tv).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.look_look_report_tv));
        CheckVoucherActivity documents = Screens.next();
        RecyclerView list = documents.findViewById(R.id.check_voucher_recycler);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits both for the one row's data and for its view holder;
        // findViewHolderForAdapterPosition returns null until the row is laid out, and the next
        // line would then throw.
        TestServer.await(() -> rows.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("签约凭证", ((TextView) row.findViewById(R.id.voucher_type)).getText().toString());
        assertEquals("2号楼801", ((TextView) row.findViewById(R.id.check_voucher_room_number)).getText().toString());
        assertEquals("C户型 两室两厅 78㎡", ((TextView) row.findViewById(R.id.check_voucher_house_type)).getText().toString());

        // The title bar's right-hand text, from the shared utilslib layout, is what opens the
        // upload screen.
        tap(documents.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        UploadDocumentsActivity upload = Screens.next();
        // Submitting before any picture is chosen is tried first, and only the resulting toast is
        // asserted.
        tap(upload.findViewById(R.id.upload_documents_submit_tv));
        assertEquals("请选择凭证图片", ShadowToast.getTextOfLatestToast());

        // A one-element array lets the lambda hand the dialog out, because captured locals must be
        // effectively final.
        ShadowAlertDialog[] picker = new ShadowAlertDialog[1];
        TestServer.await(() -> { // the types come from the server as the screen opens
            // Each pass taps the type field again and reads the newest dialog, so an early tap
            // that showed an empty list is retried until the items arrive.
            tap(upload.findViewById(R.id.upload_documents_type_tv));
            picker[0] = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            return picker[0].getItems().length > 0;
        });
        ShadowAlertDialog types = picker[0];
        assertArrayEquals(new CharSequence[]{"A户型 三室两厅 89㎡", "B户型 四室两厅 143㎡", "C户型 两室两厅 78㎡"}, types.getItems());
        // Index 1 picks the second entry, "B户型 四室两厅 143㎡"; the stored record is later expected to
        // carry buildingModelTypeId 2.
        types.clickOnItem(1);
        ((EditText) upload.findViewById(R.id.upload_documents_room_edt)).setText("2号楼1503");
        ((EditText) upload.findViewById(R.id.upload_documents_price_edt)).setText("3100000");
        File picture = local.newFile("contract.jpg");
        Files.write(picture.toPath(), "signed contract".getBytes(StandardCharsets.UTF_8));
        // Matisse hands its selection back as an ArrayList of paths, so the single path is wrapped
        // in one.
        ArrayList<String> picked = new ArrayList<>(List.of(picture.getPath()));
        RecyclerView tiles = upload.findViewById(R.id.upload_documents_recycler);
        // The first tile must be laid out before it can be tapped; the tap starts the picker
        // activity whose intent is read next.
        TestServer.await(() -> tiles.findViewHolderForAdapterPosition(0) != null);
        tap(tiles.findViewHolderForAdapterPosition(0).itemView);
        // Returns the picked path to the screen's onActivityResult as if the file had been chosen
        // in Matisse.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // After one picture the grid holds two items, the picture and one more tile.
        assertEquals(2, tiles.getAdapter().getItemCount());
        tap(upload.findViewById(R.id.upload_documents_submit_tv));
        // The screen finishes itself once submitting succeeds, so waiting for isFinishing marks
        // the end of the request chain.
        TestServer.await(upload::isFinishing);

        assertEquals(2, documents().size());
        // Index 1 is the new record, which comes after the seeded one.
        JsonObject added = documents().get(1);
        // The text typed into the room field is stored under buildingModelName.
        assertEquals("2号楼1503", added.get("buildingModelName").getAsString());
        assertEquals(2, added.get("buildingModelTypeId").getAsInt());
        assertEquals(9, added.get("status").getAsInt());
        String url = added.getAsJsonArray("buildingReportLogAttach")
                .get(0).getAsJsonObject().get("url").getAsString();
        // Fetching the stored URL shows that the file's bytes reached the server, and not just a
        // record naming them.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("signed contract", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertFalse(url.isEmpty());
    }

    @Test
    public void aViewingsDocumentAsksForNoFloorPlanRoomOrPrice() { // 带看 (4): a stage outside 认筹 to 签约
        TestServer.reset();
        TestServer.loginAs("13800000001");
        UploadDocumentsActivity upload = Robolectric.buildActivity(UploadDocumentsActivity.class,
                new Intent().putExtra("mediaId", 3).putExtra("status", 5).putExtra("rId", 3)).setup().get();
        for (int id : new int[]{R.id.upload_documents_type_tv, R.id.upload_documents_room_edt, R.id.upload_documents_price_edt}) {
            // isShown is false when the view or any of its ancestors is not visible, so a hidden
            // parent row also makes this pass.
            assertFalse(upload.findViewById(id).isShown());
        }
        assertTrue(upload.findViewById(R.id.upload_documents_content_edt).isShown());
    }
}
