/*
 * Fetches one page of transaction history for a TransactionDetailView. The request is built from
 * the SPUtils account id and login token together with the page number the view reports, and the
 * result is handed back to the view. Paging state lives in the view, not here.
 */
package com.zalvizo.mvp.presenter;

import com.google.gson.Gson;
import com.zalvizo.mvp.view.TransactionDetailView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class TransactionDetailPresenter<T> extends BasePresenter<TransactionDetailView> {
    TransactionDetailView mView;

    public TransactionDetailPresenter(TransactionDetailView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    //交易明细
    public void getMyList(final boolean isFresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        // The page number is read from the view on each call, so the view must advance it before
        // asking for the next page.
        map.put("pageNo",  mView.pageNum());
        // The page size is fixed at 20 and sent as the string "20", not as a number.
        map.put("pageSize", String.valueOf(20));
        String json = new Gson().toJson(map);
        Observable<BaseHttpResult<MoneyBean>> objectObservable = Api.getDefault().getMyList(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(objectObservable).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<MoneyBean>() {
                    @Override
                    protected void onLoadSuccess(MoneyBean moneyBeans) {
                        mView.onCouponListSuc(moneyBeans,isFresh);
                    }

                    // A failed load gives the view no callback.
                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }

}
