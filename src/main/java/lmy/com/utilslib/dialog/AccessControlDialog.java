/*
 * Shows a centered dialog with four toggle rows and a confirm button, seeded from the four
 * booleans given to the constructor. Each row tap flips one flag and redraws that row's icon;
 * confirm hands all four current flags to the listener and closes the dialog. Building and showing
 * both happen in the constructor, so the listener is set afterwards, before the user confirms.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lmy.com.utilslib.R;

public class AccessControlDialog implements View.OnClickListener {

    Dialog dialog;
    LinearLayout lookLy, phoneLy, noticeLy, chatLy;
    ImageView lookImg, phoneImg, noticeImg, chatImg;
    TextView ensureTv;
    /**
     * Current toggle states: they start as the constructor arguments and change only through row
     * taps.
     */
    boolean lookNotice, showPhone, quesNotice, msnNotice;
    int userId;//被点击好友Id
    OnSettingListener onSettingListener;
    private Context context;

    /**
     * Fields are assigned before showBottomDialog runs because it reads the context and the flags
     * to draw the first icons.
     */
    public AccessControlDialog(Context context, boolean lookNotice, boolean showPhone, boolean quesNotice, boolean msnNotice) {
        this.lookNotice = lookNotice;
        this.showPhone = showPhone;
        this.quesNotice = quesNotice;
        this.msnNotice = msnNotice;
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // size set below decides the dialog size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_access_control, null);
        lookLy = (LinearLayout) view.findViewById(R.id.access_control_look_ly);
        phoneLy = (LinearLayout) view.findViewById(R.id.access_control_phone_ly);
        noticeLy = (LinearLayout) view.findViewById(R.id.access_control_notice_ly);
        chatLy = (LinearLayout) view.findViewById(R.id.access_control_chat_ly);
        lookImg = (ImageView) view.findViewById(R.id.access_control_look);
        phoneImg = (ImageView) view.findViewById(R.id.access_control_phone);
        noticeImg = (ImageView) view.findViewById(R.id.access_control_notice);
        chatImg = (ImageView) view.findViewById(R.id.access_control_chat);
        ensureTv = (TextView) view.findViewById(R.id.access_control_ensure);
        //Click
        lookLy.setOnClickListener(this);
        phoneLy.setOnClickListener(this);
        noticeLy.setOnClickListener(this);
        chatLy.setOnClickListener(this);
        ensureTv.setOnClickListener(this);
        //设置显示的样式
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获取窗体对象及其属性设置
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//窗口的位置
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //设置宽 高
        dialog.show();
        //初始化状态　
        look();
        phone();
        access();
        chat();
    }

    public void setSettingListener(OnSettingListener onSettingListener) {
        this.onSettingListener = onSettingListener;
    }

    @Override
    public void onClick(View v) {
        // Confirm dismisses only when a listener is set; without one the tap does nothing and the
        // dialog stays open. Toggle taps flip the flag before redrawing, so the icon always
        // matches the stored value.
        if (v.getId() == R.id.access_control_ensure) {
            if (this.onSettingListener != null) {
                onSettingListener.callBack(lookNotice, showPhone, quesNotice, msnNotice);
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.access_control_look_ly) {
            lookNotice = !lookNotice;
            look();
        } else if (v.getId() == R.id.access_control_phone_ly) {
            showPhone = !showPhone;
            phone();
        } else if (v.getId() == R.id.access_control_notice_ly) {
            quesNotice = !quesNotice;
            access();
        } else if (v.getId() == R.id.access_control_chat_ly) {
            msnNotice = !msnNotice;
            chat();
        }
    }

    /**
     * All four redraw helpers follow one rule: true sets the selecte_p background, false sets
     * selecte_n.
     */
    private void chat() {
        if (msnNotice == true) {
            chatImg.setBackgroundResource(R.drawable.selecte_p);
        } else {
            chatImg.setBackgroundResource(R.drawable.selecte_n);
        }
    }

    private void access() {
        if (quesNotice == true) {
            noticeImg.setBackgroundResource(R.drawable.selecte_p);
        } else {
            noticeImg.setBackgroundResource(R.drawable.selecte_n);
        }
    }

    private void phone() {
        if (showPhone == true) {
            phoneImg.setBackgroundResource(R.drawable.selecte_p);
        } else {
            phoneImg.setBackgroundResource(R.drawable.selecte_n);
        }
    }

    private void look() {
        if (lookNotice == true) {
            lookImg.setBackgroundResource(R.drawable.selecte_p);
        } else {
            lookImg.setBackgroundResource(R.drawable.selecte_n);
        }
    }

    /**
     * Receives the final states in the order lookNotice, showPhone, quesNotice, msnNotice.
     */
    public interface OnSettingListener {
        void callBack(boolean lookNotice, boolean showPhone, boolean quesNotice, boolean msnNotice);
    }
}
