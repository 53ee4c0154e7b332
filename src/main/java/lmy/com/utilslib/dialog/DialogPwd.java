package lmy.com.utilslib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.listener.PublicSendCode;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.dialog.CommonDialog;

/**
 * Missing from the first commit (only its DialogPwd_ViewBinding is there); written from its
 * callers and that binding.
 * 设置/重置支付密码：shows the bound phone (inputPhone, as the login stored it for showing), sends the
 * account's phone (SPUtils.getPhone) an SMS code (tvSendCode, through
 * PublicSendCode), and takes the code (inputMoney), the 6-digit pay password (inputPwd) and its
 * repeat (inputPwdCon). releaseOk sends them, the password MD5-hashed as verifyPwd expects, to the
 * server's setPayPwd; the server checks the code. The binding sets no click handlers, so callers
 * call initClick() after setting the listener. Closing the dialog without a saved password calls
 * OnDialogPwdListener.onDismiss; a saved password calls onPwdSuccess instead.
 */
public class DialogPwd extends CommonDialog {
    private static final int PWD_LENGTH = 6;
    private static final long WAIT_MILLIS = 60 * 1000;

    // Set by DialogPwd_ViewBinding from CommonDialog's constructor; no initializers, or they would
    // overwrite the bound views.
    EditText inputMoney;
    EditText inputPwd;
    EditText inputPwdCon;
    TextView inputPhone;
    TextView releaseOk;
    TextView tvSendCode;

    private OnDialogPwdListener mListener;
    private CountDownTimer timer;
    private boolean saved;

    public DialogPwd(Context context) {
        super(context, R.style.MyDialog);
        inputPhone.setText(TextUtils.isEmpty(SPUtils.getUserPhone()) ? SPUtils.getPhone() : SPUtils.getUserPhone());
        inputMoney.setHint("请输入验证码");
        inputPwd.setHint("请输入6位数字支付密码");
        inputPwdCon.setHint("请再次输入支付密码");
        tvSendCode.setText("获取验证码");
        releaseOk.setText("确定");
        for (EditText pwd : new EditText[]{inputPwd, inputPwdCon}) {
            pwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopTimer();
                if (!saved && mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    @Override
    protected int dialogViewLayout() {
        return R.layout.dialog_pwd;
    }

    @Override
    protected void bindViewId(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int grainyType() {
        return Gravity.CENTER;
    }

    public void setOnDialogPwdListener(OnDialogPwdListener listener) {
        this.mListener = listener;
    }

    /**
     * Attaches the send-code and confirm handlers.
     */
    public void initClick() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        releaseOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void sendCode() {
        final String phone = SPUtils.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请先绑定手机号");
            return;
        }
        tvSendCode.setClickable(false);
        timer = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "秒后重试");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("重新获取");
                tvSendCode.setClickable(true);
            }
        };
        timer.start();
        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                stopTimer();
                tvSendCode.setText("点击重试");
                tvSendCode.setClickable(true);
            }
        }, phone, "");
    }

    private void submit() {
        String code = inputMoney.getText().toString().trim();
        String pwd = inputPwd.getText().toString().trim();
        String pwdCon = inputPwdCon.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (!pwd.matches("\\d{" + PWD_LENGTH + "}")) {
            ToastUtils.showShortToast("请输入6位数字支付密码");
            return;
        }
        if (!pwd.equals(pwdCon)) {
            ToastUtils.showShortToast("两次输入的支付密码不一致");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        params.put("phone", SPUtils.getPhone());
        params.put("code", code);
        params.put("password", MD5Util.encrypt(pwd));
        Observable<BaseHttpResult<Object>> observable = Api.getDefault().setPayPwd(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        saved = true;
                        KeyboardUtils.hideKeyboard(inputPwd);
                        dismiss();
                        if (mListener != null) {
                            mListener.onPwdSuccess();
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // e.g. a wrong or expired SMS code; the dialog stays open to try again.
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnDialogPwdListener {
        void onDismiss();

        void onPwdSuccess();
    }
}
