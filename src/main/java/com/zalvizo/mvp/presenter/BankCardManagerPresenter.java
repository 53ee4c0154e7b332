/*
 * Loads the current user's bound bank card and passes the result to a BankCardManagerView.
 * getMyBank posts only the stored account id as JSON and logs that body. It reports either the
 * BankBean or an error to the view.
 */
package com.zalvizo.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.zalvizo.mvp.view.BankCardManagerView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.BankBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BankCardManagerPresenter<T> extends BasePresenter<BankCardManagerView> {

    BankCardManagerView mView;
    public BankCardManagerPresenter(BankCardManagerView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }

    /**
     * 获取我的银行卡信息
     */
    public void getMyBank(){
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        String json = new Gson().toJson(params);
        // Logs the request JSON, which holds the account id, at error level.
        Log.e("获取我的银行卡信息",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<BankBean>> observable =  Api.getDefault().getMyBank(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<BankBean>() {
                    @Override
                    protected void onLoadSuccess(BankBean bankBean) {
                        // The view receives the BankBean as returned; on failure getMyBankError is
                        // called instead, without the error message.
                        mView.getMyBank(bankBean);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        mView.getMyBankError();
                    }

                });
    }
}
