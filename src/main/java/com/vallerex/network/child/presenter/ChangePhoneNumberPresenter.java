/*
 * Changes the account's bound phone number and checks a phone number against the server. Both
 * requests send the stored login token and account id and log a copy of the body with secrets
 * removed. bindPhone also sends the verification code; on success it notifies the view, then saves
 * the new number locally. checkPhone returns the raw response object to checkPhoneSuc.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.ChangePhoneNumberView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;

public class ChangePhoneNumberPresenter<T> extends BasePresenter<ChangePhoneNumberView> {
    /**
     * The view supplies lifecycle and context and receives both success callbacks.
     */
    ChangePhoneNumberView mView;

    public ChangePhoneNumberPresenter(ChangePhoneNumberView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /*
     * 变更手机号
     * */
    public void bindPhone(final String inputPhone, String verificationCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("phone", inputPhone);
        map.put("id", SPUtils.getAccountId());
        map.put("verificationCode", verificationCode);
        String json = new Gson().toJson(map);
        // 日志中不输出登录令牌和验证码
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        logMap.remove("verificationCode");
        LogUtils.d("绑定手机json:" + new Gson().toJson(logMap));

        Observable<BaseHttpResult<Object>> observable = Api.getDefault().bindPhone(Api.postJson(json));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        // The view is notified before the new number is written, so code inside
                        // bindPhoneSuc that reads these SPUtils keys still sees the old number.
                        mView.bindPhoneSuc();
                        // The same number is stored under two keys, "user_phone" and "PHONE", so
                        // code that reads either key sees the update.
                        SPUtils.putString("user_phone",inputPhone);
                        SPUtils.putString("PHONE", inputPhone);//手机号
                    }

                    @Override
                    protected void onLoadError(String err) {

                    }
                });
    }

    /*
     * 验证手机号码
     * */
    public void checkPhone(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("phone", phone);
        map.put("id", SPUtils.getAccountId());
        // appType is sent as the string "2", the same value the building updates request uses.
        map.put("appType", "2");

        String json = new Gson().toJson(map);
        // 日志中不输出登录令牌
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        LogUtils.d("checkPhonejson:" + new Gson().toJson(logMap));
        Observable<BaseHttpResult> observable = Api.getDefault().checkPhone(Api.postJson(json));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        // The unparsed response object is handed on as is; the view decides what
                        // it means.
                        mView.checkPhoneSuc(o);
                    }

                    @Override
                    protected void onLoadError(String err) {

                    }
                });
    }

}
