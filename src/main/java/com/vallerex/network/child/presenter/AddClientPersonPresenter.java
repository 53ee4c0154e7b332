/*
 * Sends customer requests from the add or edit client screen and hands each parsed result to the
 * IAddClientPersonView passed to the constructor. Each public method builds a JSON body, gets an
 * Observable from Api.getDefault(), and runs it through the HttpUtil builder. The builder ties the
 * request to the view's lifecycle and shows a progress indicator on the view's context. On
 * success, a ProgressSubscriber calls the matching view callback. The presenter holds no state
 * besides the view reference, so the methods can be called in any order and as often as needed.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.IAddClientPersonView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.bean.child.LevelBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddClientPersonPresenter<T> extends BasePresenter<IAddClientPersonView> {
    /**
     * Every success callback reaches the screen through this reference, and every request chain
     * reads its lifecycle binding and context from it. A null view therefore fails when a request
     * is built, not when it returns.
     */
    IAddClientPersonView mView;

    public AddClientPersonPresenter(IAddClientPersonView mView) {
        this.mView = mView;
    }

    /*
     * 获取用户类型
     * */
    public void getType(final String type) {
        // The body has one key, for example {"code":"industry"}, and the server returns a list of
        // LevelBean options for that category.
        Map<String, Object> map = new HashMap<>();
        map.put("code", type);

        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<LevelBean>>> observable = Api.getDefault().getLevelList(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<LevelBean>>() {
                    @Override
                    protected void onLoadSuccess(List<LevelBean> levelBean) {
                        // The captured type string picks which view callback gets the list,
                        // because one endpoint serves four option lists. Matching is exact and
                        // case-sensitive, so "Level" or any other value reaches no callback. A
                        // null type would throw a NullPointerException here, only once the
                        // response arrives.
                        switch (type) {
                            case "level":
                                mView.getTypeLevelSuc(levelBean);
                                break;
                            case "industry":
                                mView.getTypeIndustrySuc(levelBean);
                                break;
                            // The label is spelled "positon" and must match that exact string from
                            // the caller.
                            case "positon":
                                mView.getTypePositonSuc(levelBean);
                                break;
                            case "buyReason":
                                mView.getTypeReasonSuc(levelBean);
                                break;
                        }
                    }

                    @Override
                    protected void onLoadError(String err) {
                    }
                });
    }

    @Override
    public void requestData() {

    }

    /*
     * 更新客户
     * */
    public void updateCustomer(String json) {
        // The caller supplies the complete JSON body; this method only wraps it as UTF-8 JSON and
        // does not check or change it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().updateCustomer(requestBody);

        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        // Update and insert both report success through addCustomerSuc, so the
                        // view cannot tell from the callback which of the two calls finished.
                        mView.addCustomerSuc();
                    }

                    @Override
                    protected void onLoadError(String err) {
                    }
                });

    }

    /*
     * 新增客户
     * */
    public void addCustomer(String json) {
        // Same wrapping as updateCustomer; only the endpoint differs, insertCustomer instead of
        // updateCustomer.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().insertCustomer(requestBody);

        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        mView.addCustomerSuc();
                    }

                    @Override
                    protected void onLoadError(String err) {
                    }
                });

    }

    /*
     * 获取客户详情
     * */
    public void getCustomerDetails(String id) {
        // The id is sent together with fixed paging values, page 1 and size 10. Each call
        // therefore asks for only the first page of whatever paged data the details response
        // contains.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNo", 1);
        map.put("pageSize", 10);

        String json = new Gson().toJson(map);
        Log.e("获取用户详情", json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<CustomerDetailsBean>> observable = Api.getDefault().getCustomerDetails(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<CustomerDetailsBean>() {
                    @Override
                    protected void onLoadSuccess(CustomerDetailsBean levelBean) {
                        mView.customerDetailsSuc(levelBean);
                    }

                    @Override
                    protected void onLoadError(String err) {
                    }
                });
    }
}
