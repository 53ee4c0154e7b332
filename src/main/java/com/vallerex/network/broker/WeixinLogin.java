/*
 * Runs a third-party sign-in through the Umeng social SDK and sends the returned profile to the
 * backend, either as a login or as a binding to the current account. threeLogin stores the
 * activity, the lifecycle transformer and the mode flag, then asks the SDK for platform info.
 * authListener shows and closes the progress dialog and, on completion, passes the profile map to
 * postInfo. postInfo turns the map into a JSON body and posts it to thirdLogin or bindThirdLogin,
 * depending on isLogin. A login result goes to saveInfo, which writes the account into SPUtils and
 * calls at most one OnLoginListener callback.
 */
package com.vallerex.network.broker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.login.login.RegisterBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 微信登录封装
 */

public class WeixinLogin {
    private Activity mActivity;
    private ProgressDialog dialog;
    /**
     * Passed unchanged to bindLifecycle so both backend requests follow the caller's lifecycle.
     */
    private LifecycleTransformer bindToLifecycle;
    /**
     * True sends the profile to the login endpoint; false sends it to the bind endpoint with the
     * stored token and account id.
     */
    boolean isLogin;

    //绑定登陆
    public void threeLogin(Activity mActivity, SHARE_MEDIA weixin, LifecycleTransformer bindToLifecycle, boolean isLogin) {
        // A new dialog is created on each call, and the listener reads the field when its
        // callbacks run, so they use the dialog from the latest call.
        dialog = new ProgressDialog(mActivity);
        this.bindToLifecycle = bindToLifecycle;
        this.isLogin = isLogin;
        this.mActivity = mActivity;
        // The request is asynchronous; the result arrives later through the callbacks of
        // authListener.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, weixin, authListener);
    }

