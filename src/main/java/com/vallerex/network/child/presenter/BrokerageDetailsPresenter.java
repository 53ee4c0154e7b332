/*
 * Fetches the commission bill records for one bonus id and passes the list to bounsRecordSuc. The
 * body holds the stored account id and login token. Api.postJson builds the request body from the
 * JSON. This chain has no showProgress step, unlike most requests here, and it is bound only to
 * the view's lifecycle.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.BrokerageDetailsView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.BrokerageBillBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class BrokerageDetailsPresenter<T> extends BasePresenter<BrokerageDetailsView> {


    /**
     * The view supplies the lifecycle binding and receives the bill list.
     */
    BrokerageDetailsView mView;

    public BrokerageDetailsPresenter(BrokerageDetailsView mView) {

        this.mView = mView;
    }

    @Override
    public void requestData() {

    }


    /*
    * 获取佣金账单列表
    * */
    public void bounsRecordList(int bounsId) {
        // The bounsId parameter is sent under the key "id", together with the session fields read
        // from SPUtils at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", bounsId);
        map.put("loginToken", SPUtils.getLoginToKen());
        Observable<BaseHttpResult<List<BrokerageBillBean>>> observable = Api.getDefault().bounsRecordList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<BrokerageBillBean>>() {
                    @Override
                    protected void onLoadSuccess(List<BrokerageBillBean> data) {
                     mView.bounsRecordSuc(data);
                    }

                    @Override
                    protected void onLoadError(String err) {

                    }
                });
    }
}
