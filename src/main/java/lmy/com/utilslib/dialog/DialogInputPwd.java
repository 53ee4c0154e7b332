package lmy.com.utilslib.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.view.dialog.CommonDialog;

/**
 * Missing from the first commit; written from its callers.
 * 输入支付密码：bottom dialog with one field for the 6-digit pay password. When the sixth digit is
 * typed the dialog closes and hands the password (plain digits; callers hash it) to
 * OnDialogEdTextListener.onInput. "其他方式支付" closes it and calls onOtherPay; gonOtherPay hides
 * that choice. Like every CommonDialog it shows itself when built.
 */
public class DialogInputPwd extends CommonDialog implements View.OnClickListener {
    private static final int PWD_LENGTH = 6;

    // No initializers: CommonDialog's constructor runs bindViewId before this class's field
    // initializers would run.
    EditText pwdEdt;
    TextView titleTv;
    TextView closeTv;
    TextView otherPayTv;
    private OnDialogEdTextListener mListener;

    public DialogInputPwd(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected int dialogViewLayout() {
        return R.layout.dialog_input_pwd;
    }

    @Override
    protected void bindViewId(View view) {
        titleTv = (TextView) view.findViewById(R.id.input_pwd_title);
        pwdEdt = (EditText) view.findViewById(R.id.input_pwd_edt);
        closeTv = (TextView) view.findViewById(R.id.input_pwd_close);
        otherPayTv = (TextView) view.findViewById(R.id.input_pwd_other_pay);
        titleTv.setText("请输入支付密码");
        closeTv.setText("关闭");
        otherPayTv.setText("其他方式支付");
        pwdEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        closeTv.setOnClickListener(this);
        otherPayTv.setOnClickListener(this);
        pwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PWD_LENGTH) {
                    String pwd = s.toString();
                    KeyboardUtils.hideKeyboard(pwdEdt);
                    dismiss();
                    if (mListener != null) {
                        mListener.onInput(pwd);
                    }
                }
            }
        });
    }

    /**
     * Opens the keyboard with the dialog, so the digits can be typed at once.
     */
    @Override
    protected void getDialogWidow() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        super.getDialogWidow();
    }

    @Override
    protected int grainyType() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_pwd_close) {
            KeyboardUtils.hideKeyboard(pwdEdt);
            dismiss();
        } else if (v.getId() == R.id.input_pwd_other_pay) {
            KeyboardUtils.hideKeyboard(pwdEdt);
            dismiss();
            if (mListener != null) {
                mListener.onOtherPay();
            }
        }
    }

    /**
     * 隐藏其他方式支付
     */
    public void gonOtherPay() {
        otherPayTv.setVisibility(View.GONE);
    }

    public DialogInputPwd setOnDialogEdTextListener(OnDialogEdTextListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnDialogEdTextListener {
        void onInput(String input);

        void onOtherPay();
    }
}
