/*
 * Loads the paged list of buildings the account cooperates with, optionally filtered by a company
 * text. The body combines the filter, the stored account id and token, the city from
 * InitApplication, and the view's page number. The result goes to respondFootprintListSuc with the
 * caller's isFresh flag. Unlike most requests here, a failure message is passed on to
 * respondFootprintListError.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.BuildingCooperationView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class BuildingCooperationPresenter<T> extends BasePresenter<BuildingCooperationView> {


    /**
     * The view supplies the page number and lifecycle, and gets both the success and the error
     * callbacks.
     */
    BuildingCooperationView mView;

    public BuildingCooperationPresenter(BuildingCooperationView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /*
    * 获取合作楼盘列表
    * */
    public void getContractBuildings(boolean isFresh,String company) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty company string leaves out the "content" key, so the server gets no
        // filter and returns the unfiltered list.
        if (!TextUtils.isEmpty(company)){
            map.put("content",company);
        }
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", mView.pageNum());
        map.put("cityId", InitApplication.cityId);
        map.put("loginToken",SPUtils.getLoginToKen());
        map.put("pageSize", 10);

        String json = new Gson().toJson(map);
        // 日志中不输出登录令牌
        Map<String, Object> logMap = new HashMap<>(map);
        // Only the logged copy loses the token; the json string already serialized above still
        // carries it.
        logMap.remove("loginToken");
        Log.e("合作楼盘请求json",new Gson().toJson(logMap));

        Observable<BaseHttpResult<List<CollectBean> >> observable = Api.getDefault().getContractBuildings(Api.postJson(json));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<CollectBean>>() {
                    @Override
                    protected void onLoadSuccess(List<CollectBean> data) {
                        mView.respondFootprintListSuc(data,isFresh);
                    }

                    @Override
                    protected void onLoadError(String err) {
                        // Passing the error text lets the view end a refresh or load-more state
                        // even when the request fails.
                        mView.respondFootprintListError(err);
                    }
                });

    }




}
