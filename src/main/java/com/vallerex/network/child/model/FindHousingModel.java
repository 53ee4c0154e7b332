/*
 * Loads housing search filter groups and first-page housing data and reports them through listener
 * callbacks. requestMoreSearchData posts listener.findMap() as JSON and routes each returned group
 * by its type to a matching callback. The "more" group is flattened by buildSearchMoreData into a
 * single list of header and child rows for searchHeads. That method also resets flagPosition and
 * fills booleanArray with one false entry per flat row. getFindData posts the listener's prepared
 * request body and reports success or failure. OnFindHousingModelListener extends
 * OnFindHousingDataListener, so one implementer serves both requests.
 */
package com.vallerex.network.child.model;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.bean.find.FindSearchHeadBean;
import lmy.com.utilslib.bean.find.FindSearchHeadChildBean;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.RequestBody;

public class FindHousingModel {

    /**
     * 监听
     */
    private OnFindHousingModelListener listener;
    /**
     * 索引
     */
    public int flagPosition;
    /**
     * Counts flat rows as they are added, so it serves as the booleanArray key for each row.
     */
    private int dataSizePositon;

    /**
     * Holds one false entry per row of the last flattened "more" list, keyed by flat position. It
     * is not cleared between builds.
     */
    public SparseBooleanArray booleanArray;

    /**
     * 构造方法
     *
     * @param listener: 监听
     */
    public FindHousingModel(OnFindHousingModelListener listener) {
        this.listener = listener;
        booleanArray = new SparseBooleanArray();
    }

