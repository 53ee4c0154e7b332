/*
 * Loads a paged, filterable list of buildings with commission data and supplies the region lists
 * for the screen's filters. getBuildings posts the view's page number, a page size of 10 and
 * whichever filters are non-empty, then returns the list together with the caller's isFresh flag.
 * Region lists load level by level. Each get*Data method passes a parent id to FindCityModel, and
 * the reply comes back through a listener method that forwards it to a view setter. context() and
 * life() return the view's own context and lifecycle binding.
 */
package com.vallerex.network.child.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.model.FindCityModel;
import com.vallerex.network.child.view.ProjectCommissionView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.bean.child.ProjectCommissionBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProjectCommissionPresenter<T> extends BasePresenter<ProjectCommissionView> implements FindCityModel.OnFindCityModelListener{
    ProjectCommissionView mView;
    FindCityModel housingModel;
    public ProjectCommissionPresenter(ProjectCommissionView projectCommissionView){
        mView = projectCommissionView;
        housingModel = new FindCityModel(this);
    }
    @Override
    public void requestData() {

    }

    /**
     * isFresh is never sent; it only travels back to getBuildingsSuc with the result. Empty
     * filters are left out. For example, passing only provinceId "3" and cityId "7" sends those
     * two filters and no district, street or content filter.
     */
    public void getBuildings(final boolean isFresh, final String content, String provinceId,String cityId,String districtId,String streetId){
        Map<String,Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // The view owns the page counter. This method reads it on each call but never changes it.
        map.put("pageNo",mView.pageNum());
        // "app" is always 2 and pageSize always 10 here, whatever filters are set.
        map.put("app",2);
        map.put("pageSize",10);
        if(!TextUtils.isEmpty(content)){
            map.put("content",content);
        }
        if(!TextUtils.isEmpty(provinceId)){
            map.put("provinceId",provinceId);
        }
        if(!TextUtils.isEmpty(cityId)){
            map.put("cityId",cityId);
        }
        if(!TextUtils.isEmpty(districtId)){
            map.put("districtId",districtId);
        }
        if(!TextUtils.isEmpty(streetId)){
            map.put("streetId",streetId);
        }
        String json = new Gson().toJson(map);
        Log.e("获取佣金方案json",json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<ProjectCommissionBean>>> e = Api.getDefault().getBuildings(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<ProjectCommissionBean>>() {
                    @Override
                    protected void onLoadSuccess(List<ProjectCommissionBean> data) {
                        mView.getBuildingsSuc(data,isFresh);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }
    /**
     * Province request. Its parameters come from findMap, and the list arrives in onLoadMoreData,
     * which passes it to setPData.
     */
    public void addProvinceData() {
        housingModel.requestProvinceData();
    }

    public void getCityData(String p_id){
        Map<String,Object> map = new HashMap<>();
        map.put("key", "YOUR_REGION_API_KEY");
        map.put("parentId",p_id);
        housingModel.requestCityData(map);
    }

    /**
     * The names shift by one level. getDistrictData asks the model for county data, which returns
     * through onLoadCountyData into setDistrictData. getCountyData asks for town data, which
     * returns through onLoadTownData into setCountyData.
     */
    public void getDistrictData(String p_id){
        Map<String,Object> map = new HashMap<>();
        map.put("key", "YOUR_REGION_API_KEY");
        map.put("parentId",p_id);
        housingModel.requestCountyData(map);
    }

    public void getCountyData(String p_id){
        Map<String,Object> map = new HashMap<>();
        map.put("key", "YOUR_REGION_API_KEY");
        map.put("parentId",p_id);
        housingModel.requestTownData(map);
    }
    /**
     * Answers the FindCityModel listener interface with the view's context.
     */
    @Override
    public Context context() {
        return mView.onContext();
    }

    @Override
    public LifecycleTransformer life() {
        return mView.bindLifecycle();
    }

    /**
     * Root query for the province list, with parentId "0". The child levels use the ids passed to
     * the get*Data methods instead.
     */
    @Override
    public Map<String, Object> findMap() {
        Map<String,Object> map = new HashMap<>();
        map.put("key","YOUR_REGION_API_KEY");
        map.put("parentId","0");
        return map;
    }

    @Override
    public void onLoadMoreData(List<FindProvinceMoreBean> list) {
        mView.setPData(list);
    }

    @Override
    public void onLoadMoreErr() {

    }

    @Override
    public void onLoadCityData(List<FindCityMoreBean> list) {
        mView.setCData(list);
    }

    @Override
    public void onLoadCityErr() {

    }

    @Override
    public void onLoadCountyData(List<FindCountyMoreBean> list) {
        mView.setDistrictData(list);
    }

    @Override
    public void onLoadCountyErr() {

    }

    @Override
    public void onLoadTownData(List<FindTownMoreBean> list) {
        mView.setCountyData(list);
    }

    @Override
    public void onLoadTownErr() {

    }
}
