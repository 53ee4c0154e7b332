/*
 * The constructor builds and shows the dialog, so a caller gets a live input bar first and sets
 * the listener afterwards. onClick shares only the EditText, the Dialog and that listener with the
 * setup code. A send click reads and trims the text. Only a non-empty result hides the keyboard,
 * closes the window and reaches onEnsure.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its callers.
 * 回复/留言输入：bottom input bar with the keyboard open. "发送" hands the trimmed text to
 * OnResultListener.onEnsure and closes; an empty text is refused with a toast. Shown as soon as it
 * is built.
 */
public class ReplyDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    EditText replyEdt;
    TextView sendTv;
    /**
     * Stays null until setOnResultListener is called. With none set, a valid send still closes the
     * dialog and the text is dropped.
     */
    OnResultListener onResultListener;

    public ReplyDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reply, null);
        replyEdt = (EditText) view.findViewById(R.id.reply_edt);
        sendTv = (TextView) view.findViewById(R.id.reply_send);
        replyEdt.setHint("请输入内容");
        sendTv.setText("发送");
        sendTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // ADJUST_RESIZE shrinks the window to the space above the keyboard, so the bar at the
        // bottom stays in view while typing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        // Focus is asked for after show so that typed text goes to this field.
        replyEdt.requestFocus();
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reply_send) {
            // The text is trimmed first: "  ok " sends "ok", while "   " becomes empty, gets the
            // toast and leaves the dialog open.
            String msg = replyEdt.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showShortToast("请输入内容");
                return;
            }
            KeyboardUtils.hideKeyboard(replyEdt);
            dialog.dismiss();
            if (onResultListener != null) {
                onResultListener.onEnsure(msg);
            }
        }
    }

    public interface OnResultListener {
        void onEnsure(String msg);
    }
}
