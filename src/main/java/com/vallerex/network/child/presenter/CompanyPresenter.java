/*
 * Backs the full company certification screen in the same way as the simplified one, but its
 * applications also carry legal person, phone, code, licence, bank and seal images. requestData
 * loads the existing attestation data; addCityView starts a ProvinceDialog whose levels are filled
 * by FindCityModel callbacks, each level selection triggering the lookup of the next, and onClick
 * passes the final choice to CompanyView. userApplication submits a new application and
 * updateCompanyApplication changes an existing one by id. The dialog field must be set by
 * addCityView before any area result comes back.
 */
package com.vallerex.network.child.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.model.FindCityModel;
import com.vallerex.network.child.view.CompanyView;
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
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.dialog.ProvinceDialog;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 企业认证
 */

public class CompanyPresenter<T> extends BasePresenter<CompanyView> implements FindCityModel.OnFindCityModelListener, ProvinceDialog.OnFindSearchListener, ProvinceDialog.OnCityListener {
    CompanyView mView;
    /**
     * Replaced each time addCityView runs; the area callbacks below dereference it without a null
     * check.
     */
    ProvinceDialog dynamicDialog;
    /**
     * Holds this presenter as listener, so area results come back through the onLoad...Data
     * callbacks.
     */
    FindCityModel housingModel;

    public CompanyPresenter(CompanyView mView) {
        this.mView = mView;
        housingModel = new FindCityModel(this);
    }

    /**
     * Posts accountId and loginToken; the AllAttestationBean result goes to authenticationContent.
     */
    @Override
    public void requestData() {
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        values.put("loginToken", SPUtils.getLoginToKen());
        Gson gson = new Gson();
        String json = gson.toJson(values);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<AllAttestationBean>> all = Api.getDefault().getAll(body);
        HttpUtil.getInstance().getBuilder()
                .create(all)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<AllAttestationBean>() {
                    @Override
                    protected void onLoadSuccess(AllAttestationBean result) {
                        mView.authenticationContent(result);

                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * Creating the dialog first gives the province results a place to land; setting both listeners
     * links the dialog's choices back to onLoadData, onCityData, onCountryData and onClick.
     */
    public void addCityView() {
        dynamicDialog = new ProvinceDialog(mView.onContext(), false);
        housingModel.requestProvinceData();
        dynamicDialog.setOnFindSearchListener(this);
        dynamicDialog.setCityListener(this);
    }

    /**
     * The dialog's finished selection, all eight levels, goes straight to areaSuc.
     */
    @Override
    public void onClick(String province, String city, String country, String town, String village, String street, String block, String room) {
        mView.areaSuc(province, city, country, town, village, street, block, room);
    }

    /**
     * Each of these three handlers turns a picked id into the parentId for the next level:
     * province to cities, city to counties, county to towns.
     */
    @Override
    public void onLoadData(String prent) {
        Map<String, Object> CMaps = new HashMap<>();
        CMaps.put("key", "YOUR_AREA_API_KEY");
        CMaps.put("parentId", prent);
        housingModel.requestCityData(CMaps);
    }

    @Override
    public void onCityData(String prent) {
        Map<String, Object> CMaps = new HashMap<>();
        CMaps.put("key", "YOUR_AREA_API_KEY");
        CMaps.put("parentId", prent);
        housingModel.requestCountyData(CMaps);
    }

    @Override
    public void onCountryData(String prent) {
        Map<String, Object> CMaps = new HashMap<>();
        CMaps.put("key", "YOUR_AREA_API_KEY");
        CMaps.put("parentId", prent);
        housingModel.requestTownData(CMaps);
    }

    /**
     * First-level query with parentId "0"; a fresh map is built on every call.
     */
    @Override
    public Map<String, Object> findMap() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("key", "YOUR_AREA_API_KEY");
        maps.put("parentId", "0");
        return maps;
    }

    /**
     * Results are routed to the dialog level by type: setPData, setCData, setCoutryData and
     * setTownData.
     */
    @Override
    public void onLoadMoreData(List<FindProvinceMoreBean> provinceMoreBean) {
        dynamicDialog.setPData(provinceMoreBean);
    }

    @Override
    public void onLoadMoreErr() {

    }

    @Override
    public void onLoadCityData(List<FindCityMoreBean> city) {
        dynamicDialog.setCData(city);
    }

    @Override
    public void onLoadCityErr() {

    }

    @Override
    public void onLoadCountyData(List<FindCountyMoreBean> countyBean) {
        dynamicDialog.setCoutryData(countyBean);
    }

    @Override
    public void onLoadCountyErr() {

    }

    @Override
    public void onLoadTownData(List<FindTownMoreBean> townBean) {
        dynamicDialog.setTownData(townBean);
    }

    @Override
    public void onLoadTownErr() {

    }

    /**
     * context and life expose the view's Context and lifecycle transformer to the model via its
     * listener interface.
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
     * 公司认证
     */
    public void userApplication(String userName, String companyName, String province, String city, String area,
                                String companyAddress, String companyAreaAddress, String corporateName, String corporatePhone,
                                String businessLicenseImg, String bankAccount, String companySeal, String code,String type) {
        // Argument names differ from the keys they are sent under: province, city and area go as
        // provinceId, cityId and districtId, companyAddress as address, companyAreaAddress as
        // detailAddress, corporateName as legalPerson, corporatePhone as mobilePhone, bankAccount
        // as bankPic and companySeal as chapterPic.
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        values.put("fullname", userName);//申请人姓名
        values.put("companyName", companyName);//公司名称
        values.put("provinceId", province);
        values.put("cityId", city);
        values.put("districtId", area);
        values.put("type", type);
        values.put("address", companyAddress);
        values.put("detailAddress", companyAreaAddress);//详细地址
        values.put("legalPerson", corporateName);
        values.put("mobilePhone", corporatePhone);
        values.put("code", code);
        values.put("businessLicense", businessLicenseImg);
        values.put("bankPic", bankAccount);
        values.put("chapterPic", companySeal);
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("userApplication", "公司认证"+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // The untyped response is ignored; a successful call only triggers companyVerSuc.
        Observable<BaseHttpResult> mObservable = Api.getDefault().companyApplication(body);
        HttpUtil.getInstance().getBuilder()
                .create(mObservable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object result) {
                        mView.companyVerSuc();

                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * Sends the same fields as userApplication except type, plus the application id; the parameter
     * order puts id before code, while userApplication ends with code then type. Success calls
     * updateCompanySuc.
     */
    public void updateCompanyApplication(String userName, String companyName, String province, String city, String area,
                                         String companyAddress, String companyAreaAddress, String corporateName,
                                         String corporatePhone, String businessLicenseImg, String bankAccount,
                                         String companySeal, String id, String code) {
        // The keys mirror userApplication's mapping, so a renamed server field has to be changed
        // in both methods.
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        values.put("fullname", userName);
        values.put("companyName", companyName);
        values.put("provinceId", province);
        values.put("cityId", city);
        values.put("districtId", area);
        values.put("address", companyAddress);
        values.put("detailAddress", companyAreaAddress);
        values.put("legalPerson", corporateName);
        values.put("mobilePhone", corporatePhone);
        values.put("businessLicense", businessLicenseImg);
        values.put("bankPic", bankAccount);
        values.put("code", code);
        values.put("chapterPic", companySeal);
        values.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("userApplication", "公司认证修改信息"+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> mObservable = Api.getDefault().updateCompanyApplication(body);
        HttpUtil.getInstance().getBuilder()
                .create(mObservable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object result) {
                        mView.updateCompanySuc();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }


}
