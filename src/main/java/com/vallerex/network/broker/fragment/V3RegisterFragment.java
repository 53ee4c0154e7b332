/*
 * Runs the sign-up screen: it checks the phone number, asks the server whether it is already
 * registered, and if not, requests a verification code while a 60-second countdown runs on the
 * send-code label. On submit it checks every field, posts the phone, code and MD5 of the password,
 * saves the returned session values through SPUtils, and opens either the main screen or the login
 * screen. timeIntervalCode is shared by the click handler and the countdown: a new code can be
 * requested only while it reads 60. countryNumber starts at 86 and is replaced by the result for
 * request 12, and it decides whether the phone watcher fires. Network calls and the countdown are
 * bound to DESTROY_VIEW, so their results are dropped once the view is gone.
 */
package com.vallerex.network.broker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.vallerex.network.broker.LoginHosingAppActivity;
import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.broker.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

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
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * description：V3_注册
 */
public class V3RegisterFragment extends BaseFragment {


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
  @BindView(R.id.tv_country_code)
  TextView tvCountryCode;

  /**
   * Created in initView with 60 s in total and 1 s ticks; cancelled and cleared in onDestroy.
   */
  private TimeCount time;
  /**
   * Set true in onDestroy so that TimeCount callbacks stop touching the label after the fragment
   * is destroyed.
   */
  private boolean isTextView;
  /**
   * Holds the countdown subscription, captured in doOnSubscribe, so that onCodeErr can stop the
   * countdown early.
   */
  private Disposable disposable;
  /**
   * Seconds left in the resend countdown; 60 means idle. The countdown decrements it and puts it
   * back to 60 when it reaches 0.
   */
  private int timeIntervalCode = 60;

   //区号
  private String countryNumber;

  /**
   * phone, code and pass are filled in by isNull and read by register, so register only sees
   * current input when isNull has run first.
   */
  private String phone;
  private String code;
  private String pass;
  @Override
  protected void initView() {
    time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
  }


