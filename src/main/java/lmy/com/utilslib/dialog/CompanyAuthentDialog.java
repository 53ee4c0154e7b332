/*
 * Builds and shows a centered two-button confirm dialog whose confirm action is routed by the type
 * given at construction. The constructor shows the dialog at once, so a listener set afterwards
 * with setVersionListener is still seen, because it is read only when a button is clicked. Cancel
 * and confirm both dismiss, and only confirm reaches the listener.
 */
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
 * Centered prompt about an authentication step: the message, a cancel button and a button with
 * the given text. That button closes the dialog and calls OnVersionListener.autonym() for type 1
 * (实名/account step) or company() for type 2 (企业认证). Shown as soon as it is built.
 */
public class CompanyAuthentDialog implements View.OnClickListener {
    /**
     * Codes compared in onClick; any other type makes confirm just close the dialog.
     */
    private static final int TYPE_AUTONYM = 1;
    private static final int TYPE_COMPANY = 2;

    private Context context;
    Dialog dialog;
    TextView contentTv, cancelTv, ensureTv;
    OnVersionListener onVersionListener;
    private int type;

    public CompanyAuthentDialog(Context context, String content, int type, String ensureText) {
        this.context = context;
        this.type = type;
        showBottomDialog(content, ensureText);
    }

    private void showBottomDialog(String content, String ensureText) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        contentTv = (TextView) view.findViewById(R.id.confirm_content);
        cancelTv = (TextView) view.findViewById(R.id.confirm_cancel);
        ensureTv = (TextView) view.findViewById(R.id.confirm_ensure);
        contentTv.setText(content);
        cancelTv.setText("取消");
        ensureTv.setText(ensureText);
        cancelTv.setOnClickListener(this);
        ensureTv.setOnClickListener(this);

        dialog.setContentView(view);
        // The back key and taps outside close the dialog without calling the listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setVersionListener(OnVersionListener onVersionListener) {
        this.onVersionListener = onVersionListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_cancel) {
            dialog.dismiss();
        } else if (v.getId() == R.id.confirm_ensure) {
            // The dialog is dismissed before the callback, so a null listener or an unknown type
            // still closes it.
            dialog.dismiss();
            if (onVersionListener != null) {
                if (type == TYPE_AUTONYM) {
                    onVersionListener.autonym();
                } else if (type == TYPE_COMPANY) {
                    onVersionListener.company();
                }
            }
        }
    }

    public interface OnVersionListener {
        void autonym();

        void company();
    }
}
