/*
 * Drives a report-detail screen by sending one JSON request per user action and passing each
 * success to the ReportedDetailView held in mView. Each method builds a fresh map with the account
 * id from SPUtils plus its own fields, serializes it with Gson and posts it through
 * Api.getDefault(). Every request is bound to the view's lifecycle and shows progress on the
 * view's context. Write actions such as adding a note, the two follow actions and editing the
 * report each end in their own view callback. useCoupon chains into reportDetail so the detail is
 * fetched again after a coupon is used.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.ReportedDetailView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.bean.child.VisitListBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class ReportedDetailsPresenter<T> extends BasePresenter<ReportedDetailView> {

    /**
     * Set only by the constructor; every method reads it for the lifecycle binding, the progress
     * context and the success callback, so it must be non-null before any request method runs.
     */
    ReportedDetailView mView;

    public ReportedDetailsPresenter(ReportedDetailView mView) {
        this.mView = mView;
    }

    /**
     * Does nothing; requests start only from the public methods below.
     */
    @Override
    public void requestData() {

    }

    /**
     * pageNo and pageSize are fixed at 1 and 20, so this method never asks for a later page.
     */
    public void reportDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        map.put("pageNo", 1);
        map.put("pageSize",20);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("获取报备详情json", json);

        // The subscriber below is typed on ReportDetailBean while the observable emits
        // BaseHttpResult<ReportDetailBean>, so onLoadSuccess receives the inner payload rather
        // than the wrapper.
        Observable<BaseHttpResult<ReportDetailBean>> apiInfo = Api.getDefault().reportDetail(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber<ReportDetailBean>() {
            @Override
            protected void onLoadSuccess(ReportDetailBean t) {
                mView.reportedDetailsSuc(t);
            }

            @Override
            protected void onLoadError(String e) {

            }
        });

    }

    /**
     * Sends the note text as given; there is no empty check here, unlike the optional fields in
     * updateReport.
     */
    public void insertLog(int id, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        map.put("content", content);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("添加备注", json);

        Observable<BaseHttpResult> apiInfo = Api.getDefault().insertLog(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                // The toast text is the success payload's toString, shown before the view is told
                // to refresh through insertLogSuc.
                ToastUtils.showShortToast(t.toString());
                mView.insertLogSuc();
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }

    /**
     * Posts only the account id and report id; like insertLog, success toasts the payload text and
     * then calls applyfollowSuc.
     */
    public void applyfollow(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        Gson g = new Gson();
        String json = g.toJson(map);
        Log.e("申请带看", json);
        Observable<BaseHttpResult> apiInfo = Api.getDefault().applyfollow(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                ToastUtils.showShortToast(t.toString());
                mView.applyfollowSuc();
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }

    /**
     * Same request shape as applyfollow but posted to the followUp endpoint, ending in
     * followUpSuc.
     */
    public void followUp(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        Gson g = new Gson();
        String json = g.toJson(map);
        Log.e("发起带看", json);
        Observable<BaseHttpResult> apiInfo = Api.getDefault().followUp(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                ToastUtils.showShortToast(t.toString());
                mView.followUpSuc();
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }

    /**
     * 修改报备信息
     */
    public void updateReport(String visitorNum, String firstVisitTime, int visitId, String visitName, String content, int id) {
        // Only accountId and id are always sent; each optional field is added only when its string
        // is non-empty, so a null or "" argument is simply left out of the request.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        if (!TextUtils.isEmpty(visitorNum)) {
            map.put("visitorNum", visitorNum);
        }
        if (!TextUtils.isEmpty(firstVisitTime)) {
            map.put("firstVisitTime", firstVisitTime);
        }

        // visitId is an int, so whether it is sent depends on visitName: visitName "" with visitId
        // 5 sends no visitId, while any non-empty visitName sends visitId even when it is 0.
        if (!TextUtils.isEmpty(visitName)) {
            map.put("visitId", visitId);
        }

        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("修改报备信息", json);


        Observable<BaseHttpResult> apiInfo = Api.getDefault().updateReport(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                // The view receives the strings that were submitted, not data from the response,
                // including any null or empty ones that were left out of the request.
                mView.updateReportSuc(visitorNum, firstVisitTime, visitName, content);
            }

            @Override
            protected void onLoadError(String e) {

            }
        });

    }

    /**
     *获取看房服务列表
     */
    public void visitList(int buildingId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // The building id goes under the key "id", the same key the other methods use for a report
        // id.
        map.put("id", buildingId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("获取看房服务列表", json);

        Observable<BaseHttpResult<List<VisitListBean>>> apiInfo = Api.getDefault().visitList(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber<List<VisitListBean>>() {
            @Override
            protected void onLoadSuccess(List<VisitListBean> visitListBeans) {
                mView.visitListSuc(visitListBeans);
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }

    /**
     * 使用优惠券
     */
    public void useCoupon(int couponId, int reportId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // This is the only request in this class that also sends the login token.
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("couponId", couponId);
        map.put("reportId", reportId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // Only the two ids are logged; the JSON that holds the login token is not.
        Log.e("使用优惠券", "couponId=" + couponId + ", reportId=" + reportId);

        Observable<BaseHttpResult> apiInfo = Api.getDefault().useCoupon(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                mView.useCouponSuc();
                // After the coupon is applied the report is fetched again with reportId, which
                // starts a second progress-showing request and ends in a fresh reportedDetailsSuc
                // call.
                reportDetail(reportId);
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }
}