    /**
     * Built when the object is constructed and shared by every threeLogin call; each callback
     * closes the dialog, and only onComplete goes on to the backend.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @desc 授权完成的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            dialog.setMessage("正在授权登陆...");
            SocializeUtils.safeCloseDialog(dialog);
            // The map is read in postInfo under the keys unionid, openid, screen_name, gender,
            // province and iconurl.
            postInfo(platform, data);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showLongToast( "登录失败,请重试");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showLongToast("登录取消");
        }
    };

    private void postInfo(SHARE_MEDIA platform, Map<String, String> data) {
        // Only the key names are logged, not the profile values.
        Log.e("tag", "第三方登录信息===" + data.keySet());
        Map<String, String> postInfo = new HashMap<>();
        if (isLogin) {
            Log.e("postInfo", "微信登录");
            // The map is filled only when the platform enum name is "WEIXIN"; for any other
            // platform in login mode the JSON sent is an empty object.
            if (platform.name().equals("WEIXIN")) {
                // A missing key becomes "", so each of these fields is always present in the JSON.
                postInfo.put("unionId", data.get("unionid") == null ? "" : data.get("unionid"));
                postInfo.put("openId", data.get("openid") == null ? "" : data.get("openid"));
                postInfo.put("nickname", data.get("screen_name") == null ? "" : data.get("screen_name"));
                // With no gender the sex field is left out; "男" maps to "1" and any other non-null
                // value maps to "2", so "女" gives "2".
                if (data.get("gender") != null) {
                    if (data.get("gender").equals("男")) {
                        postInfo.put("sex", "1");
                    } else {
                        postInfo.put("sex", "2");
                    }
                }
                // Country and city are always sent empty, and appType is fixed at "2".
                postInfo.put("country", "");
                postInfo.put("appType", "2");
                postInfo.put("province", data.get("province") == null ? "" : data.get("province"));
                postInfo.put("city", "");
                postInfo.put("avatar", data.get("iconurl") == null ? "" : data.get("iconurl"));
            }
            String json = new Gson().toJson(postInfo);
            LogUtils.e("json" + json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            Observable<BaseHttpResult<RegisterBean>> observable = Api.getDefault().thirdLogin(body);
            // The builder ties the request to the caller's lifecycle and shows its own progress
            // indicator on mActivity.
            HttpUtil.getInstance().getBuilder()
                    .create(observable)
                    .bindLifecycle(bindToLifecycle)
                    .showProgress(true, mActivity)
                    .subscriber(new ProgressSubscriber<RegisterBean>() {
                        @Override
                        protected void onLoadSuccess(RegisterBean result) {
                            // Only a successful response reaches saveInfo; errors are passed to an
                            // empty handler.
                            saveInfo(result);
                        }

                        @Override
                        protected void onLoadError(String msg) {

                        }
                    });
        } else {
            Log.e("postInfo", "绑定微信");
            if (platform.name().equals("WEIXIN")) {
                // The bind request reuses the login token and account id already held in SPUtils,
                // so it needs an existing session.
                postInfo.put("loginToken", SPUtils.getLoginToKen());
                postInfo.put("accountId", SPUtils.getAccountId());
                postInfo.put("avatar", data.get("iconurl") == null ? "" : data.get("iconurl"));
                postInfo.put("nickname", data.get("screen_name") == null ? "" : data.get("screen_name"));
                postInfo.put("unionId", data.get("unionid") == null ? "" : data.get("unionid"));
                postInfo.put("openId", data.get("openid") == null ? "" : data.get("openid"));
                if (data.get("gender") != null) {
                    if (data.get("gender").equals("男")) {
                        postInfo.put("sex", "1");
                    } else {
                        postInfo.put("sex", "2");
                    }
                }
                String json = new Gson().toJson(postInfo);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
                Observable<BaseHttpResult> observable = Api.getDefault().bindThirdLogin(body);
                HttpUtil.getInstance().getBuilder()
                        .create(observable)
                        .bindLifecycle(bindToLifecycle)
                        .showProgress(true, mActivity)
                        .subscriber(new ProgressSubscriber() {
                            @Override
                            protected void onLoadSuccess(Object result) {
                                // A successful bind goes straight to onIntoMain and writes nothing
                                // to preferences.
                                if (mOnLoginListener != null)
                                    mOnLoginListener.onIntoMain();
                            }

                            @Override
                            protected void onLoadError(String msg) {

                            }
                        });
            }
        }
    }

    /**
     * Persists the login response first, then routes the user through the setup steps that are
     * still open.
     */
    private void saveInfo(RegisterBean registerBean) {


        if (dialog != null)
            SocializeUtils.safeCloseDialog(dialog);
        // These two flags are written before the account check, so they are stored even when the
        // account is null and a failure toast follows.
        SPUtils.putBoolean("bind_phone", registerBean.isBindPhone());
        SPUtils.putString("pwd_set", registerBean.getPwdSet());

        RegisterBean.AccountBean accountBean = registerBean.getAccount();
        if (accountBean != null) {
            RegisterBean.AccountBean.UsersBean userBean = accountBean.getUsers();
            RegisterBean.AccountBean.CompanyBean companyBean = accountBean.getCompany();
            SPUtils.putString("roles", accountBean.getRoles());
            SPUtils.putString("type", accountBean.getType());
            SPUtils.putString("inviteImg", accountBean.getInviteImg());
            SPUtils.putBoolean("haveShop", accountBean.isHaveShop());

            if (companyBean != null) {
                // The company id is turned into a string by appending "", and is stored only when
                // a company object is present.
                SPUtils.putString("company_id", companyBean.getId() + "");
                SPUtils.putString("companyname", companyBean.getCompanyname());
            }
            if (userBean != null) {
                SPUtils.putString("accunt_id", accountBean.getId());
                SPUtils.putString("user_id", userBean.getId() + "");
                SPUtils.putString("authenticationFlag", userBean.getAuthenticationFlag()+"");
                SPUtils.putString("logintoken", accountBean.getLoginToken());
                SPUtils.putString("user_name", userBean.getUserName());
                SPUtils.putString("user_phone", accountBean.getPhone());
                SPUtils.putString("PHONE", accountBean.phone + "");
                Log.e("电话", SPUtils.getPhone());
                SPUtils.putString("user_iocn", userBean.getAvatar());
                // Routing order: phone not bound calls onBindPhone; otherwise a password flag
                // other than "1" calls onBindPwd; otherwise the user is marked logged in, then
                // company id "-1" calls onCompany and any other id calls onIntoMain. For example,
                // bindPhone true, pwdSet "1" and company id 7 lead to onIntoMain.
                if (!registerBean.isBindPhone()) {
                    if (mOnLoginListener != null) {
                        mOnLoginListener.onBindPhone();
                    }
                    return;
                } else {
                    // Reads the flag back through SPUtils.getPwdSet() rather than from
                    // registerBean.
                    if (!SPUtils.getPwdSet().equals("1")) {
                        if (mOnLoginListener != null) {
                            mOnLoginListener.onBindPwd();
                        }
                        return;
                    } else {
                        // isLogin becomes "1" only after both the phone and password steps are
                        // done, and before the company check.
                        SPUtils.putString("isLogin", "1");
                        // If companyBean was null, no company_id was written in this call, so this
                        // compares whatever value was stored before.
                        if (SPUtils.getCompanyId().equals("-1")) {
                            if (mOnLoginListener != null) {
                                mOnLoginListener.onCompany();
                            }
                            return;
                        } else {
                            if (mOnLoginListener != null) {
                                mOnLoginListener.onIntoMain();
                            }
                        }
                    }
                }
            } else {
                // A response with an account but no user counts as a failed login.
                ToastUtils.showShortToast("登录失败");
            }
        } else {
            ToastUtils.showShortToast("登录失败");
        }

        // Reached only on the onIntoMain path or after a failure toast; the other branches return
        // early.
        LogUtils.d("registerBean=" + registerBean);
    }


    /**
     * One successful login or bind leads to at most one of these callbacks.
     */
    public interface OnLoginListener {
        void onBindPhone();

        void onBindPwd();

        void onIntoMain();

        void onCompany();
    }

    /**
     * May be null; every call site checks for null before calling it.
     */
    private OnLoginListener mOnLoginListener;

    public void setOnLoginListener(OnLoginListener mOnLoginListener) {
        this.mOnLoginListener = mOnLoginListener;
    }
}
