/*
 * Shows an edit form pre-filled from the launching intent's string extras, and returns the edited
 * values to the caller once the required fields are filled. intData copies seven extras into the
 * views. The OK handler checks five inputs, packs six of them under partly renamed keys, and
 * finishes with result code 9999. The back image only finishes the activity.
 */
package zalverio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.housemodel.R;

import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.utils.ToastUtils;

public class BianJiZalveRioActivity extends MyBaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDanWei)
    TextView tvDanWei;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.ethousename)
    EditText ethousename;
    @BindView(R.id.ethousetypename)
    EditText ethousetypename;
    @BindView(R.id.etarea)
    EditText etarea;
    @BindView(R.id.etprice)
    EditText etprice;
    @BindView(R.id.etsay)
    EditText etsay;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.etRenYuan)
    EditText etRenYuan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bianji_zalverio;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * The keys read here differ from those written back in onBtnOkClicked. price becomes
     * totalPrice, housename becomes name and housetypename becomes roomType, while area, maidian
     * and renyuan keep their names.
     */
    @Override
    public void intData() {
        // tvDanWei is only displayed; its value is not sent back with the result.
        tvDanWei.setText("" + getIntent().getStringExtra("tvDanWei"));
        etprice.setText("" + getIntent().getStringExtra("price"));
        ethousename.setText("" + getIntent().getStringExtra("housename"));
        ethousetypename.setText("" + getIntent().getStringExtra("housetypename"));
        etarea.setText("" + getIntent().getStringExtra("area"));
        etsay.setText("" + getIntent().getStringExtra("maidian"));
        etRenYuan.setText("" + getIntent().getStringExtra("renyuan"));

    }

    /**
     * Finishing without calling setResult leaves the caller with the default canceled result.
     */
    @OnClick(R.id.ivBack)
    public void onIvBackClicked() {
        finish();
    }

    /**
     * Area, price, house name, house type and etRenYuan must be non-empty, but etsay may be left
     * blank. The checks stop at the first empty field with the same toast, so the user is not told
     * which field is missing.
     */
    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {
        if (TextUtils.isEmpty(etarea.getText().toString())) {
            ToastUtils.showLongToast("请把数据填写完整");
            return;
        }
        if (TextUtils.isEmpty(etprice.getText().toString())) {
            ToastUtils.showLongToast("请把数据填写完整");
            return;
        }
        if (TextUtils.isEmpty(ethousename.getText().toString())) {
            ToastUtils.showLongToast("请把数据填写完整");
            return;
        }

        if (TextUtils.isEmpty(ethousetypename.getText().toString())) {
            ToastUtils.showLongToast("请把数据填写完整");
            return;
        }

        if (TextUtils.isEmpty(etRenYuan.getText().toString())) {
            ToastUtils.showLongToast("请把数据填写完整");
            return;
        }

        // This intent is only handed back through setResult and never started. Naming
        // OldAndRentZalveRioShuZheActivity just sets its component, and the caller reads the
        // extras from the result.
        Intent intent = new Intent(BianJiZalveRioActivity.this, OldAndRentZalveRioShuZheActivity.class);
        intent.putExtra("totalPrice", "" + etprice.getText().toString());
        intent.putExtra("area", "" + etarea.getText().toString());
        intent.putExtra("name", "" + ethousename.getText().toString());
        intent.putExtra("roomType", "" + ethousetypename.getText().toString());
        intent.putExtra("maidian", "" + etsay.getText().toString());
        intent.putExtra("renyuan", "" + etRenYuan.getText().toString());

        // The caller must compare the result code against 9999 to recognise this result.
        setResult(9999, intent);
        finish();
    }
}
