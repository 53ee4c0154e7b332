/*
 * Requests the detail of one report by id for the current account. The request is posted as JSON
 * with a progress dialog on the view's context and is bound to the view's lifecycle.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.LookDetailsView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class LookDetailsPresenter<T> extends BasePresenter<LookDetailsView> {
    LookDetailsView mView;

    public LookDetailsPresenter(LookDetailsView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    // 获取报备详情
    public void reportDetail(int id) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        parm.put("id", id);
        // Besides the report id, the body carries a fixed first page of size 20. These are numbers
        // here, whereas IntenttionPresenter sends its paging values as strings.
        parm.put("pageNo", 1);
        parm.put("pageSize", 20);
        Observable<BaseHttpResult<ReportDetailBean>> observable = Api.getDefault().reportDetail(Api.postJson(new Gson().toJson(parm)));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<ReportDetailBean>(){
            @Override
            protected void onLoadSuccess(ReportDetailBean data) {

            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }
}
