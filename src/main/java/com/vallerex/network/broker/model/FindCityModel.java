/*
 * Loads the four levels of an address hierarchy (province, city, county, town) from the server and
 * hands each result to one listener. Each request method serializes a parameter map to JSON with
 * Gson, posts it through the shared Api service, and binds the call to the listener's lifecycle
 * transformer. The result then goes to the matching success or error callback. The listener is
 * both the data source and the sink: it supplies the province filter map and the lifecycle, and it
 * receives every result. Callers chain the levels themselves, passing a parent's id in the map for
 * the next request.
 */
package com.vallerex.network.broker.model;

import android.content.Context;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.RequestBody;

public class FindCityModel {
    /**
     * Required for every request, because each method reads the lifecycle from it and reports back
     * through it; a null listener fails on the first call.
     */
    private OnFindCityModelListener listener;

    public FindCityModel(OnFindCityModelListener listener) {
        this.listener = listener;
    }

    public interface OnFindCityModelListener {
        Map<String, Object> findMap();
        LifecycleTransformer life();
        void onLoadMoreData(List<FindProvinceMoreBean> bean);
        void onLoadMoreErr();
        void onLoadCityData(List<FindCityMoreBean> bean);
        void onLoadCityErr();
        void onLoadCountyData(List<FindCountyMoreBean> bean);
        void onLoadCountyErr();
        void onLoadTownData(List<FindTownMoreBean> bean);
        void onLoadTownErr();
        Context context();
    }


    /**
     * 请求 省，市，区，街道数据
     */
    public void requestProvinceData(){
        // Unlike the other three levels, the province query takes its parameters from the
        // listener's findMap rather than from an argument. The map is turned into a JSON body, so
        // its keys become the JSON field names the endpoint receives.
        RequestBody body=Api.postJson(new Gson().toJson(listener.findMap()));
        Observable<BaseHttpResult<List<FindProvinceMoreBean>>>observable=Api.getDefault().moreProvinceList(body);
        // Binding to listener.life() ties the subscription to the listener's lifecycle. The
        // subscriber receives the unwrapped list rather than the BaseHttpResult wrapper.
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindProvinceMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindProvinceMoreBean> o) {
                        listener.onLoadMoreData(o);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // The error message is dropped, so listeners only learn that the province
                        // load failed, not why.
                        listener.onLoadMoreErr();
                    }

                });
    }
    /**
     * Same pipeline as the province request, but the map comes from the caller, typically carrying
     * the chosen province's id.
     */
    public void requestCityData(Map<String,Object>map){
        RequestBody body=Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<List<FindCityMoreBean>>>observable=Api.getDefault().moreCityList(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindCityMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindCityMoreBean> o) {
                        listener.onLoadCityData(o);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.onLoadCityErr();
                    }
                });

    }
    /**
     * County results go to onLoadCountyData or onLoadCountyErr; the map usually carries the chosen
     * city's id.
     */
    public void requestCountyData(Map<String,Object>map){
        RequestBody body=Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<List<FindCountyMoreBean>>>observable=Api.getDefault().moreCountyList(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindCountyMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindCountyMoreBean> o) {
                        listener.onLoadCountyData(o);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.onLoadCountyErr();
                    }
                });

    }
    /**
     * Town is the last level, so nothing is chained after it; failures call onLoadTownErr without
     * the message.
     */
    public void requestTownData(Map<String,Object>map){
        RequestBody body=Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<List<FindTownMoreBean>>>observable=Api.getDefault().moreTownList(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindTownMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindTownMoreBean> o) {
                        listener.onLoadTownData(o);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.onLoadTownErr();
                    }
                });

    }

}
