/*
 * Backs the simplified company certification screen: it loads the account's existing attestation
 * data, runs a cascading area picker and submits or updates the simplified application. For the
 * picker, addCityView opens a ProvinceDialog and asks FindCityModel for provinces; the model's
 * onLoad...Data callbacks fill each dialog level, and each dialog selection calls onLoadData,
 * onCityData or onCountryData with the chosen parent id to request the next level down. When the
 * user finishes, onClick forwards the chosen names to the view. dynamicDialog is shared between
 * these steps, so addCityView has to run before any model callback arrives.
 */
package com.vallerex.network.child.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.model.FindCityModel;
import com.vallerex.network.child.view.CompanyCertificationView;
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

public class CompanyCertificationPresenter<T> extends BasePresenter<CompanyCertificationView> implements FindCityModel.OnFindCityModelListener, ProvinceDialog.OnFindSearchListener, ProvinceDialog.OnCityListener {
    CompanyCertificationView mView;
    /**
     * Null until addCityView runs and replaced on every call; the model callbacks write into
     * whichever dialog is current.
     */
    ProvinceDialog dynamicDialog;
    /**
     * Created once with this presenter as its listener, so every area lookup returns through the
     * onLoad...Data methods below.
     */
    FindCityModel housingModel;

    public CompanyCertificationPresenter(CompanyCertificationView mView) {
        this.mView = mView;
        housingModel = new FindCityModel(this);
    }

    /**
     * Sends accountId and loginToken and hands the returned AllAttestationBean to
     * authenticationContent, with a progress indicator shown.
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
     * The dialog is built before the province request is issued so that onLoadMoreData has a
     * target to fill; the search and city listeners then route the user's choices back to this
     * presenter.
     */
    public void addCityView() {
        dynamicDialog = new ProvinceDialog(mView.onContext(), false);
        housingModel.requestProvinceData();
        dynamicDialog.setOnFindSearchListener(this);
        dynamicDialog.setCityListener(this);
    }

    /**
     * Final selection from the dialog; all eight levels are passed through unchanged to areaSuc.
     */
    @Override
    public void onClick(String province, String city, String country, String town, String
            village, String street, String block, String room) {
        mView.areaSuc(province, city, country, town, village, street, block, room);
    }

    /**
     * A province was picked: request its cities using the picked id as parentId.
     */
    @Override
    public void onLoadData(String prent) {
        Map<String, Object> CMaps = new HashMap<>();
        CMaps.put("key", "YOUR_AREA_API_KEY");
        CMaps.put("parentId", prent);
        housingModel.requestCityData(CMaps);
    }

    /**
     * A city was picked: request its counties the same way.
     */
    @Override
    public void onCityData(String prent) {
        Map<String, Object> CMaps = new HashMap<>();
        CMaps.put("key", "YOUR_AREA_API_KEY");
        CMaps.put("parentId", prent);
        housingModel.requestCountyData(CMaps);
    }

    /**
     * A county was picked: request its towns, the last level the model is asked for here.
     */
    @Override
    public void onCountryData(String prent) {
        Map<String, Object> CMaps = new HashMap<>();
        CMaps.put("key", "YOUR_AREA_API_KEY");
        CMaps.put("parentId", prent);
        housingModel.requestTownData(CMaps);
    }

    /**
     * Query for the first level, with parentId fixed at "0" instead of a picked id; each call
     * returns a new map.
     */
    @Override
    public Map<String, Object> findMap() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("key", "YOUR_AREA_API_KEY");
        maps.put("parentId", "0");
        return maps;
    }

    /**
     * Each onLoad...Data method hands its list to the matching dialog level: provinces here, then
     * cities, counties and towns below.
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
     * context and life give the model the view's Context and lifecycle transformer through the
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
     * 公司认证  简版
     */
    public void simplifyCompanyApplication(String userName, String companyName, String provinceId, String cityId, String districtId,
                                          String address, String detailAddress, String businessLicense,String type) {
        // Builds the simplified application from the form fields and the account id; the three
        // area ids are sent as given, without checks, and type is included only in this submit
        // call, not in the update.
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        values.put("fullname", userName);//申请人姓名
        values.put("companyName", companyName);//公司名称
        values.put("provinceId", provinceId);
        values.put("cityId", cityId);
        values.put("districtId", districtId);
        values.put("type", type);
        values.put("address", address);
        values.put("detailAddress", detailAddress);//详细地址
        values.put("businessLicense", businessLicense);
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("userApplication", "公司认证简版"+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // The raw BaseHttpResult and ProgressSubscriber mean the response body arrives as a plain
        // Object and is ignored; only success triggers companyVerSuc.
        Observable<BaseHttpResult> mObservable = Api.getDefault().simplifyCompanyApplication(body);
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
     * 公司认证修改信息  简版
     */
    public void updateSimplifyCompanyApplication(String userName, String companyName, String provinceId, String cityId, String districtId,
                                                String address, String detailAddress, String businessLicense, String id) {
        // Sends the same fields as the submit call except type, plus the id of the existing
        // application; success calls updateCompanySuc instead of companyVerSuc.
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        values.put("fullname", userName);
        values.put("companyName", companyName);
        values.put("provinceId", provinceId);
        values.put("cityId", cityId);
        values.put("districtId", districtId);
        values.put("address", address);
        values.put("detailAddress", detailAddress);
        values.put("businessLicense", businessLicense);
        values.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("userApplication", "公司认证修改信息简版" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> mObservable = Api.getDefault().updateSimplifyCompanyApplication(body);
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
