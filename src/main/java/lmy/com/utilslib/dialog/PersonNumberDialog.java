/*
 * Shows a centred dialog with a text field and a confirm button for entering a visitor count. On
 * confirm, the trimmed text is handed to OnPersonNumberListener as a string and the dialog closes;
 * empty input shows a toast and keeps it open. The dialog is shown as soon as it is constructed.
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
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 自定义人数
 */
public class PersonNumberDialog implements View.OnClickListener {
    private TextView ensureTv;
    private EditText numberEdt;
    private Context context;
    DataDilog dataDilog;
    Dialog dialog;
    OnPersonNumberListener onPersonNumberListener;

    public PersonNumberDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_person_number, null);
        ensureTv = (TextView) view.findViewById(R.id.personal_number_ensure);
        numberEdt = (EditText) view.findViewById(R.id.personal_number_input);

        ensureTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Centred and sized to its content, unlike the bottom-anchored dialogs.
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.personal_number_ensure) {
            // Without a listener, confirm does nothing: no check and no dismissal.
            if (onPersonNumberListener != null) {
                // Surrounding spaces are removed, so "  5 " becomes "5". Blank input is rejected,
                // but the content is not checked to be numeric before it is passed on.
                String number = numberEdt.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShortToast("请输入到访人数");
                    return;
                }
                onPersonNumberListener.goPersonNumber(number);
                dialog.dismiss();
            }
        }
    }

    public void setPersonNumberListener(OnPersonNumberListener onPersonNumberListener) {
        this.onPersonNumberListener = onPersonNumberListener;
    }

    public interface OnPersonNumberListener {
        void goPersonNumber(String number);
    }
}
