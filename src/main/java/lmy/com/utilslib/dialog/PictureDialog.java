/*
 * Shows a bottom-sheet dialog offering a choice between the photo album and the camera. Both
 * buttons close the dialog after calling their OnSexListener method, if one is set: album calls
 * man() and camera calls woman().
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

/**
 * 选择图片来源（相册/拍照）
 */
public class PictureDialog implements View.OnClickListener {
    private TextView albumTv, cameraTv;
    private Context context;
    Dialog dialog;
    OnSexListener onSexListener;

    public PictureDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        // Reuses the two-button dialog_sex layout and relabels its buttons; the first view becomes
        // album and the second becomes camera.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        albumTv = (TextView) view.findViewById(R.id.sex_man_tv);
        cameraTv = (TextView) view.findViewById(R.id.sex_woman_tv);

        albumTv.setText("相册");
        cameraTv.setText("拍照");

        albumTv.setOnClickListener(this);
        cameraTv.setOnClickListener(this);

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
     * Registers the listener; it must be set before a tap for the choice to be reported.
     */
    public void OnSexListener(OnSexListener onSexListener) {
        this.onSexListener = onSexListener;
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss whether or not a listener is set, so a tap always closes the
        // dialog.
        if (v.getId() == R.id.sex_man_tv) {
            if (onSexListener != null) {
                onSexListener.man();
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.sex_woman_tv) {
            if (onSexListener != null) {
                onSexListener.woman();
            }
            dialog.dismiss();
        }
    }

    public interface OnSexListener {
        void man();

        void woman();
    }
}
