/*
 * Runs a third-party login through the Umeng SDK. threeLogin stores the activity, creates a
 * progress dialog and asks the SDK for the chosen platform's user info, with authListener
 * receiving the result asynchronously. The listener shows the dialog on start and closes it on
 * completion, error or cancel. On completion it passes the returned map to postInfo, which
 * forwards it to the registered OnLoginListener only for WEIXIN. A listener set after completion
 * never receives that data.
 */
package com.vallerex.network.child;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

import lmy.com.utilslib.bean.login.login.RegisterBean;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class WeixinLogin {

    /**
     * Every callback here reads the dialog field, so threeLogin must have assigned it before the
     * SDK calls back.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dialog.setMessage("正在授权登陆...");
            SocializeUtils.safeCloseDialog(dialog);
            // The data is forwarded only after the dialog has been closed; the map holds whatever
            // fields the SDK returned for the platform.
            postInfo(platform,data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showLongToast("登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showLongToast("登录取消");
        }
    };
    private Activity mActivity;
    private LifecycleTransformer bindToLifecycle;
    private ProgressDialog dialog;

    public void threeLogin(Activity weixinLoginActivity, SHARE_MEDIA type, LifecycleTransformer bindToLifecycle) {

        // Each call creates a fresh dialog bound to the given activity, and the shared listener
        // then shows and closes it.
        dialog = new ProgressDialog(weixinLoginActivity);
        this.bindToLifecycle = bindToLifecycle;
        mActivity = weixinLoginActivity;
        // Returns at once; the outcome arrives later through authListener's onStart, then
        // onComplete, onError or onCancel.
        UMShareAPI.get(weixinLoginActivity).getPlatformInfo(weixinLoginActivity, type, authListener);

    }

    private void postInfo(SHARE_MEDIA platform, Map<String, String> data) {
        Log.e("第三方", "第三方登录信息===" + data.toString());
        // Compares the enum constant's name, so only SHARE_MEDIA.WEIXIN passes; results from any
        // other platform are dropped without a callback.
        if (platform.name().equals("WEIXIN")){
            if (mOnLoginListener!=null){
                mOnLoginListener.thirdInfo(data);
            }
        }

    }




    private void saveInfo(RegisterBean registerBean) {

        if (dialog!=null){
            SocializeUtils.safeCloseDialog(dialog);
        }


        SPUtils.putBoolean("bind_phone", registerBean.isBindPhone());
        SPUtils.putString("pwd_set", registerBean.getPwdSet());

        RegisterBean.AccountBean accountBean = registerBean.getAccount();
        if (null != accountBean) {

            RegisterBean.AccountBean.UsersBean users = accountBean.getUsers();
            RegisterBean.AccountBean.CompanyBean company = accountBean.getCompany();
            SPUtils.putString("roles", accountBean.getRoles());
            SPUtils.putString("type", accountBean.getType());
            SPUtils.putString("inviteImg", accountBean.getInviteImg());
            SPUtils.putBoolean("haveShop", accountBean.isHaveShop());

            if (null != company) {
                SPUtils.putString("company_id", company.getId() + "");
            }
            if (null != users) {
                //账号id
                SPUtils.putString("accunt_id", accountBean.getId());
                SPUtils.putString("user_id", users.getId() + "");
                SPUtils.putString("authenticationFlag", users.getAuthenticationFlag() + "");
                //经纪人token
                SPUtils.putString("logintoken", accountBean.getLoginToken());
                SPUtils.putString("user_name", users.getUserName());
                //绑定了手机号码
                SPUtils.putString("user_phone", accountBean.getPhone());
                SPUtils.putString("user_name", users.getUserName());
                SPUtils.putString("user_iocn", users.getAvatar());
                SPUtils.putString("PHONE", users.phone);
                SPUtils.putString("companyname", accountBean.getCompany().getCompanyname());

                if (!registerBean.isBindPhone()) {
                    if (mOnLoginListener != null)mOnLoginListener.onBindPhone();
                    return;
                } else {
                    if (!SPUtils.getPwdSet().equals("1")) {
                        if (mOnLoginListener != null)mOnLoginListener.onBindPwd();
                        return;
                    } else {
                        SPUtils.putString("isLogin", "1");
                        if (SPUtils.getCompanyId().equals("-1")) {
                            if (mOnLoginListener != null)mOnLoginListener.onCompany();
                            return;
                        } else {
                            if (mOnLoginListener != null)mOnLoginListener.onIntoMain();
                        }


                    }

                }
            } else {
                ToastUtils.showShortToast("登录失败");
            }
        } else {
            ToastUtils.showShortToast("登录失败");
        }
        LogUtils.d("registerBean=" + registerBean);
    }

    /**
     * 添加回调
     */
    private OnLoginListener mOnLoginListener;

    /**
     * Callbacks to the host screen. thirdInfo receives the raw platform map. The other four signal
     * which step follows login: binding a phone, setting a password, choosing a company or
     * entering the main screen.
     */
    public interface OnLoginListener{
        void thirdInfo(Map<String, String> data);
        void onBindPhone();
        void onBindPwd();
        void onCompany();
        void onIntoMain();
    }


    /**
     * Only one listener is held; a later call replaces the earlier one, and passing null silences
     * every callback because each call site checks for null.
     */
    public void setOnLoginListener(OnLoginListener onLoginListener) {
        mOnLoginListener = onLoginListener;
    }
}
