package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.listener.PublicSendCode;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its callers.
 * 短信验证：centered dialog that sends an SMS code to the account's phone (SPUtils.getPhone; it
 * shows the phone as the login stored it for showing, SPUtils.getUserPhone) through PublicSendCode and hands the code the user types to the listener. The code is not
 * checked here: the caller sends it with its own request, and the server checks it. The send
 * button waits 60 seconds before it can send again; a failed send frees it at once. Shown as
 * soon as it is built.
 */
public class SmsVerifyDialog implements View.OnClickListener {
    private static final long WAIT_MILLIS = 60 * 1000;

    private Context context;
    Dialog dialog;
    TextView phoneTv, sendTv, ensureTv, cancelTv;
    EditText codeEdt;
    OnPersonNumberListener onPersonNumberListener;
    private CountDownTimer timer;
    private String phone;

    public SmsVerifyDialog(Context context) {
        this.context = context;
        this.phone = SPUtils.getPhone();
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sms_verify, null);
        phoneTv = (TextView) view.findViewById(R.id.sms_verify_phone);
        codeEdt = (EditText) view.findViewById(R.id.sms_verify_code);
        sendTv = (TextView) view.findViewById(R.id.sms_verify_send);
        ensureTv = (TextView) view.findViewById(R.id.sms_verify_ensure);
        cancelTv = (TextView) view.findViewById(R.id.sms_verify_cancel);

        String shown = TextUtils.isEmpty(SPUtils.getUserPhone()) ? phone : SPUtils.getUserPhone();
        phoneTv.setText("验证码将发送至：" + (TextUtils.isEmpty(shown) ? "" : shown));
        codeEdt.setHint("请输入验证码");
        sendTv.setText("获取验证码");
        ensureTv.setText("确定");
        cancelTv.setText("取消");
        sendTv.setOnClickListener(this);
        ensureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A countdown left running would keep writing to the closed dialog's views.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                stopTimer();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sms_verify_send) {
            sendCode();
        } else if (v.getId() == R.id.sms_verify_ensure) {
            String code = codeEdt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShortToast("请输入验证码");
                return;
            }
            KeyboardUtils.hideKeyboard(codeEdt);
            dialog.dismiss();
            if (onPersonNumberListener != null) {
                onPersonNumberListener.goPersonNumber(code);
            }
        } else if (v.getId() == R.id.sms_verify_cancel) {
            KeyboardUtils.hideKeyboard(codeEdt);
            dialog.dismiss();
        }
    }

    private void sendCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请先绑定手机号");
            return;
        }
        sendTv.setClickable(false);
        timer = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendTv.setText(millisUntilFinished / 1000 + "秒后重试");
            }

            @Override
            public void onFinish() {
                sendTv.setText("重新获取");
                sendTv.setClickable(true);
            }
        };
        timer.start();
        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                stopTimer();
                sendTv.setText("点击重试");
                sendTv.setClickable(true);
            }
        }, phone, "");
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setPersonNumberListener(OnPersonNumberListener onPersonNumberListener) {
        this.onPersonNumberListener = onPersonNumberListener;
    }

    public interface OnPersonNumberListener {
        void goPersonNumber(String code);
    }
}
