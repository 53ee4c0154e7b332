/*
 * Fetches honours data for a TeamPerformanceView. getHonours posts the account id, the login
 * token, a fixed first page of 10 and the caller's type, then passes the resulting HonourBean to
 * honoursSuc. The request is bound to the view's lifecycle and shows progress on its context.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.TeamPerformanceView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TeamPerformancePresenter<T> extends BasePresenter<TeamPerformanceView> {

    TeamPerformanceView mView;

    public TeamPerformancePresenter(TeamPerformanceView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 获荣耀世界
     */
    public void getHonours(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("lokenToken", SPUtils.getLoginToKen());
        // Page 1 with size 10 is always requested, so this method cannot ask for a later page.
        map.put("pageNo", 1);
        map.put("pageSize",10);
        map.put("type", type);
        Gson gs = new Gson();
        String json = gs.toJson(map);
        // The body is built directly as JSON with a UTF-8 charset instead of through Api.postJson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<HonourBean>> observable = Api.getDefault().getHonours(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle()).showProgress(true,mView.onContext()).subscriber(new ProgressSubscriber<HonourBean>() {

            @Override
            protected void onLoadError(String e) {
            }

            @Override
            protected void onLoadSuccess(HonourBean t) {
               mView.honoursSuc(t);
            }
        });
    }
}
