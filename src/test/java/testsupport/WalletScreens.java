package testsupport;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zalvizo.R;
import com.zalvizo.ui.RePutRecordActivity;

import org.robolectric.shadows.ShadowDialog;

import lmy.com.utilslib.utils.SPUtils;

/**
 * Steps of the wallet's tests: the wallet hub opened from the mine tab, the pay-password dialog
 * and the dialogs that the wallet shows.
 */
public final class WalletScreens {

    private WalletScreens() {
    }

    /** The wallet hub (我的钱包) of the seeded account, opened by the mine tab's 钱包 once its account has loaded. */
    public static RePutRecordActivity walletHub(String phone) {
        View mine = Screens.mineTab(phone);
        TestServer.await(() -> !Screens.text(Screens.main.get(), com.vallerex.network.child.R.id.my_user_name_tv).isEmpty()
                && !"-1".equals(SPUtils.getBindWeChat())); // the account's answer (its membership) has come
        Screens.tap(mine.findViewById(com.vallerex.network.child.R.id.tvQianBao));
        RePutRecordActivity hub = Screens.next();
        TestServer.await(() -> Screens.text(hub, R.id.sur_money).matches("[0-9.]+"));
        return hub;
    }

    /** The latest dialog once it holds a view of that id. */
    public static Dialog dialogWith(int id) {
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the pay password into the pay-password dialog, which sends it at its sixth digit. */
    public static void typePayPassword(String password) {
        ((EditText) dialogWith(lmy.com.utilslib.R.id.input_pwd_edt).findViewById(lmy.com.utilslib.R.id.input_pwd_edt))
                .setText(password);
    }

    /** Waits until the request that the screen started has been answered (its progress dialog closed). */
    public static void answered() {
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }
}
