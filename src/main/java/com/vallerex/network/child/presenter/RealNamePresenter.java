/*
 * Handles real-name verification: it loads the account's existing verification records and submits
 * a new or corrected identity application. requestData posts the account id and login token to the
 * same getAll endpoint that PersonalDataPresenter uses, and hands the result to
 * authenticationContent. userApplication creates an application, and updateUserApplication amends
 * one identified by id. Each of these two reports only success to the view, with no data.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.RealNameView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RealNamePresenter<T> extends BasePresenter<RealNameView> {
    RealNameView mView;
    public RealNamePresenter(RealNameView mview){
        mView = mview;
    }
    @Override
    public void requestData() {
        Map<String,Object> map = new HashMap<>();
        map.put("accountId",SPUtils.getAccountId());
        map.put("loginToken",SPUtils.getLoginToKen());
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<AllAttestationBean>> e = Api.getDefault().getAll(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<AllAttestationBean>() {
                    @Override
                    protected void onLoadSuccess(AllAttestationBean data) {
                        mView.authenticationContent(data);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }
    /**
     * vIdCard is sent under "idcard", number under "idcardNo" and name under "trueName", and the
     * fixed "type" value "1" is added on creation. Only the stored account id is included, no
     * login token.
     */
    public void userApplication(String vIdCard, String number, String name){
        Map<String,Object> map = new HashMap<>();
        map.put("accountId",SPUtils.getAccountId());
        map.put("idcard",vIdCard);
        map.put("idcardNo",number);
        map.put("trueName",name);
        map.put("type","1");
        String json = new Gson().toJson(map);
        // This log records that the application request is being sent, without its contents.
        Log.e("userApplication","request sent");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> e = Api.getDefault().userApplication(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                            mView.authenticationSuc();
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }
    /**
     * Sends the same identity fields as userApplication plus the id of the record being amended,
     * and no "type" field. Success calls updateAuthenticationSuc rather than authenticationSuc.
     */
    public void updateUserApplication(String vIdCard, String number, String name,String id){
        Map<String, Object> map = new HashMap<>();
        map.put("accountId",SPUtils.getAccountId());
        map.put("idcard",vIdCard);
        map.put("idcardNo",number);
        map.put("trueName",name);
        map.put("id",id);
        String json = new Gson().toJson(map);
        // Like the log in userApplication, this notes only that the request is sent.
        Log.e("userApplication","update request sent");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> e = Api.getDefault().updateUserApplication(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                            mView.updateAuthenticationSuc();
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }
}
