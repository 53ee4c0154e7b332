/*
 * The constructor inflates the bottom-choice layout, labels its first, second and cancel views,
 * and shows the sheet at once. All three views route to onClick, which closes the sheet before
 * anything else and then maps the view id to man or woman. The cancel id matches neither branch,
 * so that click only closes the sheet.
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
 * Missing from the first commit; written from its callers.
 * Bottom sheet to pick a gender: "男" calls OnSexListener.man(), "女" woman(); either closes the
 * sheet, as does "取消". Shown as soon as it is built.
 */
public class SexDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView manTv, womanTv, cancelTv;
    /**
     * Null until the method named OnSexListener sets it.
     */
    OnSexListener onSexListener;

    public SexDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choice, null);
        manTv = (TextView) view.findViewById(R.id.bottom_choice_first);
        womanTv = (TextView) view.findViewById(R.id.bottom_choice_second);
        cancelTv = (TextView) view.findViewById(R.id.bottom_choice_cancel);
        manTv.setText("男");
        womanTv.setText("女");
        cancelTv.setText("取消");
        manTv.setOnClickListener(this);
        womanTv.setOnClickListener(this);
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

    /**
     * Stores the listener; calling it again replaces the old one.
     */
    public void OnSexListener(OnSexListener onSexListener) {
        this.onSexListener = onSexListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so every button closes the sheet whether or not a listener is
        // set.
        dialog.dismiss();
        // Without a listener, a choice is lost once the sheet closes.
        if (onSexListener == null) {
            return;
        }
        // The first view is 男 and the second is 女, as labelled in showBottomDialog.
        if (v.getId() == R.id.bottom_choice_first) {
            onSexListener.man();
        } else if (v.getId() == R.id.bottom_choice_second) {
            onSexListener.woman();
        }
    }

    public interface OnSexListener {
        void man();

        void woman();
    }
}
