/*
 * Runs a screen where the user enters a phone number, a verification code and a password twice,
 * then sends one of three requests picked by the "title" Intent extra: bind a phone, set a
 * password or recover a password. The send-code button checks the number, for phone binding first
 * asks the server about it, then has PublicSendCode send a code while an Rx countdown ticks on the
 * button. timeIntervalCode and disposable are the state shared between the button handler, the
 * countdown and the send-error callback. Submit runs isNull() first, because it copies the fields
 * into phone, code and pass, which the request methods then read.
 */
package com.vallerex.network.broker;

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
import lmy.com.utilslib.bean.login.login.PhoneRegisterBean;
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
 * @Description: 输入界面
 */
public class V3GorgetPasswordActivity extends BaseActivity {

    /**
     * Read from the "title" extra in init and compared with exact strings in onViewClicked to pick
     * the flow, so the extra must be present when either button is pressed.
     */
    String title;
    /**
     * From the "isBind" extra, default false; after a successful bind or password change it picks
     * the login screen (true) or marking the user logged in and opening MainActivity (false).
     */
    boolean isBind;
    /**
     * phone, code and pass hold the values from the last isNull() call (phone is also set by the
     * send-code branch); the request methods read them rather than the EditTexts.
     */
    private String phone;
    private String code;
    private String pass;
    /**
     * Created in init and cancelled and cleared in onDestroy.
     */
    private TimeCount time;
    /**
     * Set to true in onDestroy so TimeCount callbacks stop touching tvSendCode once the activity
     * is gone.
     */
    private boolean isTextView;

    private String countryNumber = "86";

    /**
     * These fields are filled, and later cleared, by V3GorgetPasswordActivity_ViewBinding.
     */
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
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

    @Override
    protected int getContentView() {
        return R.layout.child_login_v3_ac_gorget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 60000 ms total with a 1000 ms interval gives about 60 one-second ticks.
        time = new TimeCount(60000, 1000);
        title = getIntent().getStringExtra("title");
        isBind = getIntent().getBooleanExtra("isBind", false);
        passwordText.setText(title);
    }

    @Override
    protected void initData() {
        // Only when the "passwordSelect" value is empty are the two password hints switched to the
        // new-password wording; otherwise the layout's hints stay.
        String passwordSet = getIntents("passwordSelect");
        if (TextUtils.isEmpty(passwordSet)) {
            etPass.setHint(getString(R.string.child_login_new_password));
            etOkPass.setHint(getString(R.string.child_login_ok_password));
        }
    }


