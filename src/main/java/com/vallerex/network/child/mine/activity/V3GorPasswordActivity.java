/*
 * Lets the user reset the login password using their phone number, an SMS verification code and a
 * new password typed twice. Tapping the send-code button checks the phone number, asks
 * PublicSendCode to send a code, and runs a 60-tick Rx countdown on the button text. The countdown
 * state lives in timeIntervalCode and disposable. Tapping confirm runs isNull, which copies the
 * inputs into phone, code and pass, and then modifyPwd posts them as JSON with the password
 * MD5-hashed. On success the activity returns RESULT_OK with the extra "result" set to "ok" and
 * finishes.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.vallerex.network.child.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.listener.PublicSendCode;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 登录密码 忘记密码
 */
public class V3GorPasswordActivity extends BaseActivity {


    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    private String countryNumber = "86";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_ok_pass)
    EditText etOkPass;
    @BindView(R.id.password_text)
    TextView passwordText;
    /**
     * Filled from the inputs by isNull (and phone also by the send-code tap); modifyPwd reads
     * these fields rather than the views.
     */
    private String code;
    private String phone;
    private String pass;
    /**
     * Holds 60 while idle and counts down once per tick while a resend wait is running; the
     * send-code tap is ignored unless it is exactly 60.
     */
    private int timeIntervalCode = 60;//验证码重发间隔 单位秒
    private TimeCount time;
    /**
     * Set in onDestroy so TimeCount callbacks stop writing to views after destruction.
     */
    private boolean isTextView;
    /**
     * The running countdown subscription, kept so a send-code error can cancel the wait early.
     */
    private Disposable disposable;

    @Override
    protected int getContentView() {
        return R.layout.child_login_v3_ac_gorget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 60000 ms total with a tick every 1000 ms, giving about 60 ticks.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        passwordText.setText("修改密码");
    }

    @Override
    protected void initData() {
        // An empty "passwordSelect" value switches the hints to the new-password and
        // confirm-password wording.
        String pwdType = getIntents("passwordSelect");
        if (TextUtils.isEmpty(pwdType)) {
            etPass.setHint(getString(R.string.child_login_new_password));
            etOkPass.setHint(getString(R.string.child_login_ok_password));
        }
    }



    @OnClick({R.id.tv_country_code, R.id.tv_send_code, R.id.tv_ok, R.id.tv_back, R.id.tv_agreement})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_code) {
            //发送验证码
            phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            } else if (phone.length() < 11) {
                ToastUtils.showShortToast("手机号有误");
                return;
            } else if (!DateUtils.isMobileNO(phone)) {
                ToastUtils.showShortToast("手机号有误");
                return;
            }
            // This blocks a second request and a second timer during the wait. After the first
            // tick the value is 59, so taps are ignored until it is reset to 60.
            if (timeIntervalCode != 60) {
                return;
            }
            getImageCode(phone);
        } else if (id == R.id.tv_ok) {
            //确认
            if (isNull()) {
                modifyPwd();
            }
        } else if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_agreement) {
            startH5Activity("http://h5.housing.example/protocol?app=2&type=1");
        }

    }

    /**
     * 修改密码
     */
    private void modifyPwd() {
        // The server receives appType 2, the MD5 hash of pass rather than the plain text, and the
        // stored account id.
        Map<String, Object> map = new HashMap<>();
        map.put("appType",2);
        map.put("password", MD5Util.encrypt(pass));
        map.put("phone", phone);
        map.put("id", SPUtils.getAccountId());
        map.put("verificationCode", code);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        // The map is sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
        Observable<BaseHttpResult> observable = Api.getDefault().modifyPwd(requestBody);
        // The request is bound to DESTROY, so its result is dropped if the screen is destroyed
        // first.
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(false, this).subscriber(new ProgressSubscriber() {

            @Override
            protected void onLoadSuccess(Object data) {
                ToastUtils.showShortToast("修改成功");
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                // A caller that started this screen for a result gets RESULT_OK and can check the
                // extra "result" equals "ok".
                V3GorPasswordActivity.this.setResult(RESULT_OK, intent);
                V3GorPasswordActivity.this.finish();
            }

            @Override
            protected void onLoadError(String msg) {

            }

        });
    }

    private void getImageCode(String phone) {
        // Passes the phone and a fixed second argument straight to timeIntervalGetCode.
        timeIntervalGetCode(phone, "666");
    }

    /**
     * 发送验证码的点击间隔事件
     */
    public void timeIntervalGetCode(String phone, String code) {
        // Sends the code request. On failure onCodeErr cancels the countdown and resets the
        // counter to 60, so the next tap can retry at once.
        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                // Only the first error acts, because disposable is nulled here.
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                    timeIntervalCode = 60;
                    tvSendCode.setText("点击重试");
                }
            }
        }, phone, code);

        // interval(0, 1s) emits at once and then every second, and take(60) stops it after 60
        // emissions. The counter goes 59, 58, …, 0, which is about 59 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Saves the subscription into the field (the parameter shadows it) so
                        // onCodeErr can dispose it.
                        V3GorPasswordActivity.this.disposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timeIntervalCode = timeIntervalCode - 1;
                        tvSendCode.setText(timeIntervalCode + "秒后重试");
                        //在此处更新UI
                        if (timeIntervalCode == 0) {
                            timeIntervalCode = 60;
                            tvSendCode.setText("点击重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvSendCode.setText("获取失败");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 验证非空
     */
    private boolean isNull() {
        // Copies all four inputs into fields before checking them, so modifyPwd sees exactly what
        // was checked.
        phone = etPhone.getText().toString();
        code = etCode.getText().toString();
        pass = etPass.getText().toString();
        String okPass = etOkPass.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        } else if (phone.length() < 11) {
            ToastUtils.showShortToast("手机号有误");
            return false;
        } else if (!DateUtils.isMobileNO(phone)) {
            ToastUtils.showShortToast("手机号有误");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShortToast("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(okPass)) {
            ToastUtils.showShortToast("请再次输入密码");
            return false;
        } else if (pass.length() < 6) {
            ToastUtils.showShortToast("密码不能小于6位，大于16位");
            return false;
        } else if (!pass.equals(okPass)) {
            ToastUtils.showShortToast("密码不匹配");
            return false;
        }
        return true;
    }

    public void senPhoneCode(String phone) {
    }

    /**
     * 倒数 计算器
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!isTextView) {
                tvSendCode.setText(R.string.child_login_code_again);
                tvSendCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!isTextView) {
                // Integer division truncates, so 59500 ms shows as 59.
                tvSendCode.setText(millisUntilFinished / 1000 + "秒");
                tvSendCode.setClickable(false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before cancelling, so any callback still queued leaves the views
        // untouched.
        isTextView = true;
        if (time != null) {
            time.cancel();
            time = null;
        }
    }
}
