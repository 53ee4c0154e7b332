/*
 * Shows a centered dialog with a text input and confirm and cancel buttons. Confirm passes the
 * trimmed input to the registered listener, hides the soft keyboard and closes; cancel only hides
 * the keyboard and closes. The dialog is shown from the constructor, so setPersonNumberListener is
 * called afterwards.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.KeyboardUtils;

public class ApplyRelieveDialog implements View.OnClickListener {
    private EditText inputEdt;
    private TextView ensureTv, cancelTv;
    Dialog dialog;
    private Context context;
    OnPersonNumberListener onPersonNumberListener;

    public ApplyRelieveDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_relieve, null);
        ensureTv = (TextView) view.findViewById(R.id.apply_relieve_ensure);
        cancelTv = (TextView) view.findViewById(R.id.apply_relieve_cancel);
        inputEdt = (EditText) view.findViewById(R.id.apply_relieve_input);
        ensureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // Confirm does nothing while no listener is set, so the dialog stays open until cancel,
        // back or an outside tap.
        if (v.getId() == R.id.apply_relieve_ensure) {
            if (onPersonNumberListener != null) {
                // Leading and trailing spaces are removed, so "  12 " arrives as "12"; an empty
                // field yields an empty string, not null.
                String person = inputEdt.getText().toString().trim();
                if (onPersonNumberListener != null) {
                    onPersonNumberListener.goPersonNumber(person);
                }
                // The keyboard is hidden before dismiss on both button paths; back or outside-tap
                // cancellation skips this step.
                KeyboardUtils.hideKeyboard(inputEdt);
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.apply_relieve_cancel) {
            KeyboardUtils.hideKeyboard(inputEdt);
            dialog.dismiss();
        }
    }

    public void setPersonNumberListener(OnPersonNumberListener onPersonNumberListener) {
        this.onPersonNumberListener = onPersonNumberListener;
    }

    public interface OnPersonNumberListener {
        void goPersonNumber(String personNumber);
    }
}
