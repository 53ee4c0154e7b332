/*
 * Runs the sign-in screen routed at /home/login. Sign-in goes through a third-party login helper,
 * and when that helper asks, the screen collects a phone number and verification code to bind.
 * init wires the views and registers the helper's listener, whose callbacks either reveal the
 * bind-phone panel or open MainActivity. The code button sends a code request and starts a
 * 60-second countdown; that flow shares state through timeIntervalCode and disposable. The done
 * button checks input and posts the bind request, which on success stores login flags and opens
 * MainActivity.
 */
package com.vallerex.network.broker;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

@Route(path = "/home/login")
public class LoginHosingAppActivity extends BaseActivity {


    ImageView loginClose
            ;
    ImageView loginImageClick;
    TextView loginUserHttp;
    EditText bindInputPhone;
    EditText bindInputCode;
    TextView bindGetCode;
    TextView bindDone;
    TextView bindNext;
    ConstraintLayout bindPhone;
    LinearLayout item;

    /**
     * Created in init; its listener callbacks decide which screen follows a third-party login.
     */
    private WeixinLogin weixinLogin;
    /**
     * Seconds left on the resend countdown. The value 60 means no countdown is running, which is
     * the only state in which the code button sends a request. It is decremented once per tick and
     * set back to 60 when it reaches zero or when sending fails.
     */
    private int timeIntervalCode = 60;

    /**
     * Subscription of the running countdown, saved in doOnSubscribe so that onCodeErr can cancel
     * it; while it is null, onCodeErr changes nothing.
     */
    private Disposable disposable;

    /**
     * Android accepts requestWindowFeature only before the content view is set, so this hook must
     * run ahead of that.
     */
    @Override
    protected void setNotTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);

        loginClose = (ImageView) findViewById(R.id.login_close);
        loginImageClick = (ImageView) findViewById(R.id.login_image_click);
        loginUserHttp = (TextView) findViewById(R.id.login_user_http);
        bindInputPhone = (EditText) findViewById(R.id.bind_input_phone);
        bindInputCode = (EditText) findViewById(R.id.bind_input_code);
        bindGetCode = (TextView) findViewById(R.id.bind_get_code);
        bindDone = (TextView) findViewById(R.id.bind_done);
        bindNext = (TextView) findViewById(R.id.bind_next);
        bindPhone = (ConstraintLayout) findViewById(R.id.bind_phone);
        item = (LinearLayout) findViewById(R.id.my_linearlayout);


        // Tapping the agreement row opens a web page whose address is the two Api constants joined
        // together.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startH5Activity(Api.APP_AGREEMENT + Api.REGISTER);
            }
        });


        weixinLogin = new WeixinLogin();

        weixinLogin.setOnLoginListener(new WeixinLogin.OnLoginListener() {
            @Override
            public void onBindPhone() {
                showBindPhone();
            }

            @Override
            public void onIntoMain() {
                // Writes isLogin as "1" before opening MainActivity, because MainActivity sends
                // the user back to login unless that value is exactly "1".
                SPUtils.putString("isLogin", "1");
                startNextActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onBindPwd() {

            }

            @Override
            public void onCompany() {

                // Unlike onIntoMain, this path opens MainActivity without writing isLogin, so
                // MainActivity's own check of the stored value decides what happens next.
                startNextActivity(MainActivity.class);
                finish();
            }


        });

        initClick();

    }


    /**
     * Swaps the login image for the bind panel and done button; the bind flow then continues
     * through the bindDone click handler.
     */
    public void showBindPhone() {
        loginImageClick.setVisibility(View.GONE);

        bindPhone.setVisibility(View.VISIBLE);
        bindDone.setVisibility(View.VISIBLE);


    }

    private void initClick() {

        loginClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loginImageClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes any saved authorization for the WEIXIN platform before starting login.
                // bindToLifecycle() ties the helper's result to this activity's lifecycle.
                UMShareAPI.get(mContext).deleteOauth((Activity) mContext, SHARE_MEDIA.WEIXIN, null);
                weixinLogin.threeLogin((Activity) mContext, SHARE_MEDIA.WEIXIN, bindToLifecycle(), false);
            }
        });

        loginUserHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        bindDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String inputPhone = bindInputPhone.getText().toString().trim();
                final String inputCode = bindInputCode.getText().toString().trim();

                // The phone is checked before the code, and both are trimmed first, so bindPhone
                // runs only when neither value is empty or blank.
                if (TextUtils.isEmpty(inputPhone)) {
                    ToastUtils.showShortToast("未检测到手机号");
                } else if (TextUtils.isEmpty(inputCode)) {
                    ToastUtils.showShortToast("验证码不能为空");
                } else {
                    bindPhone(inputPhone, inputCode);
                }


            }
        });

        bindGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = bindInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("请输入手机号");
                } else {
                    // Ignores the tap while a countdown is running, because any value other than
                    // 60 means a countdown has started and not yet finished.
                    if (timeIntervalCode != 60) {
                        return;
                    }

                    getImageCode(phone);
                }
            }
        });

        bindNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void getImageCode(String phone) {

        // Passes a fixed image-code string, not one the user typed, straight on to the
        // send-and-countdown step.
        timeIntervalGetCode(phone, "666");

    }

    /**
     * Sends the code request and starts the countdown at once, without waiting for the send
     * result. A later onCodeErr cancels the countdown and re-enables the button.
     */
    public void timeIntervalGetCode(String phone, String imageCode) {

        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                // Acts only while a countdown subscription exists. It resets the counter to 60 so
                // the next tap on the code button is accepted.
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                    timeIntervalCode = 60;
                    bindGetCode.setText("点击重试");
                }

            }
        }, phone, imageCode);


        // Emits at once and then every second for 60 ticks, and stops on destroy. Ticks are
        // observed on the main thread because they update the TextView.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 保存disposable
                        LoginHosingAppActivity.this.disposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Worked example: the first tick at zero seconds takes 60 to 59 and shows
                        // 59. The sixtieth tick reaches 0, which restores 60 and the retry text,
                        // so the button works again.
                        timeIntervalCode--;
                        bindGetCode.setText(timeIntervalCode + "秒后重试");
                        if (timeIntervalCode == 0) {
                            timeIntervalCode = 60;
                            bindGetCode.setText("点击重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        bindGetCode.setText("获取失败");
                    }
                });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_housing;
    }

    @Override
    protected void initData() {


    }

    /**
     * 绑定手机号
     *
     * @param inputPhone
     * @param inputCode
     */
    private void bindPhone(final String inputPhone, String inputCode) {
        // Builds the JSON body from four keys; the token and account id are read from stored
        // preferences written by an earlier login.
        Map<String, String> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("phone", inputPhone);
        map.put("id", SPUtils.getAccountId());
        map.put("verificationCode", inputCode);
        String json = new Gson().toJson(map);

        LogUtils.d("绑定手机json:" + json);

        Observable<BaseHttpResult<Object>> observable = Api.getDefault().bindPhone(Api.postJson(json));
        HttpUtil
                .getInstance()
                .getBuilder().create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        // On success, stores isLogin "1" so MainActivity's check passes. It also
                        // saves the phone under two keys and sets bind_phone true.
                        SPUtils.putString("isLogin","1");
                        SPUtils.putString("user_phone", inputPhone);
                        SPUtils.putString("PHONE", inputPhone);
                        SPUtils.putBoolean("bind_phone", true);
                        startNextActivity(MainActivity.class);
                        finish();

                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });

    }


}
