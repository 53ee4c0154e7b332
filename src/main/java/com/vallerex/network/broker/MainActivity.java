/*
 * Runs the main screen routed at /home/main and re-checks the session on every resume. onResume
 * fetches the unread-message count, records an invitation link carried by the launching intent,
 * and then runs checkVersion. checkVersion posts the account id and token; a status other than 1
 * sends the user to login, otherwise role and company data go into SPUtils and a pending
 * invitation link opens a property detail page. Static CommonManger fields (INVITE_LINK,
 * VERSION_UPDATING_TAG, MSG_NOTICE_COUNT, VERSION_DIALOG) carry state between these steps and to
 * other screens. The screen also requests runtime permissions and initializes push once permission
 * results arrive.
 */
package com.vallerex.network.broker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.getui.demo.DemoPushService;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.LoginStatusBean;
import lmy.com.utilslib.bean.kotlin.chat.MessageNumBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.dialog.DialogHint;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressLint("Registered")
@Route(path = "/home/main")
public class MainActivity extends OtherInitMainActivity {

    /**
     * Request code matched in onRequestPermissionsResult; only results for code 0 lead to push
     * initialization here.
     */
    private static final int REQUEST_PERMISSION = 0;

    /**
     * Service class handed to PushManager.initialize in both branches of the permission result.
     */
    private Class userPushService = DemoPushService.class;

    @Override
    protected void initActivity() {
        // Only the exact string "1" counts as logged in; any other stored value opens the
        // login/register screen and closes this one.
        if (!SPUtils.getIsLogin().equals("1")) {
            startActivity(new Intent(MainActivity.this, V3LoginRegisterActivity.class));
            finish();
            return;
        }
    }

    @Override
    protected void initUpDataApkPermission() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        getMessageNum();

        CommonManger.VERSION_DIALOG = true;

        // If the flag is already set but the stored link is empty, the flag is cleared. Otherwise
        // a data URI on the launching intent is stored and the flag is set. Example: opening the
        // app from a link sets INVITE_LINK to true and saves the URI string, which checkVersion
        // consumes later.
        if (CommonManger.INVITE_LINK) {
            if (TextUtils.isEmpty(SPUtils.getDistributionLink())) {
                CommonManger.INVITE_LINK = false;
                SPUtils.putString("distribution_link", "");
            }
        } else {
            // getIntent returns the intent that started the activity unless setIntent replaced it,
            // so the same data URI is seen on every resume.
            Intent intent = getIntent();
            if (intent.getData() != null) {
                Uri data = intent.getData();
                CommonManger.INVITE_LINK = true;
                SPUtils.putString("distribution_link", data.toString());
            }
        }


