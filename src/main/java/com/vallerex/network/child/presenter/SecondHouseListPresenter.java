/*
 * Keeps one mutable filter map for a paged house list and reuses it for every list request. The
 * constructor seeds it with city, account, an app marker, location and page size. The setters
 * replace single filter keys as the user changes city, area, type, price, more options, order or
 * sort, and getInitData adds the view's page number and posts the whole map. Because the map lives
 * as long as the presenter, each filter stays in effect until a setter overwrites it.
 * areaScreenDate is separate: it builds its own local map to fetch the filter options for a city
 * and module type and hands them to the view.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.SecondHouseListView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SecondHouseListPresenter<T> extends BasePresenter<SecondHouseListView> {

    SecondHouseListView mView;
    /**
     * Shared request state; initDate replaces this instance in the constructor, and from then on
     * the setters and getInitData all read and write that one map.
     */
    Map<String, Object> map = new HashMap<>();

    public SecondHouseListPresenter(SecondHouseListView mView) {
        this.mView = mView;
        initDate();
    }

    @Override
    public void requestData() {

    }

    /**
     * InitApplication values are copied only here, so later changes to the app's city reach the
     * map only through setCityId, and location changes do not reach it at all.
     */
    private void initDate() {
        map = new HashMap<>();
        map.put("cityIds", InitApplication.cityId);
        map.put("accountId", SPUtils.getAccountId());
        // "app" is put as the string "2" while pageSize is the int 10, so the JSON carries one as
        // a string and the other as a number.
        map.put("app", "2");
        map.put("lat", InitApplication.currentLat);
        map.put("lng", InitApplication.currentLon);
        map.put("pageSize", 10);
    }


    public void setCityId(String cityId) {
        map.put("cityIds", cityId);
    }


    //排序
    public void setOrderMap(String buildingGroupName) {
        // Removing through the iterator drops the key without a ConcurrentModificationException; a
        // null name then leaves the key absent, which clears this filter.
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str.equals("buildingGroupName")) {
                it.remove();
            }
        }

        if (buildingGroupName != null) {
            map.put("buildingGroupName", buildingGroupName);
        }
    }

    //区域(isDistrict-true则是区县，false则是地铁)
    public void setAreaMap(boolean isDistrict, String specificId, String oneId) {
        // All four area keys are cleared first, so switching modes never leaves the other mode's
        // ids behind: setting a district and then a subway line sends only lineId and stepIds.
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str.equals("districtId")) {
                it.remove();
            }
            if (str.equals("streetIds")) {
                it.remove();
            }
            if (str.equals("lineId")) {
                it.remove();
            }
            if (str.equals("stepIds")) {
                it.remove();
            }

        }
        if (isDistrict) {
            map.put("districtId", specificId);
            map.put("streetIds", oneId);
        } else {
            map.put("lineId", specificId);
            map.put("stepIds", oneId);
        }
    }

    //类型
    public void setModuleType(String moduleType) {
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str.equals("moduleType")) {
                it.remove();
            }
        }
        // Unlike setOrderMap there is no null check, so the key is always put back with the given
        // value.
        map.put("moduleType", moduleType);
    }


    //价格
    public void setPriceType(String totalPrice) {
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str.equals("totalPrice")) {
                it.remove();
            }
        }
        map.put("totalPrice", totalPrice);
    }

    //更多
    public void setMoreIds(String moreIds) {
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str.equals("moreIds")) {
                it.remove();
            }
        }
        map.put("moreIds", moreIds);
    }

    public void setSortId(String sortId) {
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str.equals("orderBy")) {
                it.remove();
            }
        }
        map.put("orderBy", sortId);
    }

    public void getInitData(int pageNo, boolean isFresh) {
        // The page number comes from mView.getPageNum() and stays in the shared map until the next
        // call overwrites it.
        map.put("pageNo", mView.getPageNum());
        Gson gs = new Gson();
        String json = gs.toJson(map);
        Log.i("SSSS", "请求体==" + json);
        // The body is built here with an explicit JSON UTF-8 media type instead of through
        // Api.postJson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<EstateListBean>>> observable = Api.getDefault().getHouseList(body);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber<List<EstateListBean>>() {

            @Override
            protected void onLoadError(String e) {
                // Failures are passed on to the view's onLoadError; successes pass the list
                // together with the caller's isFresh flag.
                mView.onLoadError();
            }

            @Override
            protected void onLoadSuccess(List<EstateListBean> t) {
                Log.i("SSSS", "size==" + t.size());
                mView.getInitListDate(t,isFresh);
            }
        });
    }


    public void areaScreenDate(String cityId,int moduleType) {
        // This local map shadows the field, so fetching filter options leaves the list filters
        // untouched.
        Map<String, Object> map = new HashMap<>();
        // City fallback order: a non-empty argument wins, then InitApplication.cityId when
        // non-zero, then CommonManger.DEFAULT_CITYID; for example, cityId "" with
        // InitApplication.cityId 0 sends the default.
        if(!TextUtils.isEmpty(cityId)){
            map.put("cityIds",cityId);
        }else{
            if(InitApplication.cityId!=0){
                map.put("cityIds",InitApplication.cityId);
            }else {
                map.put("cityIds", CommonManger.DEFAULT_CITYID);//初始
            }
        }

        if(!TextUtils.isEmpty(InitApplication.currentCityName)) {
            map.put("cityName", InitApplication.currentCityName);//城市名称
        }
        map.put("type",moduleType);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("找房参数", json);
        RequestBody body = Api.postJson(json);
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> info = Api.getDefault().secondHouseScreenInfo(body);
        HttpUtil.getInstance().getBuilder().create(info).subscriber(new ProgressSubscriber<List<FindSachaMoreBean>>() {
            @Override
            protected void onLoadError(String e) {

            }

            @Override
            protected void onLoadSuccess(List<FindSachaMoreBean> t) {
                mView.getScreenDate(t);
            }
        });

    }
}
