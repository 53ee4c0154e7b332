/*
 * Drives the account settings screen: one click handler routes each settings row to a navigation,
 * a dialog, a cache clear or a call on MySettingPresenter. The presenter answers through the
 * MySettingView callbacks below. The WeChat label is read from SPUtils at start and rewritten by
 * the bind and unbind callbacks. Access control takes two steps: a click asks the presenter for
 * data, personAccountSuc builds the dialog from the account's flags, and the dialog's callBack
 * sends the edited flags back through accountRole. Logging out, cancelling the phone number and an
 * OK result from the password screen each reset CommonManger's counters, wipe the SPUtils data and
 * finish the screen.
 */
package com.vallerex.network.child.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.WeixinLogin;
import com.vallerex.network.child.presenter.MySettingPresenter;
import com.vallerex.network.child.view.MySettingView;
import com.igexin.sdk.PushManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.dialog.AccessControlDialog;
import lmy.com.utilslib.dialog.CompanyAuthentDialog;
import lmy.com.utilslib.dialog.SmsVerifyDialog;
import lmy.com.utilslib.dialog.WeChatDialog;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.DataCleanManager;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * des 设置
 */
@Route(path = "/myHousing/setting", extras = 1010001)
public class MySettingActivity extends BaseMvpTitleActivity<MySettingView, MySettingPresenter<MySettingView>>
        implements MySettingView, AccessControlDialog.OnSettingListener {

    /**
     * Shows the total cache size as text; it is filled in at start and refreshed after each cache
     * clear.
     */
    @BindView(R.id.tv_glide_catch)
    TextView glideCatch;
    @BindView(R.id.tv_access_control)
    TextView controlTv;
    /**
     * Rebuilt on each personAccountSuc, with this activity as its listener.
     */
    AccessControlDialog accessControlDialog;
    SmsVerifyDialog smsVerifyDialog;
    CompanyAuthentDialog companyAuthentDialog;
    @BindView(R.id.tv_binding_WeChat)
    TextView weChatTv;
    /**
     * Created in initData; the WeChat row click uses it, so that click relies on initData having
     * run first.
     */
    private WeixinLogin weixinLogin;
    WeChatDialog weChatDialog;
    /**
     * Access flags from the last personAccountSuc; any flag that is null on the account is stored
     * as false.
     */
    boolean lookNoticeb, showPhoneb, quesNoticeb, msnNoticeb;

    @Override
    protected int getContentView() {
        return R.layout.child_activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("设置");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Pads the toolbar under the immersive status bar before the bar itself is initialised.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    private ImmersionBar immersionBar;

    @Override
    protected void initData() {
        // A stored value of "-1" means no WeChat binding; any other value is shown as bound.
        if (SPUtils.getBindWeChat().equals("-1")) {
            weChatTv.setText("未绑定");
        } else {
            weChatTv.setText("已绑定");
        }
        getCacheSize();
        // Only thirdInfo acts: the map it receives is handed to the presenter to bind WeChat to
        // the account. The other login callbacks do nothing on this screen.
        weixinLogin = new WeixinLogin();
        weixinLogin.setOnLoginListener(new WeixinLogin.OnLoginListener() {
            @Override
            public void thirdInfo(Map map) {
                mPresent.bindingWeCaht(map);
            }

            @Override
            public void onBindPhone() {

            }

            @Override
            public void onBindPwd() {

            }

            @Override
            public void onIntoMain() {

            }

            @Override
            public void onCompany() {

            }
        });
    }

    @Override
    public void onLoadError() {
    }

    @OnClick({R.id.tv_push_settings, R.id.tv_access_control, R.id.tv_change_phone,
            R.id.tv_disclaimer_that, R.id.tv_version_updating, R.id.tv_top_ten,
            R.id.tv_advice_feedback, R.id.tv_about_us, R.id.ff_clear_cache,
            R.id.tv_log_out, R.id.change_password_tv, R.id.ff_binding_WeChat,
            R.id.tv_unsubscribe_your_phone})
    public void onViewClicked(View view) {
        // Each branch tests the clicked view's id. Rows guarded by Utils.isCompanyCertification do
        // nothing here when it returns false.
        if (view.getId() == R.id.tv_push_settings) {
            nextAppInfo();
        } else if (view.getId() == R.id.tv_access_control) {
            if (Utils.isCompanyCertification(mContext)) {
                // Starts the access-control flow; the dialog is only built once personAccountSuc
                // receives the account.
                mPresent.requestData();
            }
        } else if (view.getId() == R.id.tv_change_phone) {
            //修改手机号
            startNextActivity(ChangePhoneNumberActivity.class);
        } else if (view.getId() == R.id.tv_disclaimer_that) {
            if (Utils.isCompanyCertification(mContext)) {
                //免责申明
                startH5Activity(Api.APP_AGREEMENT + Api.EXEMPT);
            }
        } else if (view.getId() == R.id.tv_version_updating) {
            //版本更新
        } else if (view.getId() == R.id.tv_top_ten) {
            //隐私协议
            startH5Activity(Api.APP_AGREEMENT + Api.SECRET_PROTEXTION);
        } else if (view.getId() == R.id.tv_advice_feedback) {
            if (Utils.isCompanyCertification(mContext)) {
                //意见反馈
                ARouter.getInstance()
                        .build("/myHousing/feedback")
                        .navigation();
            }
        } else if (view.getId() == R.id.tv_about_us) {
            //关于我们
            startH5Activity(Api.APP_AGREEMENT + Api.ABOUT_US);
        } else if (view.getId() == R.id.ff_clear_cache) {
            // Re-reads the size after clearing so the label shows what is left.
            DataCleanManager.clearAllCache(mContext);
            getCacheSize();
        } else if (view.getId() == R.id.tv_log_out) {//退出登录
            // Resets the shared counters before the stored session is wiped; onActivityResult and
            // unbindPhoneSuc do the same reset. With an account id of 42, the alias unbound below
            // is "jrfw_42".
            CommonManger.INVITE_LINK = false;
            CommonManger.MSG_NOTICE_COUNT = 0;
            // The alias is unbound while the account id is still stored.
            PushManager.getInstance().unBindAlias(MySettingActivity.this,
                    "jrfw_" + SPUtils.getAccountId(), false);
            //清空缓存
            SPUtils.clearSPData();
            finish();
        } else if (view.getId() == R.id.change_password_tv) {
            // Uses request code 4001; the result comes back through onActivityResult, which ends
            // the session when it is OK.
            startNextActivity(V3GorPasswordActivity.class, 4001);
        } else if (view.getId() == R.id.ff_binding_WeChat) {
            // When unbound, any saved WeChat authorisation is deleted before threeLogin asks for a
            // new one, and that login is tied to this activity's lifecycle.
            if (SPUtils.getBindWeChat().equals("-1")) {
                UMShareAPI.get(mContext)
                        .deleteOauth((Activity) mContext, SHARE_MEDIA.WEIXIN, null);
                weixinLogin.threeLogin((Activity) mContext, SHARE_MEDIA.WEIXIN, bindToLifecycle());
            } else {
                // When bound, the dialog's ensure callback asks the presenter to unbind;
                // unbindingSuc then updates the label and the stored marker.
                weChatDialog = new WeChatDialog(mContext, "是否解绑微信");
                weChatDialog.setRemarkListener(new WeChatDialog.OnRemarkListener() {
                    @Override
                    public void ensure() {
                        unbinding();
                    }
                });
            }
        } else if (view.getId() == R.id.tv_unsubscribe_your_phone) {
            // Needs two confirmations. The SMS dialog hands over the entered code, then a warning
            // dialog's autonym callback sends that code to unbindPhone; its company callback does
            // nothing.
            smsVerifyDialog = new SmsVerifyDialog(mContext);
            smsVerifyDialog.setPersonNumberListener(new SmsVerifyDialog.OnPersonNumberListener() {
                @Override
                public void goPersonNumber(final String code) {
                    companyAuthentDialog = new CompanyAuthentDialog(mContext, "本次注销将导致之前的账号无法再继续使用手机号登陆，历史数据无法进行查看。" +
                            "是否继续注销", 1, "确定");
                    companyAuthentDialog.setVersionListener(new CompanyAuthentDialog.OnVersionListener() {
                        @Override
                        public void autonym() {
                            mPresent.unbindPhone(code);
                        }

                        @Override
                        public void company() {

                        }
                    });
                }
            });
        }
    }

    private void unbinding() {
        mPresent.unbinding();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked. Any OK result whose extras hold "result" equal to "ok"
        // resets the counters, wipes stored data and finishes.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras().getString("result").equals("ok")) {
                CommonManger.INVITE_LINK = false;
                CommonManger.MSG_NOTICE_COUNT = 0;
                SPUtils.clearSPData();
                finish();
            }
        }
    }

    private void getCacheSize() {
        // A failure while reading the size is printed, and the label keeps its previous text.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(mContext);
            glideCatch.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callBack(boolean lookNotice, boolean showPhone, boolean quesNotice, boolean msnNotice) {
        // The presenter takes the flags in the order look, msn, ques, show, which differs from the
        // order this callback receives them.
        mPresent.accountRole(lookNotice, msnNotice, quesNotice, showPhone);
    }

    @Override
    protected MySettingPresenter<MySettingView> createPresent() {
        return new MySettingPresenter<>(this);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void personAccountSuc(AccountBean bean) {
        // Each Boolean may be null, and a null flag counts as off. Example: showPhone null and the
        // rest true gives showPhoneb false and the other three true.
        Boolean lookNotice = bean.getAccount().getLookNotice();
        Boolean showPhone = bean.getAccount().getShowPhone();
        Boolean quesNotice = bean.getAccount().getQuesNotice();
        Boolean msnNotice = bean.getAccount().getMsnNotice();
        if (lookNotice != null) {
            lookNoticeb = lookNotice;
        } else {
            lookNoticeb = false;
        }

        if (showPhone != null) {
            showPhoneb = showPhone;
        } else {
            showPhoneb = false;
        }

        if (quesNotice != null) {
            quesNoticeb = quesNotice;
        } else {
            quesNoticeb = false;
        }

        if (msnNotice != null) {
            msnNoticeb = msnNotice;
        } else {
            msnNoticeb = false;
        }

        // A new dialog is made on every successful fetch, so it starts from the flags just
        // received.
        accessControlDialog = new AccessControlDialog(mContext, lookNoticeb, showPhoneb, quesNoticeb, msnNoticeb);
        accessControlDialog.setSettingListener(this);
    }

    @Override
    public void personAccountError(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void accountRoleError(String message) {
        // The presenter's message is ignored and a fixed text is shown instead.
        ToastUtils.showShortToast("设置失败，请稍后继续");
    }

    @Override
    public void accountRoleSuc() {
        ToastUtils.showShortToast("设置成功");
    }

    @Override
    public void unbindingSuc() {
        weChatTv.setText("未绑定");
        // Stores "-1" under "bind_we_chat"; "-1" is the value that initData and the WeChat row
        // treat as unbound.
        SPUtils.putString("bind_we_chat", "-1");
    }

    @Override
    public void unbindPhoneSuc() {
        CommonManger.INVITE_LINK = false;
        CommonManger.MSG_NOTICE_COUNT = 0;
        SPUtils.clearSPData();
        finish();
    }

    @Override
    public void bindingWeCahtSuc() {
        weChatTv.setText("已绑定");
        finish();
    }

    public void nextAppInfo() {
        try {
            //打开应用的通知设置页面
            Intent intent = new Intent();
            // From API 25 up, the app's notification settings page is opened by package name.
            // Below that, only the package and uid extras are set on an intent with no action.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            // If starting the settings screen throws, the app details page for this package is
            // opened instead.
            e.printStackTrace();
            //打开失败时改为打开应用详情页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }
}
