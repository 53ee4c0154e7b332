package com.zenbemex.model;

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

/**
 * Missing from the first commit; written from its callers (the map module's filter panels) and
 * its siblings com.vallerex.network.child.model.FindHousingModel / com.ralrezo.model.FindHousingModel.
 * Loads the filter conditions (moreConditions) and hands each group to its panel by type:
 * "district" area/subway, "price", "modelType" house type (the "户型" tab, as com.ralrezo's), "more"
 * (flattened into header and tag rows), "orderBy"; and loads the houses found (getFindData).
 */
public class FindHousingModel {

    private final OnFindHousingModelListener listener;
    /**
     * Row index while the "more" rows are built; each tag keeps the index of its group's header.
     */
    public int flagPosition;
    /**
     * One tick per "more" row (headers included), keyed by row index, shared with the panel.
     */
    public SparseBooleanArray booleanArray;

    public FindHousingModel(OnFindHousingModelListener listener) {
        this.listener = listener;
        booleanArray = new SparseBooleanArray();
    }

    /**
     * 请求搜索条件数据
     */
    public void requestMoreSearchData() {
        RequestBody requestBody = Api.postJson(new Gson().toJson(listener.findMap()));
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> observable = Api.getDefault().moreConditions(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindSachaMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindSachaMoreBean> list) {
                        for (FindSachaMoreBean bean : list) {
                            if (bean == null) {
                                listener.searchCityData(new ArrayList<FindSachaMoreBean.ListBeanX>());
                                continue;
                            }
                            switch (bean.getType()) {
                                case "district":
                                    listener.searchCityData(bean.getList());
                                    break;
                                case "price":
                                    listener.searchPriceData(bean.getList());
                                    break;
                                case "modelType":
                                    listener.searchBuildingData(bean.getList());
                                    break;
                                case "more":
                                    buildSearchMoreData(bean.getList());
                                    break;
                                case "orderBy":
                                    listener.searchOrderData(bean.getList());
                                    break;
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
     * Flattens the "more" groups into one list: each group's header row, then its tag rows.
     */
    private void buildSearchMoreData(List<FindSachaMoreBean.ListBeanX> list) {
        flagPosition = -1;
        List<FindSearchHeadBean> headBeans = new ArrayList<>();
        for (FindSachaMoreBean.ListBeanX beanX : list) {
            flagPosition++;
            int headerPosition = flagPosition;
            booleanArray.put(flagPosition, false);
            headBeans.add(new FindSearchHeadBean(true, beanX.getName()));
            for (FindSachaMoreBean.ListBeanX.ListBean listBean : beanX.getList()) {
                flagPosition++;
                FindSearchHeadChildBean childBean = new FindSearchHeadChildBean();
                childBean.setGroupCode(listBean.getGroupCode());
                childBean.setId(listBean.getId());
                childBean.setValue(listBean.getName());
                childBean.setFlagPosition(headerPosition);
                childBean.setType(beanX.getType());
                headBeans.add(new FindSearchHeadBean(childBean));
                booleanArray.put(flagPosition, false);
            }
        }
        listener.searchHeads(headBeans);
    }

    /**
     * 获取找房数据
     */
    public void getFindData() {
        Observable<BaseHttpResult<List<FindDataBean>>> observable = Api.getDefault().getFindData(listener.findDataBody());
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, listener.context())
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindDataBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindDataBean> findDataBeans) {
                        listener.findDataSuccess(findDataBeans);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        listener.findDataErr();
                    }
                });
    }

    public interface OnFindHousingDataListener {
        LifecycleTransformer life();

        /**
         * Body of the house search.
         */
        RequestBody findDataBody();

        void findDataErr();

        void findDataSuccess(List<FindDataBean> findDataBean);

        Context context();
    }

    /**
     * The conditions' arrival (search*), and the choices the panels report (houseType ... moreDone).
     */
    public interface OnFindHousingModelListener extends OnFindHousingDataListener {
        /**
         * Body of the conditions request.
         */
        Map<String, Object> findMap();

        void onLoadMoreErr();

        void searchCityData(List<FindSachaMoreBean.ListBeanX> list);

        void searchBuildingData(List<FindSachaMoreBean.ListBeanX> list);

        void searchPriceData(List<FindSachaMoreBean.ListBeanX> list);

        void searchOrderData(List<FindSachaMoreBean.ListBeanX> list);

        void searchHeads(List<FindSearchHeadBean> list);

        /**
         * @param key the ticked house types' names, comma separated ("" for all)
         */
        void houseType(String key);

        /**
         * @param price the chosen price row's name
         * @param unitName the chosen unit row's name
         */
        void hosePrice(String price, String unitName);

        /**
         * @param districtId the area's id, "0" when none
         * @param streetIds the ticked streets' ids, comma separated
         * @param districtName the area's name
         * @param streetNames the ticked streets' names, comma separated
         */
        void hoseRegionCity(String districtId, String streetIds, String districtName, String streetNames);

        /**
         * @param lineId the subway line's id, "0" when none
         * @param stepIds the ticked stations' ids, comma separated
         * @param lineName the line's name
         * @param stepNames the ticked stations' names, comma separated
         */
        void hoseRegionSubway(String lineId, String stepIds, String lineName, String stepNames);

        /**
         * @param moreIds the ticked tags' ids, comma separated
         * @param moreNames the ticked tags' names, comma separated
         */
        void moreDone(String moreIds, String moreNames);
    }
}
