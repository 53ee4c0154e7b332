/*
 * Fetches the user's cash-coupon balance and passes the BalanceOBean to CashCouponView.getById.
 * getBalances posts the stored account id as JSON, logs it, and shows progress on the view's
 * context for the whole request.
 */
package com.zalvizo.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.zalvizo.mvp.view.CashCouponView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.BalanceOBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashCouponPresenter<T> extends BasePresenter<CashCouponView> {

    CashCouponView mView;
    public CashCouponPresenter(CashCouponView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }

    /**
     * 查询现金券
     */
    public void getBalances(){
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        String json = new Gson().toJson(params);
        // Logs the request JSON, which holds the account id, at error level.
        Log.e("getByAccountId",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<BalanceOBean>> observable =  Api.getDefault().getBalances(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<BalanceOBean>() {
                    @Override
                    protected void onLoadSuccess(BalanceOBean balanceOBean) {
                        // The balance bean goes to the view unchanged.
                        mView.getById(balanceOBean);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }

                });
    }
}
