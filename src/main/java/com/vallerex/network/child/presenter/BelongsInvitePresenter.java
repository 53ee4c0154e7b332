/*
 * Sends the two unbind requests between an employee account and a company, using the stored
 * account id and login token. friendUnbind is the employee's request and carries a free-text
 * reason. friendUnbindOperate is the company's response to an existing request: it sends the
 * request id, a status and an optional code. Each method logs a copy of its body with the token
 * removed, then posts the full body with progress and lifecycle binding. On success it notifies
 * the view.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.BelongsInviteView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BelongsInvitePresenter<T> extends BasePresenter<BelongsInviteView> {


    BelongsInviteView mView;

    public BelongsInvitePresenter(BelongsInviteView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /*
    * 员工向公司解绑申请
    * */
    public void friendUnbind(String content) {
        Map<String, Object> map = new HashMap<>();
        // The account id and login token are read from SPUtils each time the method is called, so
        // the request always uses the current session, not values cached in the presenter.
        map.put("id", SPUtils.getAccountId());
        map.put("content", content);
        map.put("loginToken",SPUtils.getLoginToKen());
        String json = new Gson().toJson(map);
        // 日志中不输出登录令牌
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        Log.e("friendUnbind",new Gson().toJson(logMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().friendUnbind(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object levelBean) {
                        // The view receives the response body's toString() text, not a parsed
                        // object.
                        mView.friendUnbindSuc(levelBean.toString());
                    }
                    @Override
                    protected void onLoadError(String err) {
                    }
                });

    }

    /*
     * 公司向员工解绑申请
     * */
    public void friendUnbindOperate(String content,String id,String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the body has no
        // "code" key at all, rather than an empty value.
        if (!TextUtils.isEmpty(content)){
            map.put("code", content);
        }
        map.put("loginToken",SPUtils.getLoginToKen());
        map.put("id",id);
        map.put("status",status);
        String json = new Gson().toJson(map);
        // 日志中不输出登录令牌
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        Log.e("friendUnbindOperate",new Gson().toJson(logMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().friendUnbindOperate(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object levelBean) {
                        // The status the caller passed in is echoed back, so the view knows which
                        // decision succeeded without reading the response.
                        mView.friendUnbindOperateSuc(status);
                    }
                    @Override
                    protected void onLoadError(String err) {
                    }
                });

    }

}