        checkVersion();

    }


    private void checkVersion() {


        // Repeats the login check because checkVersion runs on every resume, not just at creation.
        if (!SPUtils.getIsLogin().equals("1")) {
            startActivity(new Intent(MainActivity.this, V3LoginRegisterActivity.class));
            finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("appType", "2");
        String json = new Gson().toJson(map);
        Log.e("checkVersion", json);
        // Sends the JSON map as the request body with an explicit UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<LoginStatusBean>> observable = Api.getDefault().checkLoginStatus(body);
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(false, MainActivity.this)
                .subscriber(new ProgressSubscriber<LoginStatusBean>() {
                    @Override
                    protected void onLoadSuccess(LoginStatusBean bean) {

                        // Parses the version string into an int flag; a null or empty string
                        // becomes 0. For example, "12" becomes 12.
                        String androidVersion = bean.getAndroidVersion();

                        if (!TextUtils.isEmpty(androidVersion)) {
                            CommonManger.VERSION_UPDATING_TAG = Integer.parseInt(androidVersion);
                        } else {
                            CommonManger.VERSION_UPDATING_TAG = 0;
                        }

                        // Any status other than 1 clears isLogin, so later launches also start at
                        // login, and then leaves before any user data is stored.
                        if (bean.getStatus() != 1) {
                            startActivity(new Intent(getApplicationContext(), V3LoginRegisterActivity.class));
                            SPUtils.putString("isLogin", "");
                            finish();
                            return;
                        }

                        SPUtils.putString("roles", bean.getRoles());
                        // Non-string values are stored as text through + "". For example, a type
                        // of 3 is stored as "3".
                        SPUtils.putString("bounsType", bean.getBounsType() + "");
                        SPUtils.putBoolean("isvip", bean.isVip());
                        SPUtils.putString("type", bean.getType() + "");
                        SPUtils.putString("authenticationFlag", bean.getAuthenticationFlag());
                        String companyId = bean.getCompanyId();

                        // An empty company id is stored as "-1", so readers of company_id always
                        // find a value.
                        if (!TextUtils.isEmpty(companyId)) {
                            SPUtils.putString("company_id", companyId);
                        } else {
                            SPUtils.putString("company_id", "-1");
                        }


                        /**
                         * 分销链接
                         */
                        if (CommonManger.INVITE_LINK) {

                            // The stored link must carry buildingGroupId and accountId as
                            // integers. If either is missing or not a number, the link is dropped.
                            Uri uri = Uri.parse(SPUtils.getDistributionLink());

                            int id;
                            int gid;
                            try {
                                // The detail page's id comes from buildingGroupId and its gid from
                                // accountId. For example, buildingGroupId=12 and accountId=34 give
                                // id 12 and gid 34. A missing parameter also throws
                                // NumberFormatException.
                                id = Integer.parseInt(uri.getQueryParameter("buildingGroupId"));
                                gid = Integer.parseInt(uri.getQueryParameter("accountId"));
                            } catch (NumberFormatException e) {
                                CommonManger.INVITE_LINK = false;
                                SPUtils.putString("distribution_link", "");
                                // Returning here skips navigation, so the user stays on the main
                                // screen with the link cleared.
                                return;
                            }

                            // Opens the property detail route with the parsed ids and an empty
                            // title, then finishes this activity.
                            ARouter.getInstance()
                                    .build("/details/property")
                                    .withInt("id", id)
                                    .withInt("gid", gid)
                                    .withString("housesTitle", "")
                                    .navigation();

                            finish();
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }


    public void getMessageNum() {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        String json = new Gson().toJson(params);
        Log.e("获取消息数据", "json==" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<MessageNumBean>> observable = Api.getDefault().getMessageNum(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(false, this)
                .subscriber(new ProgressSubscriber<MessageNumBean>() {
                    @Override
                    protected void onLoadSuccess(MessageNumBean bean) {
                        // The count is cast to int. A positive value is kept and zero or less is
                        // stored as 0, so 3 stays 3 and -1 becomes 0.
                        if ((int) bean.getNewMsnCount() > 0) {
                            CommonManger.MSG_NOTICE_COUNT = (int) bean.getNewMsnCount();
                        } else {
                            CommonManger.MSG_NOTICE_COUNT = 0;
                        }
                        // Announces the new count by broadcasting two actions; receivers
                        // registered for them can read MSG_NOTICE_COUNT.
                        Intent notice = new Intent("fjj.net.notice.unread.refresh");
                        sendBroadcast(notice);

                        Intent activity = new Intent("fjj.net.notice.unread.head.refresh");
                        sendBroadcast(activity);

                    }

                    @Override
                    protected void onLoadError(String msg) {
                    }
                });
    }


    @Override
    protected void permissionsPrompt() {

        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        // requestEach emits one Permission result per name, and the consumer handles each on its
        // own.
        rxPermissions
                .requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.READ_CONTACTS")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        // This check on the name runs before the grant check, so FileUtils.file()
                        // is called for the storage permission whether it was granted or denied.
                        if (permission.name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            LogUtils.d("授权存储权限");
                            FileUtils.file();
                        }

                        // Both denial cases, with or without rationale, call showDialog; only the
                        // storage permission gets a dialog there.
                        if (permission.granted) {
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showDialog(permission.name);
                        } else {
                            showDialog(permission.name);
                        }
                    }
                });
    }

    /**
     * Only the storage permission shows a dialog. It cannot be dismissed by cancel, and pressing
     * OK finishes the activity. Other names fall to the default branch and do nothing.
     */
    public void showDialog(String permissionName) {

        switch (permissionName) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                DialogHint dialogHint = new DialogHint(this);
                dialogHint.setCancelable(false);
                dialogHint.setContent("拒绝权限可能影响您的正常使用")
                        .setOk(new DialogHint.OnDialogHitOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).setCancel();

                break;
            default:

                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // For code 0, push is initialized with userPushService in both branches, so the two grant
        // results do not change the outcome. Other codes go to the superclass.
        switch (requestCode) {
            case REQUEST_PERMISSION: {
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);

                } else {
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
