/*
 * Loads and deletes the current account's house search records. requestData posts the account id
 * with a fixed first page and passes the list to RecordHouseSuc. deleteData posts one record id
 * and, on success, reports the caller's position to DeleteSuc. Both requests show a progress
 * dialog on the view's context and are bound to its lifecycle.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.IntenttionHouseView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.HouseResultBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public  class IntenttionPresenter <T> extends BasePresenter<IntenttionHouseView> {


    IntenttionHouseView mView;

    public IntenttionPresenter(IntenttionHouseView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        // The page is fixed at "1" and the size at "20", both sent as strings. This method fetches
        // at most the first page and cannot page further.
        parm.put("pageNo", "1");
        parm.put("pageSize", "20");
        String parms = new Gson().toJson(parm);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parms);
        Observable<BaseHttpResult<List<HouseResultBean>>> observable = Api.getDefault().searchRecordHouse(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext()).subscriber(new ProgressSubscriber<List<HouseResultBean>>(){
            @Override
            protected void onLoadSuccess(List<HouseResultBean> data) {
                mView.RecordHouseSuc(data);
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }

    /**
     * position is not sent to the server. The callback captures it and hands it to DeleteSuc only
     * after the delete succeeds, so the view learns which row was deleted only at that point.
     */
    public void deleteData(String id, int position) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        parm.put("id", id);
        String parms = new Gson().toJson(parm);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parms);
        Observable<BaseHttpResult> observable = Api.getDefault().deleteRecord(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext()).subscriber(new ProgressSubscriber(){
            @Override
            protected void onLoadSuccess(Object data) {
                mView.DeleteSuc(position);
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }
}
