/*
 * Drives the contract screen under Robolectric against the test server and checks both what the
 * screen shows and the server's contracts store. Each test reaches ContractActivity a different
 * way: the building details' button, a row of the cooperation list opened by its route, or the
 * contract route itself with an administrator extra. Every test waits for the state text before
 * acting, because the contract loads after the screen opens. contract() reads back the one record
 * for company 1 and building group 2 that the assertions inspect.
 */
package details.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.model_housing_details.R;
import com.zhihu.matisse.Matisse;

import org.junit.After;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.mine.activity.BuildingCooperationActivity;

import details.ui.HousingDetailsActivity2;
import lmy.com.utilslib.app.InitApplication;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details' "我要合作" of a building the company does not cooperate on opens its contract:
 * unsigned, it is signed with a channel contact picked in the dialog (none picked is refused), then
 * the signed contract's photo goes up through the upload stand-in. A developer's row of the
 * cooperation list (/child/new/development, by its route) opens the company's signed contract; a
 * company that an administrator invited signs by confirming alone, with no contact.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    /**
     * Gives each test a fresh directory that is removed afterwards; the picture handed to the
     * upload is written inside it.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();

    /**
     * Clears the stub.location system property after each test, so a value left by one test does
     * not carry into the next test run in the same JVM.
     */
    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    /**
     * Returns the first stored contract with companyId 1 and buildingGroupId 2, or null if there
     * is none; the signing tests read memberId from this record.
     */
    private static JsonObject contract() {
        return TestServer.get().store().list("contracts").stream()
                .filter(c -> c.get("companyId").getAsInt() == 1 && c.get("buildingGroupId").getAsInt() == 2)
                .findFirst().orElse(null);
    }

    @Test
    public void anUnsignedContractIsSignedWithAContactAndItsPhotoUploaded() throws Exception {
        HousingDetailsActivity2 details = Screens.buildingDetails("虹桥璟园");
        // Polls until the bottom button reads 我要合作 before tapping it, because the details fill in
        // from the server after the screen opens.
        TestServer.await(() -> Screens.text(details, R.id.reporting_customer_tv).equals("我要合作"));
        Screens.tap(details.findViewById(R.id.reporting_customer_tv));
        ContractActivity screen = Screens.openNext(ContractActivity.class);
        TestServer.await(() -> Screens.text(screen, R.id.contract_state_tv).equals("未签约"));

        Screens.tap(screen.findViewById(R.id.contract_sign_tv));
        // Signing opens the contact dialog asynchronously; waiting until it is showing keeps the
        // next line from taking an older dialog or null.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.getWindow().getDecorView();
        // Confirming with no contact picked must be refused with a toast, so this is checked
        // before any row is chosen.
        Screens.tap(dialog.findViewById(R.id.butt_man_ensure));
        assertEquals("请选择对接人", ShadowToast.getTextOfLatestToast());
        Screens.shown(picker, "林对接");
        // Tapping the row that holds the contact's name selects that contact; ensure then opens
        // the confirmation, and ensure_yes commits the signing.
        Screens.tap(Screens.rowOf(Screens.shown(picker, "高明")));
        Screens.tap(dialog.findViewById(R.id.butt_man_ensure));
        Screens.tap(dialog.findViewById(R.id.butt_man_ensure_yes));
        TestServer.await(() -> Screens.text(screen, R.id.contract_state_tv).equals("已签约"));
        // The picked contact is saved on the contract as memberId 3.
        assertEquals(3, contract().get("memberId").getAsInt());

        File picture = local.newFile("signed.jpg");
        // The picture only needs distinctive bytes, because the same text is compared later with
        // what the server hands back.
        Files.write(picture.toPath(), "signed page".getBytes(StandardCharsets.UTF_8));
        Screens.tap(screen.findViewById(R.id.contract_upload_tv));
        // Instead of running the image picker, the test answers the activity the screen started
        // with RESULT_OK and Matisse's selection-path extra holding the one file, as the picker
        // would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                        new ArrayList<>(List.of(picture.getPath()))));
        RecyclerView photos = screen.findViewById(R.id.contract_recycler);
        // The upload has finished once the photo list holds exactly one item.
        TestServer.await(() -> photos.getAdapter().getItemCount() == 1);
        // Downloads from the photosUrl saved on the contract and compares the bytes, which shows
        // that the file reached the server unchanged.
        try (InputStream in = new URL(contract().get("photosUrl").getAsString()).openStream()) {
            assertEquals("signed page", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aCooperationListRowOpensTheSignedContract() {
        // Sets the app-wide city before the server is reset and the broker logs in, so the list
        // loads for city 1.
        InitApplication.cityId = 1;
        TestServer.reset();
        TestServer.loginAs("13800000001");
        ARouter.getInstance().build("/child/new/development").navigation();
        BuildingCooperationActivity list = Screens.openNext(BuildingCooperationActivity.class);
        RecyclerView rows = list.findViewById(com.vallerex.network.child.R.id.child_recycler_view);
        // Waits for more than one row, so the list has loaded and not just drawn an empty or
        // single row.
        TestServer.await(() -> rows.getAdapter().getItemCount() > 1);
        Screens.tap(Screens.row(rows, com.vallerex.network.child.R.id.tvName, "滨江壹号院"));
        ContractActivity screen = Screens.openNext(ContractActivity.class);
        TestServer.await(() -> Screens.text(screen, R.id.contract_state_tv).equals("已签约"));
        // A signed contract offers the photo upload and hides the sign button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contract_upload_tv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.contract_sign_tv).getVisibility());
    }

    @Test
    public void anInvitedCompanySignsByConfirmingAlone() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        // Opens the contract directly for building group 2 with administrator "7"; with that
        // extra, signing skips the contact picker.
        ARouter.getInstance().build("/details/contract").withInt("buildGroupId", 2)
                .withString("contractUrl", "https://h5.app.example/contract/2").withString("administrator", "7").navigation();
        ContractActivity screen = Screens.openNext(ContractActivity.class);
        TestServer.await(() -> Screens.text(screen, R.id.contract_state_tv).equals("未签约"));
        Screens.tap(screen.findViewById(R.id.contract_sign_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows only this confirmation text, with no contact list to pick from.
        Screens.shown(dialog.getWindow().getDecorView(), "将要生成合同，一经确认无法修改，请确认是否选择");
        Screens.tap(dialog.findViewById(R.id.butt_man_ensure_yes));
        TestServer.await(() -> Screens.text(screen, R.id.contract_state_tv).equals("已签约"));
        // With no contact chosen, the contract is stored with memberId 0.
        assertEquals(0, contract().get("memberId").getAsInt());
    }
}
