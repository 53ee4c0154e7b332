/*
 * Runs a phone-number login screen that switches between password and one-time-code modes, checks
 * the inputs, posts them as JSON to a login endpoint and picks the next screen from the reply.
 * Clicks on the bound views all go to onViewClicked, which toggles the mode, starts WeChat sign-in
 * through WeixinLogin, sends a code, or runs isCodeNull or isNull and then verificationLogin or
 * login. The validators write phone, code and password into fields that the login methods read
 * afterwards, so they must run first. A successful reply is copied into SPUtils and decides
 * whether MainActivity, LoginHosingAppActivity or the bind-phone or set-password screen opens, and
 * the host activity is then finished. The code countdown keeps its state in time_interval_code and
 * disposable, and onDestroyView resets it.
 */
package com.vallerex.network.broker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.vallerex.network.broker.LoginHosingAppActivity;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.broker.R;
import com.vallerex.network.broker.V3GorgetPasswordActivity;
import com.vallerex.network.broker.WeixinLogin;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lmy.com.utilslib.base.ui.fragment.BaseFragment;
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

/**
 * -------------------------------
 * *   【登录页面】
 * *
 * -------------------------------
 */

public class V3LoginFragment extends BaseFragment {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_gorget_pass)
    TextView tvGorgetPass;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.fl_code)
    FrameLayout flCode;
    @BindView(R.id.v_country)
    View v_country;


    /**
     * Holds the phone last read by isCodeNull or isNull; both login methods send whatever this
     * field holds at call time.
     */
    private String phone;
    /**
     * Trimmed code text from isCodeNull, read by verificationLogin.
     */
    private String code;
    /**
     * Subscription of the running countdown, captured in doOnSubscribe so onCodeErr can stop it
     * early.
     */
    private Disposable disposable;
    /**
     * Seconds left on the send-code countdown; 60 means no countdown is running, and the send
     * click returns early for any other value.
     */
    private int time_interval_code = 60;
    private WeixinLogin weixinLogin;
    private String phoneNums;
    /**
     * False (the initial value) is password mode and true is code mode; tv_code_login flips it and
     * tv_login reads it to choose the validator and request.
     */
    private boolean isCodeOrpsw;
    private TimeCount time;
    /**
     * Set in onDestroyView so TimeCount callbacks stop writing to tvSendCode once the view is
     * gone.
     */
    private boolean isTextView;
    /**
     * Starts as 86 in initView and is replaced when a country comes back through onActivityResult.
     */
    private String countryNumber;
    private String password;


    @Override
    protected int getFragmentView() {
        // The ViewBinding class looks up every @BindView and @OnClick id in this layout and fails
        // when one is missing, so the layout and the annotations must change together.
        return R.layout.child_login_v3_fg_login;
    }


    @Override
    protected void initView() {
        countryNumber = "86";
    }

    @Override
    protected void initData() {
        // 60000 ms in 1000 ms steps; onDestroyView cancels it and sets the field to null.
        time = new TimeCount(60000, 1000);  //设置倒计时时间 和 间隔
        weixinLogin = new WeixinLogin();
        // Routes the WeChat sign-in result; the bind callbacks pass isBind false, unlike the
        // code-login reply handling, which passes true when a thirdId is present.
        weixinLogin.setOnLoginListener(new WeixinLogin.OnLoginListener() {
            @Override
            public void onBindPhone() {//未绑定手机号
                showBindPhone(false);
            }

            @Override
            public void onBindPwd() {//未设置密码
                showBindPwd(false);
            }

            // Both this and onCompany open MainActivity and finish the host, so Back does not
            // return to the login screen.
            @Override
            public void onIntoMain() {//进入首页
                startNextActivity(MainActivity.class);
                getActivity().finish();
            }

            @Override
            public void onCompany() {
                startNextActivity(MainActivity.class);
                getActivity().finish();
            }
        });
    }

    /**
     * 未绑定手机号，跳转绑定手机号界面
     *
     * @param isBind 传给绑定界面的 isBind 参数
     */
    public void showBindPhone(boolean isBind) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "绑定手机");
        bundle.putBoolean("isBind", isBind);
        // The bind-phone, set-password and forgot-password launches all open
        // V3GorgetPasswordActivity and differ only in the title and isBind extras.
        startNextActivity(bundle, V3GorgetPasswordActivity.class);
        getActivity().finish();
    }

    /**
     * 未设置密码，跳转设置密码界面
     */
    public void showBindPwd(boolean isBind) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "设置密码");
        bundle.putBoolean("isBind", isBind);
        startNextActivity(bundle, V3GorgetPasswordActivity.class);
        getActivity().finish();

    }

    @OnClick({R.id.tv_gorget_pass, R.id.tv_code_login, R.id.iv_login_wx, R.id.iv_login_qq, R.id.iv_login_wb, R.id.tv_login, R.id.tv_country_code, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gorget_pass://忘记密码
                // Unlike the bind screens, this branch does not finish the host, so returning from
                // that screen lands back on login.
                Bundle bundle = new Bundle();
                bundle.putString("title", "找回密码");
                startNextActivity(bundle, V3GorgetPasswordActivity.class);

                break;
            case R.id.tv_code_login://切换验证码/密码登录
                // Code mode hides the password box and forgot-password link and shows the code
                // row; the button label always names the other mode, the one a tap will switch to.
                if (!isCodeOrpsw) {
                    etPass.setVisibility(View.GONE);
                    flCode.setVisibility(View.VISIBLE);
                    tvGorgetPass.setVisibility(View.GONE);
                    tvCodeLogin.setText(R.string.child_login_account_password);
                    isCodeOrpsw = true;
                } else {
                    etPass.setVisibility(View.VISIBLE);
                    flCode.setVisibility(View.GONE);
                    tvGorgetPass.setVisibility(View.VISIBLE);
                    tvCodeLogin.setText(R.string.child_login_code);
                    isCodeOrpsw = false;
                }
                break;


            case R.id.iv_login_wx://微信登录
                // mContext must be an Activity for these casts; any stored WeChat authorization is
                // cleared before threeLogin starts a new one.
                UMShareAPI.get(mContext).deleteOauth((Activity) mContext, SHARE_MEDIA.WEIXIN, null);
                weixinLogin.threeLogin((Activity) mContext, SHARE_MEDIA.WEIXIN, bindToLifecycle(), true);

                break;
            case R.id.iv_login_qq://QQ登录

                break;
            case R.id.iv_login_wb://微博登录

                break;
            case R.id.tv_login://验证码或者密码登录
                // Each validator fills the fields its request reads and returns true only when all
                // checks pass, so nothing is sent after a failed check.
                if (isCodeOrpsw) {
                    if (isCodeNull()) verificationLogin();
                } else {
                    if (isNull()) login();
                }
                break;
            case R.id.tv_country_code://国家地区码

                break;
            case R.id.tv_send_code:
                // The same phone checks as isCodeNull run in the same order, and each failure
                // shows a toast and sends nothing.
                phoneNums = etPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNums)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (phoneNums.length() < 11) {
                    ToastUtils.showShortToast("手机号有误");
                    return;
                }
                if (!DateUtils.isMobileNO(phoneNums)) {
                    ToastUtils.showShortToast("手机号有误");
                    return;
                }
                // Any value other than 60 means a countdown is still running; for example at 42
                // the click does nothing.
                if (time_interval_code != 60) {
                    return;
                }
                getImageCode(phoneNums);
                break;
        }
    }


    /**
     * 发送验证码并开始计时
     */
    private void getImageCode(final String mPhoneNums) {
        // The second argument is passed on unchanged as the code argument of PublicSendCode.
        timeIntervalGetCode(mPhoneNums, "666");
    }

    /**
     * Fires the send-code request and, without waiting for its reply, starts a countdown on
     * tvSendCode that is bound to DESTROY_VIEW, so it stops when the view is destroyed.
     */
    public void timeIntervalGetCode(String mPhoneNums,String code){
        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                // Acts only while a countdown is running: it stops it, puts the counter back to 60
                // so the send click works again, and shows the retry text.
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                    time_interval_code = 60;
                    tvSendCode.setText("点击重试");
                }
            }
        }, mPhoneNums,code);


        //计时
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stored in the fragment field, not in this parameter of the same name, so
                        // that onCodeErr can cancel the countdown.
                        V3LoginFragment.this.disposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long num) throws Exception {
                        // interval(0, 1 s) emits at once and then every second, and take(60) stops
                        // after 60 items; the first item turns 60 into 59 and the 60th, about 59 s
                        // in, reaches 0, which puts back 60 and the retry text.
                        time_interval_code--;
                        tvSendCode.setText(time_interval_code + "秒后重试");
                        if (time_interval_code == 0) {
                            time_interval_code = 60;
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




    /**
     * 验证码登录接口
     */
    public void verificationLogin() {

        // Needs isCodeNull to have run, because phone and code come from the fields it fills;
        // appType is always 2.
        Map<String, Object> params = new HashMap();//保存登录的参数
        params.put("appType", 2);
        params.put("verificationCode", code);
        params.put("phone", phone);

        String toJson = new Gson().toJson(params);//转成json的字符串

        Observable<BaseHttpResult<PhoneRegisterBean>> observable = Api.getDefault().loginByVerifi(Api.postJson(toJson));

        // The request is disposed at DESTROY_VIEW, so onLoadSuccess does not run after the
        // fragment has lost its view.
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscriber(new ProgressSubscriber<PhoneRegisterBean>() {
                    @Override
                    protected void onLoadSuccess(PhoneRegisterBean bean) {

                        SPUtils.putBoolean("bind_phone", bean.getBindPhone());//绑定手机号
                        SPUtils.putString("pwd_set", bean.getPwdSet());//设置了密码
                        SPUtils.putString("logintoken", bean.getLoginToken());
                        PhoneRegisterBean.AccountBean yyAccount = bean.getYyAccount();
                        // Account, user and company may each be absent, and each is checked before
                        // its values are written, so a missing part leaves the values stored
                        // earlier under those keys unchanged.
                        if (yyAccount != null) {
                            PhoneRegisterBean.AccountBean.UsersBean yyUser = yyAccount.getYyUser();
                            PhoneRegisterBean.AccountBean.CompanyBean company = yyAccount.getCompany();
                            SPUtils.putString("roles", yyAccount.getRoles());
                            SPUtils.putString("type", yyAccount.getType());
                            SPUtils.putString("inviteImg", yyAccount.getInviteImg());
                            SPUtils.putBoolean("haveShop", yyAccount.getHaveShop());
                            if (company != null) {//公司信息
                                SPUtils.putString("company_id", company.getId() + "");
                                SPUtils.putString("战略合作", company.status + "");
                            }


                            if (yyUser != null) {
                                SPUtils.putString("accunt_id", yyAccount.getId());
                                SPUtils.putString("user_id", yyUser.getId() + "");
                                SPUtils.putString("authenticationFlag", yyUser.getAuthenticationFlag() + "");
                                SPUtils.putString("user_name", yyUser.getUserName());
                                SPUtils.putString("user_phone", yyAccount.getHiddenPhone());
                                SPUtils.putString("PHONE", yyAccount.phone);
                                SPUtils.putString("user_iocn", yyUser.getAvatar());

                            }

                        }


                        // Example: bindPhone true, pwd_set "1" and thirdId null opens
                        // LoginHosingAppActivity; bindPhone false with a thirdId opens the
                        // bind-phone screen with isBind true.
                        if (bean.getBindPhone()) {//true绑定了手机号
                            // The password flag is read back through SPUtils.getPwdSet, not from
                            // bean.
                            if (SPUtils.getPwdSet().equals("1")) {
                                if (bean.getThirdId() != null) {
                                    SPUtils.putString("isLogin", "1");
                                    //直接进入首页
                                    startNextActivity(MainActivity.class);
                                    getActivity().finish();

                                } else {
                                    startActivity(new Intent(mContext, LoginHosingAppActivity.class));
                                    getActivity().finish();
                                }


                            } else {//未设置密码

                                if (bean.getThirdId() != null) {
                                    showBindPwd(true);
                                } else {
                                    showBindPwd(false);
                                }
                            }


                        } else {//未绑定手机号
                            if (bean.getThirdId() != null) {
                                showBindPhone(true);
                            } else {
                                showBindPhone(false);
                            }

                        }


                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }


    /**
     * 账号密码登录接口
     */
    public void login() {

        // Needs isNull to have run first; only the MD5Util.encrypt result of the password goes
        // into the request body.
        Map<String, Object> params = new HashMap();//保存登录的参数
        params.put("appType", 2);
        params.put("password", MD5Util.encrypt(password));
        params.put("phone", phone);

        String toJson = new Gson().toJson(params);//转成json的字符串

        Observable<BaseHttpResult<PhoneRegisterBean>> observable = Api.getDefault().loginByPwd(Api.postJson(toJson));

        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscriber(new ProgressSubscriber<PhoneRegisterBean>() {
                    @Override
                    protected void onLoadSuccess(PhoneRegisterBean bean) {

                        SPUtils.putBoolean("bind_phone", bean.getBindPhone());//绑定手机号
                        SPUtils.putString("pwd_set", bean.getPwdSet());//设置了密码
                        SPUtils.putString("logintoken", bean.getLoginToken());
                        PhoneRegisterBean.AccountBean yyAccount = bean.getYyAccount();
                        if (yyAccount != null) {
                            PhoneRegisterBean.AccountBean.UsersBean yyUser = yyAccount.getYyUser();
                            PhoneRegisterBean.AccountBean.CompanyBean company = yyAccount.getCompany();
                            SPUtils.putString("roles", yyAccount.getRoles());
                            SPUtils.putString("type", yyAccount.getType());
                            SPUtils.putString("inviteImg", yyAccount.getInviteImg());
                            SPUtils.putBoolean("haveShop", yyAccount.getHaveShop());
                            // Password login also stores service and companyname, which the
                            // code-login handler does not write.
                            SPUtils.putBoolean("service", yyAccount.isService());

                            if (company != null) {//公司信息
                                SPUtils.putString("company_id", company.getId() + "");
                                SPUtils.putString("companyname", company.getCompanyname());
                            }


                            if (yyUser != null) {
                                SPUtils.putString("accunt_id", yyAccount.getId());
                                SPUtils.putString("user_id", yyUser.getId() + "");
                                SPUtils.putString("authenticationFlag", yyUser.getAuthenticationFlag() + "");
                                SPUtils.putString("user_name", yyUser.getUserName());
                                SPUtils.putString("user_phone", yyAccount.getHiddenPhone());
                                SPUtils.putString("PHONE", yyAccount.phone);
                                SPUtils.putString("user_iocn", yyUser.getAvatar());

                            }

                        }


                        // This route depends only on thirdId; bindPhone and pwd_set are stored
                        // but, unlike in verificationLogin, do not change the screen opened.
                        if (bean.getThirdId() != null) {
                            SPUtils.putString("isLogin", "1");
                            //直接进入首页
                            startNextActivity(MainActivity.class);
                            getActivity().finish();

                        } else {
                            startActivity(new Intent(mContext, LoginHosingAppActivity.class));
                            getActivity().finish();
                        }


                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 12 with RESULT_OK, showing the picked country as name followed
        // by the number in brackets, for example a name with "( 86 )".
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String name = bundle.getString("countryName");
            countryNumber = bundle.getString("countryNumber");
            tvCountryCode.setText(name + "( " + countryNumber + " )");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads phone as typed and code trimmed, then checks in order: phone present, at least 11
     * characters, DateUtils.isMobileNO, code present; the first failure shows a toast and returns
     * false, so a 10-character phone stops at the length check.
     */
    private boolean isCodeNull() {
        phone = etPhone.getText().toString();
        code = etCode.getText().toString().trim();


        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        }

        if (phone.length() < 11) {
            ToastUtils.showShortToast("手机号有误");
            return false;
        }
        if (!DateUtils.isMobileNO(phone)) {
            ToastUtils.showShortToast("手机号有误");
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return false;
        }
        return true;

    }

    /**
     * Same phone checks as isCodeNull, then the password must be non-empty and at least 6
     * characters: 5 fails, 6 passes; the password is not trimmed.
     */
    private boolean isNull() {
        phone = etPhone.getText().toString();
        password = etPass.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        }
        if (phone.length() < 11) {
            ToastUtils.showShortToast("手机号有误");
            return false;
        }
        if (!DateUtils.isMobileNO(phone)) {
            ToastUtils.showShortToast("手机号有误");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
            return false;
        }
        if (password.length() < 6) {
            ToastUtils.showShortToast("密码不能小于6位，大于16位");
            return false;
        }

        return true;

    }

    public void senPhoneCode(String code) {

    }

    //发送验证码倒计时
    private class TimeCount extends CountDownTimer {
        /**
         * millisInFuture is the total duration and countDownInterval the gap between onTick calls,
         * both in milliseconds.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长 countDownInterval时间间隔
        }

        /**
         * Makes the send button clickable again and shows the send-again text, unless the view has
         * been destroyed.
         */
        @Override
        public void onFinish() {//计时完毕时触发

            if (!isTextView) {
                tvSendCode.setText(R.string.child_login_code_again);
                tvSendCode.setClickable(true);

            }
        }

        /**
         * Shows the whole seconds left and blocks clicks while counting; 42500 ms left shows
         * "42秒".
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            if (!isTextView) {
                tvSendCode.setText(millisUntilFinished / 1000 + "秒");
                tvSendCode.setClickable(false);
            }
        }
    }


    /**
     * The Rx countdown is cut off at DESTROY_VIEW before it reaches 0, so the counter is reset
     * here; otherwise the send click would stay blocked when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isTextView = true;
        time_interval_code = 60;
        if (time != null) {
            time.cancel();// 取消
            time = null;
        }


    }
}
