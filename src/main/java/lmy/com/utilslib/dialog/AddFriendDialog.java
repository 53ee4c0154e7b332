/*
 * Shows a centered dialog with a content text and agree and refuse buttons; a tap on either calls
 * the matching listener method and then closes the dialog. The dialog is built and shown from the
 * constructor, so the listener is attached afterwards with setAddFriendListener.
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

public class AddFriendDialog implements View.OnClickListener {
    TextView agreeTv, refuseTv, contentTv;
    Dialog dialog;
    OnAddFriendListener onAddFriendListener;
    private Context context;

    public AddFriendDialog(Context context, String content) {
        this.context = context;
        showBottomDialog(content);
    }

    private void showBottomDialog(String content) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_dialog, null);
        agreeTv = (TextView) view.findViewById(R.id.butt_friend_agree);
        refuseTv = (TextView) view.findViewById(R.id.butt_friend_refuse);
        contentTv = (TextView) view.findViewById(R.id.butt_friend_content);
        // The text is applied once at creation; no method changes it later.
        contentTv.setText(content);
        agreeTv.setOnClickListener(this);
        refuseTv.setOnClickListener(this);
        //设置显示的样式
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获取窗体对象及其属性设置
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//窗口的位置
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //设置宽 高
        dialog.show();
    }

    public void setAddFriendListener(OnAddFriendListener onAddFriendListener) {
        this.onAddFriendListener = onAddFriendListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both buttons leave the dialog open; dismissal follows only a
        // listener callback, while back or outside taps still cancel it without any callback.
        if (v.getId() == R.id.butt_friend_agree) {
            if (this.onAddFriendListener != null) {
                onAddFriendListener.agree();
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.butt_friend_refuse) {
            if (this.onAddFriendListener != null) {
                onAddFriendListener.refuse();
                dialog.dismiss();
            }
        }
    }

    /**
     * agree and refuse each fire after their button tap, just before the dialog is dismissed.
     */
    public interface OnAddFriendListener {
        void agree();

        void refuse();
    }
}
