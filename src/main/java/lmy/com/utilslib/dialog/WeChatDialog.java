/*
 * Builds and shows a centered confirm dialog in the constructor, from the dialog_confirm layout,
 * and makes this object the click handler of both buttons. onClick reads the listener only when a
 * button is pressed, so a listener set with setRemarkListener right after construction is still
 * called. Cancelling, the back key or a touch outside only close the dialog and never call ensure.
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
 * Centered yes/no question (e.g. "是否解绑微信"): "确定" closes it and calls
 * OnRemarkListener.ensure(), "取消" only closes it. Shown as soon as it is built.
 */
public class WeChatDialog implements View.OnClickListener {
    /**
     * Kept for the Dialog and the inflater; the constructor must get a non-null context, since
     * both use it at once.
     */
    private Context context;
    Dialog dialog;
    TextView contentTv, cancelTv, ensureTv;
    /**
     * Null until setRemarkListener is called; while it is null, 确定 only closes the dialog.
     */
    OnRemarkListener onRemarkListener;

    public WeChatDialog(Context context, String content) {
        this.context = context;
        showBottomDialog(content);
    }

    /**
     * The window is stretched to full width and wraps its height. setContentView runs first so
     * that getWindow's layout applies to the inflated view.
     */
    private void showBottomDialog(String content) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        contentTv = (TextView) view.findViewById(R.id.confirm_content);
        cancelTv = (TextView) view.findViewById(R.id.confirm_cancel);
        ensureTv = (TextView) view.findViewById(R.id.confirm_ensure);
        contentTv.setText(content);
        cancelTv.setText("取消");
        ensureTv.setText("确定");
        cancelTv.setOnClickListener(this);
        ensureTv.setOnClickListener(this);

        dialog.setContentView(view);
        // Back key and outside touch both cancel without going through onClick, so ensure is not
        // called on those paths.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setRemarkListener(OnRemarkListener onRemarkListener) {
        this.onRemarkListener = onRemarkListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_cancel) {
            dialog.dismiss();
        } else if (v.getId() == R.id.confirm_ensure) {
            // The dialog is closed before ensure runs, so the callback runs with the dialog
            // already gone.
            dialog.dismiss();
            if (onRemarkListener != null) {
                onRemarkListener.ensure();
            }
        }
    }

    public interface OnRemarkListener {
        void ensure();
    }
}
