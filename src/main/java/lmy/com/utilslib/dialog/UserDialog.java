/*
 * Shows a bottom dialog with three tappable rows and reports which row was chosen, as an index, to
 * OnSexListener. Each row closes the dialog after the report, whether or not a listener was set,
 * and outside taps and back presses close it with no report.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import lmy.com.utilslib.R;

public class UserDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    OnSexListener onSexListener;
    private LinearLayout realName;
    private LinearLayout companyName;
    private LinearLayout posterName;

    public UserDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user, null);
        realName = (LinearLayout) view.findViewById(R.id.user_tag1_ly);
        companyName = (LinearLayout) view.findViewById(R.id.user_tag2_ly);
        posterName = (LinearLayout) view.findViewById(R.id.user_tag3_ly);
        realName.setOnClickListener(this);
        companyName.setOnClickListener(this);
        posterName.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Setter for the row callback, despite its name. A tap made before it is called closes the
     * dialog with no report.
     */
    public void OnSexListener(OnSexListener onSexListener) {
        this.onSexListener = onSexListener;
    }

    @Override
    public void onClick(View v) {
        // Rows map to indexes 0, 1 and 2 in the order user_tag1_ly, user_tag2_ly, user_tag3_ly.
        if (v.getId() == R.id.user_tag1_ly) {
            if (onSexListener != null) {
                onSexListener.userTag(0);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.user_tag2_ly) {
            if (onSexListener != null) {
                onSexListener.userTag(1);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.user_tag3_ly) {
            if (onSexListener != null) {
                onSexListener.userTag(2);
            }
            dialog.dismiss();
        }
    }

    /**
     * userTag only ever receives 0, 1 or 2.
     */
    public interface OnSexListener {
        void userTag(int type);
    }
}
