/*
 * Binds or changes the user's bank card on the server, then tells the AddBankCardView on success.
 * updateMyBank adds the stored account id and login token to the caller's four fields and posts
 * them as JSON. The request is tied to the view's lifecycle and shows a progress indicator while
 * it runs.
 */
package com.zalvizo.mvp.presenter;

import com.google.gson.Gson;
import com.zalvizo.mvp.view.AddBankCardView;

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

public class AddBankCardPresenter<T> extends BasePresenter<AddBankCardView> {

    /**
     * All view calls below go through this field, which the constructor sets.
     */
    AddBankCardView mView;
    public AddBankCardPresenter(AddBankCardView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }

    /**
     * 绑定银行卡（修改）
     * @param bankName 银行code
     * @param cardNo 银行卡号
     * @param openingBank 支行信息
     * @param trueName 银行卡主人
     */
    public void updateMyBank(String bankName, String cardNo, String openingBank, String trueName){
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken",SPUtils.getLoginToKen());
        params.put("bankName",bankName);
        params.put("cardNo",cardNo);
        params.put("openingBank",openingBank);
        params.put("trueName",trueName);
        String json = new Gson().toJson(params);

        // The UTF-8 content type covers non-ASCII values such as a Chinese branch name or holder
        // name.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().updateMyBank(body);
        // bindLifecycle ties the request to the view's lifecycle; showProgress shows a progress
        // indicator on the view's context while the request runs.
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        mView.updateBankSuc();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }
}
