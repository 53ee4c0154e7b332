package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import lmy.com.utilslib.R;

/**
 * Missing from the first commit; written from its callers.
 * 版本更新：centered notice that a newer version is out, with "立即更新" and "以后再说".
 * "立即更新" closes it and calls OnVersionListener.agree(); the caller starts the update. It shows
 * itself when built, and setting the listener shows it again if it was closed, since callers keep
 * one instance and set the listener each time they want the notice shown.
 */
public class VersionDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView contentTv, cancelTv, agreeTv;
    OnVersionListener onVersionListener;

    public VersionDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        contentTv = (TextView) view.findViewById(R.id.confirm_content);
        cancelTv = (TextView) view.findViewById(R.id.confirm_cancel);
        agreeTv = (TextView) view.findViewById(R.id.confirm_ensure);
        contentTv.setText("发现新版本，是否立即更新？");
        cancelTv.setText("以后再说");
        agreeTv.setText("立即更新");
        cancelTv.setOnClickListener(this);
        agreeTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setVersionListener(OnVersionListener onVersionListener) {
        this.onVersionListener = onVersionListener;
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_cancel) {
            dialog.dismiss();
        } else if (v.getId() == R.id.confirm_ensure) {
            dialog.dismiss();
            if (onVersionListener != null) {
                onVersionListener.agree();
            }
        }
    }

    public interface OnVersionListener {
        void agree();
    }
}
