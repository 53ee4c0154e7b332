/*
 * Loads a paged list of recommended buildings for the user's current city and position.
 * getFindData reads the city id and coordinates from static InitApplication fields at call time
 * and the page number from the view. It posts them through Api.postJson. Results go to
 * recommendBuildingSuc with the caller's isFresh flag. Unlike most presenters here, it shows no
 * progress indicator and reports failures to the view through recommendBuildingError.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.RecommendBuildingView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.RequestBody;

public class RecommendBuildingPresenter<T> extends BasePresenter<RecommendBuildingView> {
    RecommendBuildingView mView;
    public RecommendBuildingPresenter(RecommendBuildingView mview){
        mView = mview;
    }

    @Override
    public void requestData() {

    }

    public void getFindData(final boolean isFresh){
        Map<String,Object> map = new HashMap<>();
        map.put("accountId",SPUtils.getAccountId());
        map.put("cityIds", InitApplication.cityId);
        map.put("lat", InitApplication.currentLat);
        map.put("lng", InitApplication.currentLon);
        // The view owns the page counter; this method reads it on each call without changing it,
        // and asks for 10 items per page.
        map.put("pageNo",mView.pageNum());
        map.put("pageSize",10);
        String json = new Gson().toJson(map);
        RequestBody requestBody = Api.postJson(json);
        Observable<BaseHttpResult<List<FindDataBean>>> e = Api.getDefault().getFindData(requestBody);
        // Without showProgress, this request runs with no progress indicator. The error branch
        // calls the view, so the screen learns of a failure instead of waiting.
        HttpUtil.getInstance().getBuilder().create(e).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<FindDataBean>>() {

            @Override
            protected void onLoadSuccess(List<FindDataBean> data) {
                mView.recommendBuildingSuc(data,isFresh);
            }

            @Override
            protected void onLoadError(String errorMsg) {
                mView.recommendBuildingError();
            }
        });
    }
}
