/*
 * Loads paged report records filtered by status and an optional user name, either for the
 * signed-in account or for a given account. getList and getReportList build the same body: "id",
 * "status", the view's page number, page size 10 and an optional "username". They post it to
 * different endpoints. Both hand the list and the caller's isFresh flag to getReportListSuc and
 * call getReportListError on failure, so the view cannot tell which request produced a result.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallerex.network.child.view.ReportRecordView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportRecordPresenter<T> extends BasePresenter<ReportRecordView> {
    ReportRecordView mView;
    public ReportRecordPresenter(ReportRecordView mview){
        mView = mview;
    }
    @Override
    public void requestData() {

    }
    /**
     * The stored signed-in account is sent under "id", not "accountId". state goes out unchanged
     * as "status", and name is sent as "username" only when non-empty.
     */
    public void getList(int state, final boolean isFresh,String name){
        Map<String,Object> map = new HashMap<>();
        map.put("id", SPUtils.getAccountId());
        map.put("status",state);
        map.put("pageNo",mView.pageNum());
        map.put("pageSize",10);
        if(!TextUtils.isEmpty(name)){
            map.put("username",name);
        }
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<RecordListBean>>> e = Api.getDefault().getList(requestBody);
        HttpUtil.getInstance().getBuilder().create(e)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<RecordListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<RecordListBean> data) {
                        mView.getReportListSuc(data,isFresh);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        mView.getReportListError();
                    }
                });
    }
    /**
     * Differs from getList only in taking the account id from the caller and posting to
     * getReportList. For example, getReportList(7, 1, true, "") sends id 7, status 1 and no
     * username.
     */
    public void getReportList(int accountId, int state, final boolean isFresh,String name){
        Map<String,Object> map = new HashMap<>();
        map.put("id", accountId);
        map.put("status",state);
        map.put("pageNo",mView.pageNum());
        map.put("pageSize",10);
        if(!TextUtils.isEmpty(name)){
            map.put("username",name);
        }
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<RecordListBean>>> e = Api.getDefault().getReportList(requestBody);
        HttpUtil.getInstance().getBuilder().create(e)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<RecordListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<RecordListBean> data) {
                            mView.getReportListSuc(data,isFresh);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        mView.getReportListError();
                    }
                });
    }
}