    @OnClick({R.id.tv_send_code, R.id.tv_ok, R.id.tv_back, R.id.tv_agreement, R.id.tv_country_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Phone checks run in order (empty, fewer than 11 characters, rejected by
        // DateUtils.isMobileNO), and the first failure shows a toast and stops.
        if (id == R.id.tv_send_code) {
            phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            }
            if (phone.length() < 11) {
                ToastUtils.showShortToast("手机号有误");
                return;
            }
            if (!DateUtils.isMobileNO(phone)) {
                ToastUtils.showShortToast("手机号有误");
                return;
            }


            // timeIntervalCode is 60 only while no countdown runs, so taps during a countdown are
            // ignored; after three ticks it is 57 and the tap returns here.
            if (timeIntervalCode != 60) return;
            // Only the "绑定手机" flow asks the server about the number before sending; the other
            // titles go straight to sending.
            if (title.equals("绑定手机")) {//新版获取验证码
                checkPhone(phone);
            } else {
                //新版获取图形验证码
                getImageCode(phone);
            }
        } else if (id == R.id.tv_ok) {

            // isNull() returns true only when every field passes; a title matching none of the
            // three strings leads to no request.
            if (isNull()) {
                if (title.equals("绑定手机")) {//绑定手机
                    bindPhone();
                } else if (title.equals("设置密码")) {//修改密码
                    modifyPwd();
                } else if (title.equals("找回密码")) {//忘记密码
                    forgetPwd();
                }
            }

        } else if (id == R.id.tv_back) {
            // Back opens MainActivity and closes this screen.
            startNextActivity(MainActivity.class);
            this.finish();
        } else if (id == R.id.tv_agreement) {
            startH5Activity("http://h5.broker.example/protocol?app=2&type=1");
        }

    }

    //手机号检测
    public void checkPhone(String phone) {
        // Posts loginToken, phone, account id and appType (here the string "2") through
        // Api.postJson; on failure nothing else runs, so no code is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("phone", phone);
        map.put("id", SPUtils.getAccountId());
        map.put("appType", "2");

        String json = new Gson().toJson(map);
        Observable<BaseHttpResult> observable = Api.getDefault().checkPhone(Api.postJson(json));

        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))//view消失，取消订阅
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object result) {
                        // The check is a substring test on the result's string form, so a "2"
                        // anywhere in it gives the already-registered toast; any other result goes
                        // on to send the code.
                        if (result.toString().contains("2")) {
                            ToastUtils.showShortToast("手机号码已注册");
                        } else {
                            getImageCode(phone);

                        }
                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });

    }

    /**
     * Seconds left in the send-code countdown; 60 means idle. It is lowered each tick and set back
     * to 60 when it reaches 0 or when sending fails.
     */
    private int timeIntervalCode = 60;
    /**
     * Subscription of the running countdown, caught in doOnSubscribe so onCodeErr can stop it
     * early.
     */
    private Disposable disposable;

    private void getImageCode(String phone) {
        // Passes the fixed publicNumber "666" along with the number.
        timeIntervalGetCode(phone, "666");
    }

    /**
     * 60秒后重新获取
     */
    public void timeIntervalGetCode(String mobile, String publicNumber) {//验证手机号发送验证码
        // The countdown below starts at once without waiting for the send result; if
        // PublicSendCode reports an error, onCodeErr stops that countdown, resets the counter to
        // 60 and shows the retry text, which lets the button send again.
        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                    timeIntervalCode = 60;
                    tvSendCode.setText("点击重试");
                }
            }
        }, mobile, publicNumber);

        // interval(0, 1, SECONDS) emits at once and then every second, and take(60) stops after 60
        // values; the first tick shows 59 at once, and the 60th brings the counter to 0, which
        // resets it to 60 and shows the retry text.
        Observable.interval(
                0, 1, TimeUnit.SECONDS)//间隔1秒
                .take(60)//间隔次数设置
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//生命周期绑定
                .observeOn(AndroidSchedulers.mainThread())//主线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        V3GorgetPasswordActivity.this.disposable = disposable;//拿到订阅用于退出界面后关闭请求
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timeIntervalCode--;
                        tvSendCode.setText(timeIntervalCode + "秒后重试");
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


    //绑定手机号
    private void bindPhone() {
        // Body is appType 2, account id, the MD5 of pass, phone and code; pass must already be set
        // by isNull(), since it is hashed here.
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 2);
        map.put("id", SPUtils.getAccountId());
        map.put("password", MD5Util.encrypt(pass));
        map.put("phone", phone);
        map.put("verificationCode", code);

        String json = new Gson().toJson(map);
        // Built straight into a JSON RequestBody, unlike checkPhone, which goes through
        // Api.postJson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);//json

        Observable<BaseHttpResult<PhoneRegisterBean>> observable = Api.getDefault().bindPhoneU(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))//view消失，取消订阅
                .showProgress(false, this)
                .subscriber(new ProgressSubscriber<PhoneRegisterBean>() {
                    @Override
                    protected void onLoadSuccess(PhoneRegisterBean registerBean) {
                        // On success the returned bind flag, pwdSet and loginToken are saved in
                        // SPUtils before leaving the screen.
                        SPUtils.putBoolean("bind_phone", registerBean.getBindPhone());
                        SPUtils.putString("pwd_set", registerBean.getPwdSet());
                        SPUtils.putString("logintoken", registerBean.getLoginToken());
                        //绑定帐号跳转登录
                        if (isBind) {
                            startActivity(new Intent(mContext, LoginHosingAppActivity.class));
                            finish();
                        } else {
                            //直接登录跳转首页
                            SPUtils.putString("isLogin", "1");
                            startNextActivity(MainActivity.class);
                            finish();
                        }

                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });
    }

    //修改密码
    private void modifyPwd() {
        // Sends the same fields as bindPhone to a different endpoint; the reply's content is not
        // read, and only isBind decides where to go next.
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 2);
        map.put("id", SPUtils.getAccountId());
        map.put("password", MD5Util.encrypt(pass));
        map.put("phone", phone);
        map.put("verificationCode", code);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);//json

        Observable<BaseHttpResult> observable = Api.getDefault().modifyPwd(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))//view消失，取消订阅
                .showProgress(false, this)
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object result) {

                        //绑定帐号跳转登录
                        if (isBind) {
                            startActivity(new Intent(mContext, LoginHosingAppActivity.class));
                            finish();
                        } else {
                            //直接登录跳转首页
                            SPUtils.putString("isLogin", "1");
                            startNextActivity(MainActivity.class);
                            finish();
                        }

                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });
    }

    //找回密码
    private void forgetPwd() {
        // Unlike the other two requests, sends no account id; on success it shows a toast and
        // finishes, going back to the previous screen.
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 2);
        map.put("password", MD5Util.encrypt(pass));
        map.put("phone", phone);
        map.put("verificationCode", code);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);//json

        Observable<BaseHttpResult> observable = Api.getDefault().forgetPwd(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))//view消失，取消订阅
                .showProgress(false, this)
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object result) {

                        ToastUtils.showShortToast("修改成功");
                        V3GorgetPasswordActivity.this.finish();
                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Despite its name, returns true only when every check passes; it also stores phone, code and
     * pass for the request methods.
     */
    private boolean isNull() {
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
        } else if (TextUtils.isEmpty(code)) {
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
        } else {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the timer is cancelled, so a tick already queued skips the views.
        isTextView = true;

        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    public void senPhoneCode(String phone) {
    }

    /**
     * CountDownTimer that shows whole seconds left on tvSendCode and makes it not clickable, then
     * restores the text and clickability at the end; each callback does nothing once isTextView is
     * true.
     */
    private class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (!isTextView) {
                tvSendCode.setText(R.string.child_login_code_again);
                tvSendCode.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (!isTextView) {
                // Integer division drops the fraction, so 59400 ms left shows "59秒".
                tvSendCode.setText(millisUntilFinished / 1000 + "秒");
                tvSendCode.setClickable(false);
            }
        }
    }

}
