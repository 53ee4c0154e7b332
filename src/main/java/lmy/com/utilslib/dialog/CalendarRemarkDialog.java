/*
 * Shows a centered dialog with a title, an address line and a text field, and hands the typed
 * remark plus a caller-supplied tag to OnRemarkListener when the ensure button is tapped. The
 * dialog is shown before initData fills in the texts, and the listener is attached after
 * construction.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.KeyboardUtils;

public class CalendarRemarkDialog implements View.OnClickListener {
    TextView ensureTv, titleTv, addressTv;
    Dialog dialog;
    /**
     * tag is passed back unchanged so the caller can tell which item the remark belongs to.
     */
    int tag;
    EditText remarkTv;
    OnRemarkListener onRemarkListener;


    private Context context;

    public CalendarRemarkDialog(Context context, String title, String address, int tag) {
        this.tag = tag;
        this.context = context;
        showBottomDialog();
        initData(title, address);
    }

    private void initData(String title, String address) {
        titleTv.setText(title);
        // The address follows a fixed label prefix; by string concatenation a null address appears
        // as the text null.
        addressTv.setText("地址：" + address);
        ensureTv.setOnClickListener(this);
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_remark, null);
        ensureTv = (TextView) view.findViewById(R.id.calendar_remark_ensure);
        titleTv = (TextView) view.findViewById(R.id.calendar_remark_title);
        addressTv = (TextView) view.findViewById(R.id.calendar_remark_address);
        remarkTv = (EditText) view.findViewById(R.id.calendar_remark_edt);

        dialog.setContentView(view);
        //点击对话框外部可关闭对话框
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog在窗体中间显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框
    }

    public void OnRemarkListener(OnRemarkListener onRemarkListener) {
        this.onRemarkListener = onRemarkListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calendar_remark_ensure) {
            if (onRemarkListener != null) {
                // The remark is trimmed, so input made only of spaces arrives as an empty string.
                // The keyboard is hidden before the dismiss. Without a listener the button does
                // nothing and the dialog stays open.
                onRemarkListener.remark(remarkTv.getText().toString().trim(),tag);
                KeyboardUtils.hideKeyboard(ensureTv);
                dialog.dismiss();
            }
        }

    }

    public interface OnRemarkListener {
        void remark(String remark, int tag);

    }


}
