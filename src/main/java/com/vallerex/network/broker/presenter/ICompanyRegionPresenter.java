/*
 * Drives a company registration screen: it posts the registration JSON and fills a four-level
 * region picker (province, city, county, town). addCityView creates the ProvinceDialog and asks
 * FindCityModel for the first level. Each model callback hands its list to the dialog, and each
 * selection in the dialog calls back here with a parent code that becomes the next model request.
 * The dialog field is shared by all these callbacks, so addCityView must run before any of them.
 * The final choice reaches the view as name and code pairs.
 */
package com.vallerex.network.broker.presenter;

import android.content.Context;

import com.vallerex.network.broker.model.FindCityModel;
import com.vallerex.network.broker.view.ICompanyRegionView;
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
import lmy.com.utilslib.dialog.ProvinceDialog;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ICompanyRegionPresenter<T> extends BasePresenter<ICompanyRegionView> implements FindCityModel.OnFindCityModelListener, ProvinceDialog.OnFindSearchListener, ProvinceDialog.OnCityListener {
    private final ICompanyRegionView mView;
    private final FindCityModel housingModel;
    ProvinceDialog dynamicDialog;
    /**
     * The model is built with this presenter as its listener, so its results come back through the
     * onLoad methods below.
     */
    public ICompanyRegionPresenter(ICompanyRegionView view) {
        super();
        this.mView = view;
        housingModel = new FindCityModel(this);
    }

    /**
     * 地区选择弹窗
     */
    public void addCityView() {
        // Assigned before the province request so the dialog already exists when onLoadMoreData
        // delivers the list.
        dynamicDialog = new ProvinceDialog(mView.onContext(), true);
        housingModel.requestProvinceData();
        dynamicDialog.setOnFindSearchListener(this);
        dynamicDialog.setCityListener(this);

    }

    public void registered(String json) {
        // Sends the given string unchanged as the request body, with a JSON content type in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().companyRegister(body);
        // The request is bound to the view's lifecycle and shows a progress indicator; a
        // successful result is passed unchanged to regionSuc.
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                mView.regionSuc(t);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });


    }

    /**
     * Parameter map the model obtains through this listener; parentId is fixed at "0", while the
     * lower-level requests below pass the code chosen in the dialog.
     */
    @Override

    public Map<String, Object> findMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", "0");
        return map;
    }

    @Override
    public void onLoadMoreData(List<FindProvinceMoreBean> bean) {
        dynamicDialog.setPData(bean);
    }

    @Override
    public void onLoadMoreErr() {

    }

    @Override
    public void onLoadCityData(List<FindCityMoreBean> bean) {
        dynamicDialog.setCData(bean);
    }

    @Override
    public void onLoadCountyData(List<FindCountyMoreBean> bean) {
        dynamicDialog.setCoutryData(bean);
    }

    @Override
    public void onLoadTownData(List<FindTownMoreBean> bean) {
        dynamicDialog.setTownData(bean);
    }

    /**
     * context and life lend the view's context and lifecycle binding to the model for its
     * requests.
     */
    @Override
    public Context context() {
        return mView.onContext();
    }

    @Override
    public LifecycleTransformer life() {
        return mView.bindLifecycle();
    }

    @Override
    public void requestData() {

    }

    /**
     * Called by the dialog with a province code; the city list for that parent arrives later in
     * onLoadCityData.
     */
    @Override
    public void onLoadData(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", code);
        housingModel.requestCityData(map);

    }

    @Override
    public void onLoadCityErr() {

    }

    /**
     * Same pattern one level down: a city code yields the county list through onLoadCountyData.
     */
    @Override
    public void onCityData(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", code);
        housingModel.requestCountyData(map);
    }

    @Override
    public void onLoadCountyErr() {

    }

    /**
     * A county code yields the town list through onLoadTownData, the last level of the picker.
     */
    @Override
    public void onCountryData(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("parentId", code);
        housingModel.requestTownData(map);
    }

    @Override
    public void onLoadTownErr() {

    }

    /**
     * Called when the user confirms a selection; the dialog hands the four names, then the four
     * codes, and the view gets each name with its code in turn.
     */
    @Override

    public void onClick(String parentName, String cityName, String countyName, String townName, String parentCode, String cityCode, String countyCode, String townCode) {
        mView.areaSuc(parentName, parentCode, cityName, cityCode, countyName, countyCode, townName, townCode);
    }
}
