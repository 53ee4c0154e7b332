/*
 * Drives the personal-data screen: it loads the signed-in account and its verification records,
 * sends profile edits, and runs a province, city, county and town picker dialog. Each server call
 * builds a JSON map with Gson and posts it through the shared HttpUtil builder, bound to the
 * view's lifecycle and shown with a progress indicator. Each call hands its decoded result to one
 * PersonalDataView callback. The picker works as a loop: the presenter listens to both
 * FindCityModel and CityDialog. The dialog asks for child regions, the model loads them, and the
 * presenter feeds them back into the dialog.
 */
package com.vallerex.network.child.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallerex.network.child.model.FindCityModel;
import com.vallerex.network.child.view.PersonalDataView;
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
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.dialog.CityDialog;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalDataPresenter<T> extends BasePresenter<PersonalDataView> implements FindCityModel.OnFindCityModelListener, CityDialog.OnFindSearchListener, CityDialog.OnCityListener{
    PersonalDataView mView;
    FindCityModel housingModel;
    /**
     * Created only by addCityView. The model callbacks below dereference it, so addCityView must
     * run before any region list arrives.
     */
    CityDialog dynamicDialog;
    public PersonalDataPresenter(PersonalDataView view){
        mView = view;
        // Passing this makes the presenter the model's listener, so region results and the
        // findMap, context and life queries come back to this class.
        housingModel = new FindCityModel(this);
    }

    @Override
    public void requestData() {
        // The caller is identified by the stored account id and login token. The response is
        // decoded as an AccountBean and passed to personAccountSuc.
        Map<String,Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken",SPUtils.getLoginToKen());
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<AccountBean>> e = Api.getDefault().getByAccountId(requestBody);
        // showProgress puts up a progress indicator on the view's context for this request, and
        // bindLifecycle ties the subscription to the view's lifecycle.
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<AccountBean>() {
                    @Override
                    protected void onLoadSuccess(AccountBean data) {
                        mView.personAccountSuc(data);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }

    /**
     * Sends only the fields that carry a value. An empty head, provinceId or birthDay, or a sex of
     * "-1", leaves that field out of the request. sex must not be null, because equals is called
     * on it. The province and city names are never sent; on success they are handed back to
     * updateSuc together with the sex, head and birthDay values the caller passed in.
     */
    public void certification(String sex,String head,String provinceId,String cityId,String province,String city,String birthDay){
        Map<String, Object> map = new HashMap<>();
        if(!TextUtils.isEmpty(head)){
            map.put("avatar", head);
        }
        if(!sex.equals("-1")){
            map.put("gender",sex);
        }
        // cityId depends on provinceId: it is sent only when provinceId is non-empty, and in that
        // case it is sent even if cityId itself is empty.
        if(!TextUtils.isEmpty(provinceId)){
            map.put("provinceId",provinceId);
            map.put("cityId",cityId);
        }
        if(!TextUtils.isEmpty(birthDay)){
            map.put("birthDay",birthDay);
        }
        map.put("accountId",SPUtils.getAccountId());
        map.put("loginToken",SPUtils.getLoginToKen());
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> e = Api.getDefault().updateUser(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        mView.updateSuc(sex,head,province,city,birthDay);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                    }
                });
    }

    /**
     * The dialog is created before the province request so that onLoadMoreData has a target. The
     * province request takes its parameters from findMap, and the list returns through
     * onLoadMoreData.
     */
    public void addCityView() {
        dynamicDialog = new CityDialog(mView.onContext());
        housingModel.requestProvinceData();
        dynamicDialog.setOnFindSearchListener(this);
        dynamicDialog.setCityListener(this);
    }

    @Override
    public Map<String, Object> findMap() {
        Map<String,Object> map = new HashMap<>();
        map.put("key","YOUR_REGION_API_KEY");
        map.put("parentId","0");
        return map;
    }

    @Override
    public void onLoadMoreData(List<FindProvinceMoreBean> list) {
        dynamicDialog.setPData(list);
    }

    @Override
    public void onLoadMoreErr() {

    }

    /**
     * Called by the dialog with the id of the region just picked. For example, picking a region
     * with id "12" sends parentId "12" through requestCityData, and the children return through
     * onLoadCityData.
     */
    @Override
    public void onLoadData(String parentId) {
        Map<String,Object> map = new HashMap<>();
        map.put("key","YOUR_REGION_API_KEY");
        map.put("parentId",parentId);
        housingModel.requestCityData(map);
    }

    @Override
    public void onLoadCityData(List<FindCityMoreBean> list) {
        dynamicDialog.setCData(list);
    }

    @Override
    public void onLoadCityErr() {

    }

    @Override
    public void onLoadTownData(List<FindTownMoreBean> list) {
        dynamicDialog.setTownData(list);
    }

    @Override
    public void onLoadCountyData(List<FindCountyMoreBean> list) {
        dynamicDialog.setCoutryData(list);
    }

    @Override
    public void onLoadTownErr() {
    }

    @Override
    public void onLoadCountyErr() {
    }

    /**
     * The dialog passes four names followed by four ids. This regroups them into id and name
     * pairs, province first, for areaSuc.
     */
    @Override
    public void onClick(String pName, String cName, String countryName, String townName, String pId, String cId, String countyId, String townId) {
        mView.areaSuc(pId,pName,cId,cName,countyId,countryName,townId,townName);
    }

    @Override
    public void onCityData(String cityId) {

    }

    @Override
    public void onCountryData(String countryId) {

    }

    /**
     * Uses the same getAll endpoint and credentials as RealNamePresenter.requestData. The
     * AllAttestationBean result goes to authenticationContent.
     */
    public void getAll(){
        Map<String,Object> map = new HashMap<>();
        map.put("accountId",SPUtils.getAccountId());
        map.put("loginToken",SPUtils.getLoginToKen());
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<AllAttestationBean>> e = Api.getDefault().getAll(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<AllAttestationBean>() {
                    @Override
                    protected void onLoadSuccess(AllAttestationBean data) {
                        mView.authenticationContent(data);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public LifecycleTransformer life() {
        return null;
    }
}
