/*
 * Fetches the filter options and the matching house list from the server and hands every result
 * back through a listener, which the presenter implements. requestMoreSearchData posts a city id,
 * then routes each returned group to one listener callback according to its type string. The
 * "more" group is first flattened into header and child rows by buildSearchMoreData, which also
 * records a false flag per row in booleanArray. getFindData asks the listener for the request
 * body, lifecycle and context, so the search state lives in the listener while the model keeps
 * only the row bookkeeping.
 */
package com.ralrezo.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.bean.find.FindSearchHeadBean;
import lmy.com.utilslib.bean.find.FindSearchHeadChildBean;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;

import okhttp3.RequestBody;

public class FindHousingModel {

    /**
     * Every callback and request setting goes through this listener, so it must be non-null.
     */
    private OnFindHousingModelListener listener;
    public FindHousingModel(OnFindHousingModelListener listener){
        this.listener = listener;
        // Created here so the presenter can pass the same array to the "more" view before any
        // option data has arrived.
        booleanArray = new SparseBooleanArray();
    }
    /**
     * 请求更多搜索条件数据
     */
    public void requestMoreSearchData(String cityId){
        Map<String, Object> map = new HashMap<>();
        // An empty id or "0" falls back first to the app's city id and then to the default. For
        // example, "0" with InitApplication.cityId 5 sends cityIds 5. In the fallback branches the
        // value goes in as InitApplication.cityId or the default, while a passed id goes in as a
        // string.
        if (TextUtils.isEmpty(cityId) || cityId.equals("0")){
            if (InitApplication.cityId != 0) {
                map.put("cityIds", InitApplication.cityId);
            } else {
                map.put("cityIds", CommonManger.DEFAULT_CITYID);
            }
        }else
            map.put("cityIds", cityId);
        map.put("app",2);
        // Logs the full request JSON at error level on every call.
        Log.e("找房的筛选条件json", new Gson().toJson(map));
        RequestBody body = Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> observable = Api.getDefault().moreConditions(body);
        // The request is bound to the listener's lifecycle. Unlike getFindData, no progress dialog
        // is requested.
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindSachaMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindSachaMoreBean> data) {
                        // Each group is dispatched by its type, and unknown types are skipped. A
                        // null entry sends an empty list to searchCityData, once per null entry.
                        for (FindSachaMoreBean bean : data) {
                            if (bean != null) {
                                switch (bean.getType()) {
                                    case "district":
                                        List<FindSachaMoreBean.ListBeanX> list = bean.getList();
                                        listener.searchCityData(list);
                                        break;
                                    case"price":
                                        List<FindSachaMoreBean.ListBeanX> list1 = bean.getList();
                                        listener.searchPriceData(list1);
                                        break;
                                    case "modelType":
                                        List<FindSachaMoreBean.ListBeanX> list2 = bean.getList();
                                        listener.searchBuildingData(list2);
                                        break;
                                    case "more":
                                        buildSearchMoreData(bean.getList());
                                        break;
                                    case "orderBy":
                                        List<FindSachaMoreBean.ListBeanX> list3 = bean.getList();
                                        listener.searchOrderData(list3);
                                        break;
                                }
                            } else {
                                listener.searchCityData(new ArrayList<>());
                            }
                        }

                    }

                    @Override
                    protected void onLoadError(String message) {
                        // A single error callback covers every filter group, so the presenter
                        // resets all of its dropdowns together.
                        listener.onLoadMoreErr();
                    }
                });
    }


    /**
     *请求编辑后推荐数据
     */
    public void getFindData(){
        // The body is built by the listener at call time, so it carries whatever conditions are
        // current at that moment.
        Observable<BaseHttpResult<List<FindDataBean>>> findData = Api.getDefault().getFindData(listener.findDataBody());
        HttpUtil.getInstance().getBuilder().create(findData)
                .showProgress(true,listener.context())
                .bindLifecycle(listener.life())
                .subscriber(new ProgressSubscriber<List<FindDataBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindDataBean> data) {
                        listener.findDataSuccess(data);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        listener.findDataErr();
                    }
                });
    }


    /**
     * After a build, flagPosition holds the index of the last flattened row. Both counters advance
     * once per header and once per child.
     */
    public int flagPosition;
    private int dataSizePositon;
    public  SparseBooleanArray booleanArray;

    /**
     * Example: group A with 2 children and group B with 1 child gives rows header A(0), child(1,
     * flag 0), child(2, flag 0), header B(3), child(4, flag 3), and sets booleanArray keys 0 to 4
     * to false. The array is not cleared first, so keys beyond a shorter new list keep their
     * earlier values.
     */
    private void buildSearchMoreData(List<FindSachaMoreBean.ListBeanX> datas) {
        flagPosition = -1;
        dataSizePositon = -1;
        List<FindSearchHeadBean> stringList = new ArrayList<>();
        for (FindSachaMoreBean.ListBeanX data : datas) {
            //标题
            String headName = data.getName();
            flagPosition += 1;
            // Captures the header's row index, so every child row in a group carries its own
            // header's position.
            int flag = flagPosition;
            dataSizePositon += 1;
            booleanArray.put(dataSizePositon, false);
            //标题
            stringList.add(new FindSearchHeadBean(true, headName));
            List<FindSachaMoreBean.ListBeanX.ListBean> masktouchlist = data.getList();
            int size = masktouchlist.size();
            for (int n = 0; n < size; n++) {
                flagPosition += 1;
                FindSachaMoreBean.ListBeanX.ListBean datasTouchlistBean = masktouchlist.get(n);
                FindSearchHeadChildBean item = new FindSearchHeadChildBean();
                item.setGroupCode(datasTouchlistBean.getGroupCode());
                item.setId(datasTouchlistBean.getId());
                item.setValue(datasTouchlistBean.getName());//值
                item.setFlagPosition(flag);//所在组的标志位置,保证来一个item，这个值不一样
                item.setType(data.getType());
                item.setId(datasTouchlistBean.getId());
                stringList.add(new FindSearchHeadBean(item));
                dataSizePositon += 1;
                booleanArray.put(dataSizePositon, false);
            }
        }
        // The whole flattened list is delivered in one call, after all groups are processed.
        listener.searchHeads(stringList);
    }



    /**
     * search* methods receive option groups from the model. The presenter below implements the
     * rest by storing a pick and reloading the list.
     */
    public interface OnFindHousingModelListener extends OnFindHousingDataListener{
        void onLoadMoreErr();
        void searchCityData(List<FindSachaMoreBean.ListBeanX> list);
        void searchPriceData(List<FindSachaMoreBean.ListBeanX> list);
        void searchBuildingData(List<FindSachaMoreBean.ListBeanX> list);
        void searchHeads(List<FindSearchHeadBean> stringList);
        void searchOrderData(List<FindSachaMoreBean.ListBeanX> list);
        void moreDone(String moreIds);
        void houseType(String moduleType);
        void hosePrice(String loaPriceName,String unitPriceName,String hoseType);
        void hoseRegionCity(String districtId,String streetIds);
        void hoseRegionSubway(String lineId,String stepIds);
        Map<String,Object> findMap();
    }


    /**
     * These are the callbacks getFindData relies on: the request body, the result handlers, the
     * lifecycle binding and a context for the progress dialog.
     */
    public interface OnFindHousingDataListener{
        RequestBody findDataBody();
        void findDataSuccess(List<FindDataBean> dataBean);
        void findDataErr();
        LifecycleTransformer life();
        Context context();

    }
}
