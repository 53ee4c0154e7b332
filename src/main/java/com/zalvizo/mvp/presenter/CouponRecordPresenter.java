/*
 * Loads one page of the user's coupon records and passes it, with the refresh flag, to
 * CouponRecordView. The view controls paging: pageNum() supplies the page number, and the page
 * size is fixed at 10.
 */
package com.zalvizo.mvp.presenter;

import com.google.gson.Gson;
import com.zalvizo.mvp.view.CouponRecordView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.CouponRecordBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponRecordPresenter<T> extends BasePresenter<CouponRecordView> {

    CouponRecordView mView;
    public CouponRecordPresenter(CouponRecordView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }

    /**
     * 获取我的全部优惠券
     * @param isFresh 是否刷新
     */
    public void getMyCouponRecord(boolean isFresh){
        Map<String, Object> params = new HashMap<>();
        // The account id is sent under the key "id" here, not "accountId" as in the other
        // requests.
        params.put("id", SPUtils.getAccountId());
        params.put("loginToken",SPUtils.getLoginToKen());
        // The page number is read from the view at call time, so the view must set it before
        // calling. Each page holds at most the 10 records set on the next line.
        params.put("pageNo",mView.pageNum());
        params.put("pageSize",10);
        String json = new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<CouponRecordBean>> observable =  Api.getDefault().getMyCouponRecord(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<CouponRecordBean>() {
                    @Override
                    protected void onLoadSuccess(CouponRecordBean bean) {
                        // isFresh only passes through to the view; the request is the same whether
                        // or not it is set.
                        mView.onCouponListSuc(bean,isFresh);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // Failure calls onLoadError without the message, so the view only learns
                        // that the load failed.
                        mView.onLoadError();
                    }
                });
    }
}
