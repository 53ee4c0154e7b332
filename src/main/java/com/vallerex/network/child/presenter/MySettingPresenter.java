/*
 * Reads and updates the signed-in account's settings and third-party bindings for a MySettingView.
 * Each method builds a JSON map from values stored in SPUtils, such as the account id and login
 * token, plus its own fields. It posts the map to one Api endpoint through the shared HttpUtil
 * builder, which binds the request to the view's lifecycle and shows progress. A matching view
 * callback reports success. Only unbinding has an error path that reaches the view; it uses the
 * stored "c_tag" flag, which it resets before sending and reads again in its error handler.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.MySettingView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySettingPresenter<T> extends BasePresenter<MySettingView> {
    MySettingView mView;

    public MySettingPresenter(MySettingView view) {
        mView = view;
    }


    /**
     * Fetches the account record by account id and login token and passes it to personAccountSuc;
     * nothing is sent until a caller invokes requestData.
     */
    @Override
    public void requestData() {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("loginToken", SPUtils.getLoginToKen());
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult<AccountBean>> accountByAccountId = Api.getDefault().getByAccountId(requestBody);
        HttpUtil.getInstance().getBuilder().create(accountByAccountId).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber<AccountBean>() {
                    @Override
                    protected void onLoadSuccess(AccountBean bean) {
                        mView.personAccountSuc(bean);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * Each flag is sent as text, not as a JSON boolean: with lookNotice true and showPhone false
     * the body holds "lookNotice":"true" and "showPhone":"false". The account id goes under the
     * key id here, not accountId.
     */
    public void accountRole(boolean lookNotice,boolean msnNotice,boolean quesNotice,boolean showPhone){
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("id", SPUtils.getAccountId());
        mObj.put("lookNotice", lookNotice+"");
        mObj.put("msnNotice", msnNotice+"");
        mObj.put("quesNotice", quesNotice+"");
        mObj.put("showPhone", showPhone+"");
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Log.e("requestData", beanBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult> observable = Api.getDefault().accountRole(requestBody);
        // The response body is not read; any successful response triggers accountRoleSuc.
        HttpUtil.getInstance().getBuilder().create(observable).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object bean) {
                        mView.accountRoleSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * The flag is reset to false before the request. The error handler below then treats a failure
     * as success only if c_tag is set back to true while the request is in flight, and a true
     * value left over from an earlier call cannot carry over.
     */
    public void unbinding() {
        SPUtils.putBoolean("c_tag",false);
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("loginToken", SPUtils.getLoginToKen());
        mObj.put("id", SPUtils.getAccountId());
        // thirdId is filled from the stored WeChat binding value in SPUtils.
        mObj.put("thirdId", SPUtils.getBindWeChat());
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , beanBody);
        Observable<BaseHttpResult> observable = Api.getDefault().unbinding(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object bean) {
                        mView.unbindingSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // On failure the view still receives unbindingSuc when c_tag reads true at
                        // this point; otherwise the failure is silent.
                        if (SPUtils.getBoolean("c_tag",false))
                        mView.unbindingSuc();
                    }
                });
    }


    /**
     * code is sent as verificationCode alongside the stored login token and account id; appType is
     * fixed at 2, the same value NoticeListPresenter.getMsnList sends.
     */
    public void unbindPhone(String code) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("loginToken", SPUtils.getLoginToKen());
        mObj.put("appType", 2);
        mObj.put("id", SPUtils.getAccountId());
        mObj.put("verificationCode", code);
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , beanBody);
        Observable<BaseHttpResult> observable = Api.getDefault().unbindPhone(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object bean) {
                        mView.unbindPhoneSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * hashMap is read with the keys iconurl, screen_name, unionid and openid. Each missing key
     * becomes an empty string, so the body always carries avatar, nickname, unionId and openId.
     */
    public void bindingWeCaht(Map hashMap) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("loginToken", SPUtils.getLoginToKen());
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("avatar", hashMap.get("iconurl") == null ? "" : hashMap.get("iconurl"));
        mObj.put("nickname", hashMap.get("screen_name") == null ? "" : hashMap.get("screen_name"));
        mObj.put("unionId", hashMap.get("unionid") == null ? "" : hashMap.get("unionid"));
        mObj.put("openId", hashMap.get("openid") == null ? "" : hashMap.get("openid"));
        // sex is added only when gender is present. A value equal to the literal in the check
        // becomes "1", any other value becomes "2", and a missing gender leaves the key out.
        if (hashMap.get("gender") != null) {
            if (hashMap.get("gender").equals("男"))
                mObj.put("sex", "1");
            else
                mObj.put("sex", "2");
        }
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , beanBody);
        Observable<BaseHttpResult> observable = Api.getDefault().bindThirdLogin(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object bean) {
                        mView.bindingWeCahtSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }
}
