/*
 * Gives an amount of cash coupon to another user, identified by phone number, and tells the
 * GiveCashCouponView whether it worked. giveCoupon posts the stored account id and login token
 * together with the phone and price as JSON. The request is tied to the view's lifecycle and shows
 * progress while it runs.
 */
package com.zalvizo.mvp.presenter;

import com.google.gson.Gson;
import com.zalvizo.mvp.view.GiveCashCouponView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GiveCashCouponPresenter<T> extends BasePresenter<GiveCashCouponView> {

    GiveCashCouponView mView;
    public GiveCashCouponPresenter(GiveCashCouponView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }

    /**
     *赠送现金券
     * @param phone 接受者手机号码
     * @param price 金额
     */
    public void giveCoupon(String phone,final String price){
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken",SPUtils.getLoginToKen());
        params.put("phone",phone);
        // price is sent as the string the caller passed, so "50" goes out as the JSON string "50",
        // not as a number.
        params.put("price",price);
        String json = new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().giveCoupon(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        // Success carries no data back; the view is only told that the gift went
                        // through.
                        mView.giveCouponSuc();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // Failure calls giveCouponError without the message.
                        mView.giveCouponError();
                    }
                });
    }
}