  @Override
  protected void initData() {
    countryNumber = "86";

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Fires only for the 86 country code at exactly 11 characters; for example, typing the
        // 11th digit passes the full string to judePhone, while any other country code skips it.
        if(countryNumber.equals("86") && s.length()==11){
          LogUtils.e("editable="+s.toString());
          judePhone(s.toString());
        }

      }
    });
  }

  //布局
  @Override
  protected int getFragmentView() {
    return R.layout.child_login_v3_fg_register;
  }

  @OnClick({R.id.tv_send_code, R.id.tv_agreement, R.id.tv_login, R.id.tv_country_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_send_code:
        // This local copy shadows the field; the field keeps whatever isNull last stored.
        String phone = etPhone.getText().toString();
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

        //倒计时未结束时不重复发送
        if (timeIntervalCode != 60) {
          return;
        }
        // A code is requested only after checkPhone gets a reply that does not mark the number as
        // taken.
        checkPhone(phone);

        break;
      case R.id.tv_agreement:
        // The agreement page address is built by joining two Api constants.
        startH5Activity(Api.APP_AGREEMENT + Api.REGISTER);
        break;
      case R.id.tv_login:
        // isNull returns true when every check passes, despite its name.
        if (isNull()) {
          register();
        }
        break;
    }
  }

  /**
   * Checks run in order and the first failure shows its toast and returns false. As a side effect
   * it stores the phone, code and password in the fields.
   */
  private boolean isNull() {

    phone = etPhone.getText().toString();
    code = etCode.getText().toString();
    pass = etPass.getText().toString();
    String string = etOkPass.getText().toString();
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
    if (TextUtils.isEmpty(pass)) {
      ToastUtils.showShortToast("请输入密码");
      return false;
    }

    if (TextUtils.isEmpty(string)) {
      ToastUtils.showShortToast("请再次输入密码");
      return false;
    }

    // A password of 5 characters is rejected and one of 16 is accepted. This runs before the match
    // check, so a short password that also mismatches reports the length error.
    if (pass.length() < 6 || pass.length() > 16) {
      ToastUtils.showShortToast("密码不能小于6位，大于16位");
      return false;
    }

    if (!pass.equals(string)) {
      ToastUtils.showShortToast("密码不匹配");
      return false;
    }

    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Only a successful result for request 12 is handled; the label becomes for example "Name( 86
    // )". Any code other than 86 turns off the phone watcher.
    if(requestCode==12 && resultCode== Activity.RESULT_OK){
        Bundle bundle = data.getExtras();
        String countryName = bundle.getString("countryName");
        countryNumber = bundle.getString("countryNumber");
      tvCountryCode.setText(countryName +"( "+countryNumber+" )");

    }
    // The result is passed on to the parent after the country fields are updated.
    super.onActivityResult(requestCode, resultCode, data);
  }



  /**
   * Posts a JSON body in which appType is the number 2, while checkPhone sends it as the string
   * "2".
   */
  public void register() {

    //提交数据
    Map<String, Object> map = new HashMap<>();
    map.put("appType", 2);
    map.put("password", MD5Util.encrypt(pass));//密码md5加密
    map.put("phone", phone);
     map.put("verificationCode", code);
    //发起注册请求
    Observable<BaseHttpResult<PhoneRegisterBean>> observable = Api.getDefault().register(Api.postJson(new Gson().toJson(map)));
    // Bound until DESTROY_VIEW, so a reply that arrives after the view is destroyed does not touch
    // it.
    HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(this.<BaseHttpResult<PhoneRegisterBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscriber(new ProgressSubscriber<PhoneRegisterBean>() {

          @Override
          protected void onLoadSuccess(PhoneRegisterBean bean) {
            // 将登录信息存到SP里
            SPUtils.putBoolean("bind_phone",bean.getBindPhone());
            SPUtils.putString("pwd_set",bean.getPwdSet());
            SPUtils.putString("logintoken", bean.getLoginToken());

            // When the account is null, only the three top-level values above are stored.
            PhoneRegisterBean.AccountBean yyAccount = bean.getYyAccount();
            if (yyAccount != null) {
              // 会话用户
              PhoneRegisterBean.AccountBean.UsersBean yyUser = yyAccount.getYyUser();
              // 会话公司
              PhoneRegisterBean.AccountBean.CompanyBean company = yyAccount.getCompany();
              // 账户的角色
              SPUtils.putString("roles", yyAccount.getRoles());
              // 账户类型
              SPUtils.putString("type", yyAccount.getType());
              // 邀请图片地址
              SPUtils.putString("inviteImg", yyAccount.getInviteImg());
              // 是否拥有店铺
              SPUtils.putBoolean("haveShop", yyAccount.getHaveShop());
              if (company != null) {
                // 公司id
                SPUtils.putString("company_id", company.getId() + "");
              }
              if (yyUser != null) {
                // 账户id
                SPUtils.putString("accunt_id", yyAccount.getId());
                // 用户id
                SPUtils.putString("user_id", yyUser.getId() + "");
                // 认证标识
                SPUtils.putString("authenticationFlag", yyUser.getAuthenticationFlag() + "");
                // 用户名称
                SPUtils.putString("user_name", yyUser.getUserName());
                // 手机
                SPUtils.putString("user_phone", yyAccount.phone);
                // 头像
                SPUtils.putString("user_iocn", yyUser.getAvatar());
              }
            }

            //  成功登录，修改登录标识并跳转至首页
            // 如果不为空 直接跳转至首页
            if (bean.getThirdId() != null) {
              // isLogin is set to "1" only on this branch; the other branch opens the login screen
              // without setting it.
              SPUtils.putString("isLogin", "1");
              startNextActivity(MainActivity.class);
              getActivity().finish();
            } else {
              // 如果为空 跳转至登录页
              startActivity(new Intent(mContext, LoginHosingAppActivity.class));
              getActivity().finish();
            }
          }

          // Left empty, so a failed registration leaves the form as it is.
          @Override
          protected void onLoadError(String errorMsg) {

          }
        });
  }


  /**
   * 检查手机号是否被注册
   */
  public void checkPhone(final String phone) {
    // 检查手机号是否被注册
    Map<String, Object> map = new HashMap<>();
    // The stored token and account id are sent along with the number being checked.
    map.put("loginToken", SPUtils.getLoginToKen());
    map.put("phone", phone);
    map.put("id", SPUtils.getAccountId());
    map.put("appType", "2");
    String json = new Gson().toJson(map);
    LogUtils.d("checkPhonejson:" + json);
    Observable<BaseHttpResult> observable2 = Api.getDefault().checkPhone(Api.postJson(json));

    // This call shows a progress indicator through showProgress while the check runs.
    HttpUtil.getInstance().getBuilder().create(observable2).bindLifecycle(this.<BaseHttpResult>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .showProgress(true, mContext).subscriber(new ProgressSubscriber() {

      @Override
      protected void onLoadSuccess(Object result) {
        //返回值包含2表示此手机号已被注册
        Log.e("ddddd", result.toString());
        // The test is made on the string form of the whole result, so any '2' in it counts as a
        // match.
        if (result.toString().contains("2")) {
          ToastUtils.showShortToast("手机号码已注册");
        } else {

          getImageCode(phone);

        }
      }

      @Override
      protected void onLoadError(String errorMsg) {
        Log.e("ddddd", "ddddd");

      }
    });
  }


  /**
   * 发送验证码并开始倒计时
   */
  private void getImageCode(String phone) {
       // Passes the fixed value as useId together with the phone number.
       timeIntervalGetCode(phone, "666");
  }

  /**
   * 发送验证码
   */
  public void senCode(String phone) {

  }

  /**
   * 倒计时获取验证码
   */
  public void timeIntervalGetCode(final String phone, final String useId) {

    //获取验证码
    new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {

      // Only acts if a countdown is running: it stops it, sets the counter back to idle so the
      // user can ask again, and changes the label.
      @Override
      public void onCodeErr() {
        if (disposable != null) {
          disposable.dispose();
          disposable = null;
          timeIntervalCode = 60;
          tvSendCode.setText("点击重试");
        }

      }
    }, phone, useId);

    //开启倒计时
    Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(60)
        .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable subscription) throws Exception {
            disposable = subscription;
          }
        }).subscribe(new Consumer<Long>() {
      @Override
      public void accept(Long aLong) throws Exception {
        // interval(0, 1) emits at once, so the label shows 59 right away. take(60) gives 60 ticks,
        // and on the last one the counter reaches 0, is reset to 60, and the label shows the retry
        // text.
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
        // On a stream error, only the label changes.
        tvSendCode.setText("获取失败");
      }
    });
  }



  private void judePhone(String s) {
  }

  /**
   * 定时验证码
   */
  private class TimeCount extends CountDownTimer {
    /**
     * Started with a total and a tick in milliseconds; initView passes 60000 and 1000.
     */
    TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // Skipped after onDestroy, once isTextView is true.
      if (!isTextView) {
        tvSendCode.setText("重新获取");
        tvSendCode.setClickable(true);
      }
    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (!isTextView) {
        // With 59000 ms left, the label shows "59秒", and the label cannot be clicked until
        // onFinish.
        tvSendCode.setText(millisUntilFinished / 1000 + "秒");
        tvSendCode.setClickable(false);
      }
    }
  }

  /**
   * The timer is cancelled before the flag is set, so no tick can reach the label afterward.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (time != null) {
      time.cancel();
      time = null;
    }
    isTextView = true;
  }
}
