/*
 * Fetches the province, city, county and town lists from the server and hands each result or
 * failure to an OnFindCityModelListener. Every request takes the same path: a parameter map is
 * serialized to JSON with Gson and wrapped by Api.postJson. The matching Api.getDefault() call is
 * then subscribed through HttpUtil's builder, bound to the listener's lifecycle. Province
 * parameters come from listener.findMap(), while the three lower levels take a map from the
 * caller, so each level's query can carry the id chosen at the level above.
 */
package com.vallerex.network.child.model;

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

/**
 * 查询城市Model
 */
public class FindCityModel {

    /**
     * 监听
     */
    private OnFindCityModelListener listener;

    /**
     * 构造方法
     *
     * @param listener：监听
     */
    public FindCityModel(OnFindCityModelListener listener) {
        // The listener supplies the request parameters and lifecycle and receives all results, so
        // it must be non-null before any request method is called.
        this.listener = listener;
    }

    /**
     * 请求省的数据
     */
    public void requestProvinceData() {
        // Unlike the other three levels, the province query takes its parameters from the listener
        // instead of an argument.
        String str = new Gson().toJson(listener.findMap());
        RequestBody requestBody = Api.postJson(str);
        Observable<BaseHttpResult<List<FindProvinceMoreBean>>> observable = Api.getDefault().moreProvinceList(requestBody);
        // bindLifecycle ties the subscription to the listener's lifecycle transformer, so a closed
        // screen receives no callback.
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindProvinceMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindProvinceMoreBean> list) {
                        // Province results use onLoadMoreData and onLoadMoreErr, not
                        // province-specific names.
                        listener.onLoadMoreData(list);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // The error message is dropped; the listener only learns that the province
                        // load failed.
                        listener.onLoadMoreErr();
                    }
                });
    }

    /**
     * 请求城市的数据
     *
     * @param map 请求参数
     */
    public void requestCityData(Map<String, Object> map) {
        // The caller's map is serialized as given, so its keys become the JSON body fields.
        String str = new Gson().toJson(map);
        RequestBody requestBody = Api.postJson(str);
        Observable<BaseHttpResult<List<FindCityMoreBean>>> observable = Api.getDefault().moreCityList(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindCityMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindCityMoreBean> list) {
                        // City results and failures are reported on their own callback pair, so a
                        // screen can tell city loads apart from the other levels.
                        listener.onLoadCityData(list);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.onLoadCityErr();
                    }
                });
    }

    /**
     * 请求区的数据
     *
     * @param map 请求参数
     */
    public void requestCountyData(Map<String, Object> map) {
        // The county request has the same shape as the city request, differing only in the API
        // call and callbacks.
        String str = new Gson().toJson(map);
        RequestBody requestBody = Api.postJson(str);
        Observable<BaseHttpResult<List<FindCountyMoreBean>>> observable = Api.getDefault().moreCountyList(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindCountyMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindCountyMoreBean> list) {
                        // County results and failures use their own callback pair.
                        listener.onLoadCountyData(list);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.onLoadCountyErr();
                    }
                });
    }

    /**
     * 请求镇的数据
     *
     * @param map 请求参数
     */
    public void requestTownData(Map<String, Object> map) {
        // The town request follows the same shape, reporting through onLoadTownData and
        // onLoadTownErr.
        String str = new Gson().toJson(map);
        RequestBody requestBody = Api.postJson(str);
        Observable<BaseHttpResult<List<FindTownMoreBean>>> observable = Api.getDefault().moreTownList(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindTownMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindTownMoreBean> list) {
                        listener.onLoadTownData(list);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.onLoadTownErr();
                    }
                });
    }


    /**
     * 监听
     */
    public interface OnFindCityModelListener {
        /**
         * context
         *
         * @return context
         */
        Context context();

        /**
         * 绑定生命周期
         *
         * @return 返回
         */
        LifecycleTransformer life();

        /**
         * 拼接数据
         *
         * @return 拼接数据
         */
        Map<String, Object> findMap();

        /**
         * 省数据加载错误
         */
        void onLoadMoreErr();

        /**
         * 省成功数据
         *
         * @param list 省数据
         */
        void onLoadMoreData(List<FindProvinceMoreBean> list);

        /**
         * 市数据加载错误
         */
        void onLoadCityErr();

        /**
         * 市成功数据
         *
         * @param list 城市数据
         */
        void onLoadCityData(List<FindCityMoreBean> list);

        /**
         * 区数据加载错误
         */
        void onLoadCountyErr();

        /**
         * 区成功数据
         *
         * @param list 区数据
         */
        void onLoadCountyData(List<FindCountyMoreBean> list);

        /**
         * 镇数据加载错误
         */
        void onLoadTownErr();

        /**
         * 镇成功数据
         *
         * @param list 镇数据
         */
        void onLoadTownData(List<FindTownMoreBean> list);

    }
}
