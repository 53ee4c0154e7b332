/*
 * Lists nearby recommended companies and sends a request to join one of them. getCompanyList sends
 * the location held in InitApplication and the page number the view reports. The view gets the
 * list together with the caller's isFresh flag, so it can replace or append its data. joinCompany
 * posts the stored account id with the chosen company id. It echoes that id back to joinCompanySuc
 * so the view can update the matching row.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.BoundCompanyView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.RecommendCompanyBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BoundCompanyPresenter<T> extends BasePresenter<BoundCompanyView> {


    /**
     * Holds the view that supplies the page number, lifecycle and context, and receives the
     * results.
     */
    BoundCompanyView mView;

    public BoundCompanyPresenter(BoundCompanyView mView) {

        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /*
    * 获取推荐公司列表
    * */
    public void getCompanyList(boolean isFresh) {
        Map<String, Object> map = new HashMap<>();
        // The coordinates are read from static fields on InitApplication when the call is made.
        // Whatever location was stored last is sent, even if it has not been updated yet.
        map.put("lat", InitApplication.currentLat);
        map.put("lng",InitApplication.currentLon);
        // The page number comes from the view, not from a counter here, so the view must advance
        // or reset it before calling. For example, with pageNum() returning 3, the body asks for
        // items 21 to 30 at a page size of 10.
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);

        String json = new Gson().toJson(map);
        Log.e("获取推荐公司列表",json);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<RecommendCompanyBean>>> observable = Api.getDefault().getCompanyList(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<RecommendCompanyBean>>() {
                    @Override
                    protected void onLoadSuccess(List<RecommendCompanyBean> levelBean) {
                        // isFresh is passed through unchanged from the call, so a refresh and a
                        // load-more return through the same callback.
                        mView.boundCompanySuc(levelBean,isFresh);
                    }

                    @Override
                    protected void onLoadError(String err) {

                    }
                });

    }

    /*
     * 申请加入分销公司
     * */
    public void joinCompany(int joinId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id",joinId);

        String json = new Gson().toJson(map);
        Log.e("加入分销公司",json);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().joinCompany(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        // The callback gets the joinId captured from the call, not a value read
                        // from the response.
                        mView.joinCompanySuc(joinId);
                    }

                    @Override
                    protected void onLoadError(String err) {

                    }
                });

    }

}
