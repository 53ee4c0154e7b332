/*
 * Fetches one page of the current account's browsing history and hands it to the view.
 * getHistoryList reads the account id and login token from SPUtils and the page number from the
 * view, then posts them as JSON to the history endpoint. The subscription is bound to the view's
 * lifecycle, and no progress dialog is requested. The isFresh flag is not sent to the server; it
 * is passed back unchanged with the list.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.FootprintView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class FootprintPresenter<T> extends BasePresenter<FootprintView> {

    /**
     * Set once by the constructor. The request reads its page number and lifecycle binding from
     * this view, and the result is reported back to it.
     */
    FootprintView mView;

    public FootprintPresenter(FootprintView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 足迹列表
     */
    public void getHistoryList(boolean isFresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("pageNo", mView.pageNum());
        params.put("app", 2);
        params.put("pageSize", 10);
        params.put("loginToken", SPUtils.getLoginToKen());
        // 日志中不输出登录令牌
        Map<String, Object> logParams = new HashMap<>(params);
        // The token is removed from the copy, not from params, so the body sent to the server
        // still includes loginToken.
        logParams.remove("loginToken");
        Log.e("足迹参数", new Gson().toJson(logParams));
        Observable<BaseHttpResult<List<CollectBean>>> observable = Api.getDefault()
                .getHistoryList(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<CollectBean>>() {
            @Override
            protected void onLoadSuccess(List<CollectBean> data) {
                mView.respondFootprintListSuc(data, isFresh);
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }


}