    /**
     * 请求搜索更多的数据
     */
    public void requestMoreSearchData() {
        // The filter parameters come from the listener at call time, so they reflect its state
        // when the request is sent.
        String str = new Gson().toJson(listener.findMap());
        RequestBody requestBody = Api.postJson(str);
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> observable = Api.getDefault().moreConditions(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindSachaMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindSachaMoreBean> list) {
                        for (FindSachaMoreBean bean : list) {
                            if (bean != null) {
                                // Each group is routed by its type string. Types other than these
                                // five cases are ignored, and a later group of the same type
                                // triggers its callback again.
                                switch (bean.getType()) {
                                    case "more":
                                        //更多
                                        buildSearchMoreData(bean.getList());
                                        break;
                                    case "district":
                                        //片区
                                        List<FindSachaMoreBean.ListBeanX> list1 = bean.getList();
                                        listener.searchCityData(list1);
                                        break;
                                    case "areaRange":
                                        //建筑
                                        List<FindSachaMoreBean.ListBeanX> list2 = bean.getList();
                                        listener.searchBuildingData(list2);
                                        break;
                                    case "price":
                                        //价格
                                        List<FindSachaMoreBean.ListBeanX> list3 = bean.getList();
                                        listener.searchPriceData(list3);
                                        break;
                                    case "orderBy":
                                        //排序
                                        List<FindSachaMoreBean.ListBeanX> list4 = bean.getList();
                                        listener.searchOrderData(list4);
                                        break;
                                }
                            } else {
                                // A null group is reported as an empty district list, so the
                                // district callback can run even when no district data arrived.
                                listener.searchCityData(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.onLoadMoreErr();
                    }
                });
    }

    /**
     * 拼接更多条件的数据
     *
     * @param list list
     */
    private void buildSearchMoreData(List<FindSachaMoreBean.ListBeanX> list) {

        // Both counters start at -1 so the first increment yields flat position 0.
        flagPosition = -1;
        dataSizePositon = -1;

        List<FindSearchHeadBean> headBeans = new ArrayList<>();

        for (FindSachaMoreBean.ListBeanX beanX : list) {
            flagPosition ++;
            // Captures this header's flat position so each of its children can point back to it.
            int currentPosition =  flagPosition;

            dataSizePositon ++;
            booleanArray.put(dataSizePositon,false);

            //头
            FindSearchHeadBean headBean = new FindSearchHeadBean(true,beanX.getName());
            headBeans.add(headBean);

            //body
            List<FindSachaMoreBean.ListBeanX.ListBean> beanXList =beanX.getList();

            for (int i = 0; i < beanXList.size(); i++) {

                // For example, groups with 2 and 1 children yield the header at 0, children at 1
                // and 2 pointing to 0, the header at 3, and the child at 4 pointing to 3.
                // flagPosition ends at 4.
                flagPosition ++;

                FindSachaMoreBean.ListBeanX.ListBean listBean = beanXList.get(i);

                FindSearchHeadChildBean childBean = new FindSearchHeadChildBean();

                childBean.setGroupCode(listBean.getGroupCode());
                childBean.setId(listBean.getId());
                childBean.setValue(listBean.getName());
                // Children store their header's position, not their own, so a selection can be
                // traced back to its group row.
                childBean.setFlagPosition(currentPosition);
                childBean.setType(beanX.getType());
                childBean.setId(listBean.getId());

                FindSearchHeadBean bean = new FindSearchHeadBean(childBean);
                headBeans.add(bean);

                dataSizePositon ++;
                booleanArray.put(dataSizePositon,false);
            }
        }




        // The flattened rows go to the listener in one call. For an empty input the list is empty
        // and flagPosition stays at -1.
        listener.searchHeads(headBeans);
    }

    /**
     * 获取首页数据
     */
    public void getFindData() {
            // Unlike the search request, the body comes ready-made from findDataBody() instead of
            // a serialized map.
            Observable<BaseHttpResult<List<FindDataBean>>> observable1 =
                Api.getDefault().getFindData(listener.findDataBody());
        // Asks the builder to show progress against the listener's context while the request runs.
        HttpUtil.getInstance().getBuilder().create(observable1)
                .showProgress(true, listener.context())
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindDataBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindDataBean> findDataBean) {
                        listener.findDataSuccess(findDataBean);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.findDataErr();
                    }
                });

    }


    /**
     * 监听
     */
    public interface OnFindHousingDataListener {
        /**
         * 绑定生命周期
         *
         * @return 返回
         */
        LifecycleTransformer life();

        /**
         * 首页数据
         * @return 请求体
         */
        RequestBody findDataBody();

        /**
         * 首页数据 错误
         */
        void findDataErr();

        /**
         * 首页数据成功
         * @param findDataBean 首页数据
         */
        void findDataSuccess(List<FindDataBean> findDataBean);

        /**
         * context
         * @return context
         */
        Context context();
    }

    /**
     * Adds the search-filter callbacks on top of the first-page data callbacks, so an implementer
     * can be passed to the constructor and used for both request methods.
     */
    public interface OnFindHousingModelListener extends OnFindHousingDataListener{

        /**
         * 拼接数据
         *
         * @return 拼接数据
         */
        Map<String, Object> findMap();

        /**
         * 搜索数据加载错误
         */
        void onLoadMoreErr();

        /**
         * 搜索 片区
         *
         * @param list 片区
         */
        void searchCityData(List<FindSachaMoreBean.ListBeanX> list);

        /**
         * 建筑面积集合
         * @param list 面积集合
         */
        void searchBuildingData(List<FindSachaMoreBean.ListBeanX> list);

        /**
         * 搜索
         * @param list 价格
         */
        void searchPriceData(List<FindSachaMoreBean.ListBeanX> list);

        /**
         * 排序
         * @param list 排序集合
         */
        void searchOrderData(List<FindSachaMoreBean.ListBeanX> list);

        /**
         * 更多搜索回调
         *
         * @param list 更多条件
         */
        void searchHeads(List<FindSearchHeadBean> list);

        /**
         * 房屋类型
         * @param key 类型
         */
        void houseType(String key);


        /**
         * 价格回调
         *
         * @param min 最小值
         * @param max 最大值
         */
        void hosePrice(String min, String max);

        /**
         * 地点回调
         *
         * @param cityId
         * @param countyId
         * @param city
         * @param town
         */
        void hoseRegionCity(String cityId, String countyId, String city, String town);

        /**
         * 地铁回调
         *
         * @param cityIds
         * @param cityNames
         * @param streetId
         * @param stepId
         */
        void hoseRegionSubway(String cityIds, String cityNames, String streetId, String stepId);

        /**
         * 更多选择城市回调
         *
         * @param cityId：市级id
         * @param cityName：市级
         */
        void moreDone(String cityId, String cityName);
    }


}
