/*
 * Shows a centered dialog with two choice rows and a confirm button, keeping the choice in isAgree
 * and reporting it on confirm. Tapping a row rewrites the hint text, flips isAgree and swaps the
 * two indicator backgrounds through initRemind. Confirm passes the current isAgree to the
 * listener.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lmy.com.utilslib.R;

/**
 * 跟进它
 */
public class FollowUpDialog implements View.OnClickListener {
    Dialog dialog;
    DataDilog dataDilog;
    OnFollowUpListener onFollowUpListener;
    private Context context;
    private LinearLayout agreeLy, noAgreely;
    private ImageView agreeImg, noAgreeImg;
    private TextView ensureTv;
    private TextView markedWordsTv;

    public FollowUpDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    /**
     * Starts true, and the indicator images keep their layout backgrounds until the first row tap
     * calls initRemind.
     */
    boolean isAgree = true;

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_follow_up, null);
        agreeLy = view.findViewById(R.id.follow_up_agree_ly);
        agreeImg = view.findViewById(R.id.follow_up_agree_img);
        noAgreely = view.findViewById(R.id.follow_up_no_ly);
        noAgreeImg = view.findViewById(R.id.follow_up_no_agree_img);
        ensureTv = view.findViewById(R.id.follow_up_ensure);
        markedWordsTv = view.findViewById(R.id.follow_up_marked_words);
        ensureTv.setOnClickListener(this);
        agreeLy.setOnClickListener(this);
        noAgreely.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();


    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.follow_up_ensure) {
            // Both the callback and the dismiss sit inside this check, so without a listener the
            // confirm button leaves the dialog open.
            if (onFollowUpListener != null) {
                onFollowUpListener.goFollowUp(isAgree);
                dialog.dismiss();
            }
        } else if (view.getId() == R.id.follow_up_agree_ly) {
            // The agree row acts only while isAgree is true, and the other row acts only while it
            // is false. Example: from the start, tapping the agree row sets isAgree to false;
            // tapping it again returns early; tapping the other row sets isAgree back to true.
            if(!isAgree){
                return;
            }
            markedWordsTv.setText("选择此客户带看成交后将获得此成交佣金的10%，作为带看人的佣金分成");
            isAgree = !isAgree;
            initRemind();
        } else if (view.getId() == R.id.follow_up_no_ly) {
            if(isAgree){
                return;
            }
            markedWordsTv.setText("本人放弃带看将会在成交佣金分出10%作为带看人的佣金分成");
            isAgree = !isAgree;
            initRemind();
        }
    }

    private void initRemind() {
        // Both branches give the two indicators opposite drawables, so exactly one shows
        // selecte_p, and while isAgree is false that one is agreeImg.
        if (isAgree) {
            agreeImg.setBackgroundResource(R.drawable.selecte_n);
            noAgreeImg.setBackgroundResource(R.drawable.selecte_p);
        } else {
            agreeImg.setBackgroundResource(R.drawable.selecte_p);
            noAgreeImg.setBackgroundResource(R.drawable.selecte_n);
        }
    }

    public void setFollowUpListener(OnFollowUpListener onFollowUpListener) {
        this.onFollowUpListener = onFollowUpListener;
    }

    public interface OnFollowUpListener {
        void goFollowUp(boolean isAgree);
    }

}
