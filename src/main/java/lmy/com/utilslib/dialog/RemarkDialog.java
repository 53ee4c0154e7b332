package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its callers.
 * 添加备注：centered dialog with a text box for a follow-up remark. "确定" hands the trimmed text
 * to OnRemarkListener.goBack and closes; an empty remark is refused with a toast. The dialog holds
 * only the remark, so goBack's isShow is always false and other always "" (no caller reads them).
 * Shown as soon as it is built.
 */
public class RemarkDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    EditText remarkEdt;
    TextView cancelTv, ensureTv;
    OnRemarkListener onRemarkListener;

    public RemarkDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remark, null);
        remarkEdt = (EditText) view.findViewById(R.id.remark_edt);
        cancelTv = (TextView) view.findViewById(R.id.remark_cancel);
        ensureTv = (TextView) view.findViewById(R.id.remark_ensure);
        remarkEdt.setHint("请输入备注");
        cancelTv.setText("取消");
        ensureTv.setText("确定");
        cancelTv.setOnClickListener(this);
        ensureTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    public void setRemarkListener(OnRemarkListener onRemarkListener) {
        this.onRemarkListener = onRemarkListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.remark_cancel) {
            KeyboardUtils.hideKeyboard(remarkEdt);
            dialog.dismiss();
        } else if (v.getId() == R.id.remark_ensure) {
            String content = remarkEdt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast("请输入备注");
                return;
            }
            KeyboardUtils.hideKeyboard(remarkEdt);
            dialog.dismiss();
            if (onRemarkListener != null) {
                onRemarkListener.goBack(content, false, "");
            }
        }
    }

    public interface OnRemarkListener {
        void goBack(String content, boolean isShow, String other);
    }
}
