/*
 * Loads paged commission lists for the signed-in account and hands them to a MakeBargainView.
 * settled and unsettled build the same JSON body: the account id from SPUtils, the page number
 * from the view, a page size of 10 and an optional username filter. They post it to different Api
 * endpoints, and both report through bargainSuc with the caller's isFresh flag, or through
 * onLoadError on failure. getBuildings posts the same paging body to a project list endpoint.
 * Every request is bound to the view's lifecycle and shows a progress indicator on the view's
 * context.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.MakeBargainView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.BuildingBouns;
import lmy.com.utilslib.bean.child.ProjectCommissionBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MakeBargainPresenter<T> extends BasePresenter<MakeBargainView> {
    /**
     * View that supplies the page number, lifecycle binding and context for each request and
     * receives every result; it is set once in the constructor and used by all request methods.
     */
    MakeBargainView mView;

    public MakeBargainPresenter(MakeBargainView view) {
        mView = view;
    }

    /**
     * Empty, so this presenter loads nothing by itself and only sends requests when a caller
     * invokes one of the methods below.
     */
    @Override
    public void requestData() {
    }

    /**
     * isFresh is not sent to the server; it is only carried into the success callback with the
     * result. A null or empty username leaves the key out of the body, so no name filter is sent.
     */
    public void settled(final boolean isFresh, String username) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("pageNo", mView.pageNum());
        // Page size is fixed at 10 here and in unsettled and getBuildings, so the view's pageNum
        // alone decides which page is asked for.
        mObj.put("pageSize", 10);
        if (!TextUtils.isEmpty(username))
            mObj.put("username", username);
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Log.e("请求已结佣金json", beanBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult<BuildingBouns>> settled = Api.getDefault().settled(requestBody);
        // The request is bound to the view's lifecycle before subscribing, and a progress
        // indicator is shown on the view's context while it runs.
        HttpUtil.getInstance().getBuilder().create(settled).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber<BuildingBouns>() {
                    @Override
                    protected void onLoadSuccess(BuildingBouns bouns) {
                        mView.bargainSuc(bouns, isFresh);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        mView.onLoadError();
                    }
                });
    }

    /**
     * Same body and callbacks as settled, with only the endpoint changed; both lists reach the
     * same bargainSuc, which receives just the result and isFresh, not which endpoint produced it.
     */
    public void unsettled(final boolean isFresh, String username) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("pageNo", mView.pageNum());
        mObj.put("pageSize", 10);
        if (!TextUtils.isEmpty(username))
            mObj.put("username", username);
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Log.e("请求待结佣金json", beanBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult<BuildingBouns>> unsettled = Api.getDefault().unsettled(requestBody);
        HttpUtil.getInstance().getBuilder().create(unsettled).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber<BuildingBouns>() {
                    @Override
                    protected void onLoadSuccess(BuildingBouns bouns) {
                        mView.bargainSuc(bouns, isFresh);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        mView.onLoadError();
                    }
                });
    }


    /**
     * Posts the account id and paging fields, without any username filter, to the project list
     * endpoint, which answers with a list of ProjectCommissionBean.
     */
    public void getBuildings(boolean isFresh) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("pageNo", mView.pageNum());
        mObj.put("pageSize", 10);
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), beanBody);
        Observable<BaseHttpResult<List<ProjectCommissionBean>>> buildings = Api.getDefault().getBuildings(requestBody);
        HttpUtil.getInstance().getBuilder().create(buildings).
                bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).
                subscriber(new ProgressSubscriber<List<ProjectCommissionBean>>() {
                    @Override
                    protected void onLoadSuccess(List<ProjectCommissionBean> list) {

                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }
}
