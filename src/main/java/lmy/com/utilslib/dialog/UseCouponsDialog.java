/*
 * Shows a centered yes-or-no dialog and reports the answer through OnUseCouponsListener. The agree
 * and refuse buttons each call their own listener method and then close the dialog. An outside tap
 * or a back press closes it without any call.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lmy.com.utilslib.R;

public class UseCouponsDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView agreeTv, refuseTv, contentTv;
    OnUseCouponsListener onUseCouponsListener;

    public UseCouponsDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_use_coupon, null);
        agreeTv = (TextView) view.findViewById(R.id.use_coupon_agree);
        refuseTv = (TextView) view.findViewById(R.id.use_coupon_refuse);
        contentTv = (TextView) view.findViewById(R.id.use_coupon_content);

        agreeTv.setOnClickListener(this);
        refuseTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Unlike the bottom dialogs, the window keeps its content's size and has no custom
        // animation.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setUseCouponsListener(OnUseCouponsListener onUseCouponsListener) {
        this.onUseCouponsListener = onUseCouponsListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.use_coupon_agree) {
            // The dialog closes only after a listener has been called, so with none set both
            // buttons leave it open.
            if (onUseCouponsListener != null){
                onUseCouponsListener.agree();
                dialog.dismiss();
            }

        } else if (v.getId() == R.id.use_coupon_refuse) {
            if (onUseCouponsListener != null){
                onUseCouponsListener.refuse();
                dialog.dismiss();
            }
        }
    }

    public interface OnUseCouponsListener {
        void agree();

        void refuse();
    }
}
