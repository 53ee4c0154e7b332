/*
 * Lets the user replace the account's phone number. The new number is first checked locally, then
 * the presenter asks the server whether it is taken, and checkPhoneSuc starts an SMS code request
 * plus a 60-second countdown on the code button. Confirming sends the number, code, login token
 * and account id as JSON and, on success, stores the new number locally and closes the screen.
 * timeIntervalCode is shared between the countdown and checkPhoneSuc: a value of 60 means no
 * countdown is running, which is what allows a new code request.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.presenter.ChangePhoneNumberPresenter;
import com.vallerex.network.child.view.ChangePhoneNumberView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.listener.PublicSendCode;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 修改手机号码
 *
 */

public class ChangePhoneNumberActivity extends BaseMvpTitleActivity<ChangePhoneNumberView, ChangePhoneNumberPresenter<ChangePhoneNumberView>> implements ChangePhoneNumberView{
    @BindView(R.id.change_phone_old_edt)
    EditText changePhoneOldEdt;
    @BindView(R.id.change_phone_new_edt)
    EditText changePhoneNewEdt;
    @BindView(R.id.change_phone_verification_code)
    EditText verificationCodeEdt;
    @BindView(R.id.change_get_verification_code)
    TextView bindGetCode;

    /**
     * Seconds left on the resend countdown; 60 is the idle value, and both the end of the
     * countdown and a code-send error reset it to 60.
     */
    private int timeIntervalCode = 60;
    /**
     * Handle of the running countdown, captured in doOnSubscribe so that a send error can stop it.
     */
    private Disposable disposable;

    private ImmersionBar immersionBar;

    @Override
    protected ChangePhoneNumberPresenter<ChangePhoneNumberView> createPresent() {
        return new ChangePhoneNumberPresenter<>(this);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_activity_change_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {}

    @Override
    protected void initData() {}

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("更换手机号");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.change_phone_affirm)
    public void affirm(){
        // Only the new-number field is read; checks run in order (empty, shorter than 11
        // characters, then DateUtils.isMobileNO), each with its own toast and early return.
        String inputPhone = changePhoneNewEdt.getText().toString().trim();
        String verificationCode = verificationCodeEdt.getText().toString().trim();

        if (TextUtils.isEmpty(inputPhone)){
            ToastUtils.showShortToast("请输入新手机号");
            return;
        }
        if (inputPhone.length() < 11){
            ToastUtils.showShortToast("新手机号有误");
            return;
        }
        if (!DateUtils.isMobileNO(inputPhone)){
            ToastUtils.showShortToast("新手机号有误");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)){
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        bindPhone(inputPhone, verificationCode);
    }

    private void bindPhone(String inputPhone, String verificationCode) {
        // The body is a JSON object with four keys: loginToken and id from stored login data, plus
        // the entered phone and code.
        Map<String,Object> param = new HashMap<>();
        param.put("loginToken", SPUtils.getLoginToKen());
        param.put("phone", inputPhone);
        param.put("id", SPUtils.getAccountId());
        param.put("verificationCode", verificationCode);
        String json = new Gson().toJson(param);
        Observable<BaseHttpResult<Object>> observable = Api.getDefault().bindPhone(Api.postJson(json));
        // A progress dialog is shown during the request, and the call is dropped on destroy, so
        // the success callback cannot run after the screen is gone.
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber(){
                    @Override
                    protected void onLoadSuccess(Object result) {
                        // The new number is saved under two separate preference keys before the
                        // success toast and finish.
                        SPUtils.putString("user_phone", inputPhone);
                        SPUtils.putString("PHONE", inputPhone);
                        ToastUtils.showShortToast("更换成功");
                        ChangePhoneNumberActivity.this.finish();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                    }
                });
    }

    @Override
    public void onLoadError() {
    }

    @OnClick(R.id.change_get_verification_code)
    public void verification(){
        // Same checks as affirm; only when they pass does the presenter check whether the number
        // is already in use, with the answer arriving in checkPhoneSuc.
        String inputPhone = changePhoneNewEdt.getText().toString().trim();
        if (TextUtils.isEmpty(inputPhone)){
            ToastUtils.showShortToast("请输入新手机号");
            return;
        }
        if (inputPhone.length() < 11){
            ToastUtils.showShortToast("新手机号有误");
            return;
        }
        if (!DateUtils.isMobileNO(inputPhone)){
            ToastUtils.showShortToast("新手机号有误");
            return;
        }
        mPresent.checkPhone(inputPhone);
    }

    private void getImageCode(String inputPhone) {
        timeIntervalGetCode(inputPhone, "666");
    }

    public void timeIntervalGetCode(String inputPhone,String captcha){
        // The code request is sent and the countdown starts at once, without waiting for the
        // request's outcome; if the send fails, onCodeErr stops the countdown and restores the
        // button to its retry text.
        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                // The null check skips the reset when no countdown is running; clearing the field
                // makes a later error do nothing.
                if (disposable != null){
                    disposable.dispose();
                    disposable = null;
                    timeIntervalCode = 60;
                    bindGetCode.setText("点击重试");
                }
            }
        }, inputPhone, captcha);

        // Emits 60 ticks, the first immediately and then one per second, observed on the main
        // thread because each tick updates the button text, and cut off on destroy.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ChangePhoneNumberActivity.this.disposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Trace: the first tick turns 60 into 59 and shows "59秒后重试"; the 60th
                        // tick, 59 seconds later, reaches 0, which resets the counter to 60 and
                        // shows the retry text as take(60) completes.
                        timeIntervalCode--;
                        bindGetCode.setText(timeIntervalCode + "秒后重试");
                        if (timeIntervalCode == 0){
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
    public void bindPhoneSuc() {
        ToastUtils.showShortToast("绑定成功");
    }

    @Override
    public void bindPhoneError() {
        ToastUtils.showShortToast("绑定失败，请稍后再试");
    }

    @Override
    public void checkPhoneSuc(Object objHttpResult) {
        // The server result is judged only by its string form: if it contains the character 2, the
        // number is reported as already registered.
        String result = objHttpResult.toString();
       if (result.contains("2")){
           ToastUtils.showShortToast("手机号码已注册");
       }else {
           // A new code is sent only while the counter sits at its idle 60, so taps during a
           // running countdown send nothing.
           if (timeIntervalCode == 60) {
               getImageCode(changePhoneNewEdt.getText().toString().trim());
           }
       }
    }

    @Override
    public void checkPhoneError() {

    }
}
