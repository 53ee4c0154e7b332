/*
 * Shows a bottom dialog with edit, delete and cancel options and forwards the first two to
 * OnAttestationdListener. Each option closes the dialog after any listener call. Outside taps and
 * back presses also close it, like cancel, without a call.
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

public class UsefulExpressionsDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    OnAttestationdListener onAttestationdListener;
    private TextView editTv, deleteTv, cancelTv;

    public UsefulExpressionsDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_useful_expression, null);
        editTv = (TextView) view.findViewById(R.id.useful_expression_edt_dialog_tv);
        deleteTv = (TextView) view.findViewById(R.id.useful_expression_delete_dialog_tv);
        cancelTv = (TextView) view.findViewById(R.id.useful_expression_cancel_dialog_tv);

        editTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    public void onAttestationdListener(OnAttestationdListener onAttestationdListener) {
        this.onAttestationdListener = onAttestationdListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.useful_expression_edt_dialog_tv) {
            // Edit and delete close the dialog whether or not a listener was set, so a tap made
            // before the setter runs is lost.
            if (onAttestationdListener != null) {
                onAttestationdListener.edit();
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.useful_expression_delete_dialog_tv) {
            if (onAttestationdListener != null) {
                onAttestationdListener.delete();
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.useful_expression_cancel_dialog_tv) {
            // Cancel only closes; it has no listener method.
            dialog.dismiss();
        }
    }


    /**
     * Callbacks for the two actions; each fires at most once per tap, and only when a listener was
     * set before the tap.
     */
    public interface OnAttestationdListener {
        void edit();

        void delete();
    }

}
