/*
 * Loads member goods and the account balance for a PrepaidProductView, and buys member goods by
 * coupon, by balance or through the zfb and wx payment paths. Each request builds a JSON body from
 * the account data held in SPUtils and sends it through HttpUtil with a progress indicator. The
 * result goes back to the view through mView callbacks. External payment runs as a chain:
 * reChangeMoney creates a server order, zfbPay or wxPay hands the returned PayBean to PublicZhiPay
 * or PublicWatchPay, and a reported success calls queryStatus, which asks the server for the order
 * state before telling the view. The price argument is never sent to the server; it is carried
 * through each step only so orderSuc or orderError can be given the amount involved.
 */
package com.zalvizo.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalvizo.mvp.view.PrepaidProductView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.BalanceOBean;
import lmy.com.utilslib.bean.child.GoodsBean;
import lmy.com.utilslib.listener.pay.PayBean;
import lmy.com.utilslib.listener.pay.PublicWatchPay;
import lmy.com.utilslib.listener.pay.PublicZhiPay;
import lmy.com.utilslib.listener.pay.RxBusWxPay;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.IpGetUtil;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrepaidProductPresenter<T> extends BasePresenter<PrepaidProductView> {
    /**
     * View kept by this presenter; every request below reads its context and lifecycle from it and
     * sends results back through it.
     */
    PrepaidProductView mView;

    public PrepaidProductPresenter(PrepaidProductView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {
    }

    //获取充值产品
    public void getMemberGoods() {
        Map<String, Object> map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        String s = new Gson().toJson(map);
        Log.e("获取充值产品类型", s);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Observable<BaseHttpResult<GoodsBean>> goods = Api.getDefault().getMemberGoods(body);
        // If this request fails, onLoadError below is empty, so the view gets no callback at all,
        // unlike getBalances, which calls getByIdEror.
        HttpUtil.getInstance().getBuilder().create(goods).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<GoodsBean>() {

                    @Override
                    protected void onLoadSuccess(GoodsBean result) {
                        // Only the member list from the GoodsBean is passed on, not the whole
                        // result.
                        mView.getMemberGoodsSuc(result.getMemberList());
                    }

                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }

    //获取余额
    public void getBalances() {
        Map<String, Object> map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        String s = new Gson().toJson(map);
        Log.e("getByAccountId", s);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Observable<BaseHttpResult<BalanceOBean>> balances = Api.getDefault().getBalances(body);
        HttpUtil.getInstance().getBuilder().create(balances).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<BalanceOBean>() {

                    @Override
                    protected void onLoadSuccess(BalanceOBean result) {
                        mView.getById(result);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        mView.getByIdEror();
                    }
                });
    }


    /**
     * 现金券支付
     */
    public void couponOrder(final int id, String password, int price) {
        // The body here is identical to the one in balanceOrders; the two differ only in the
        // endpoint, couponOrder against balanceOrders.
        Map<String, Object> map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("goodsId", id);
        // goodsType 2 marks member goods, matching the note in reChangeMoney.
        map.put("goodsType", 2);
        // The password goes out only after MD5Util.encrypt, never as typed.
        map.put("password", MD5Util.encrypt(password));
        String s = new Gson().toJson(map);
        Log.e("现金券购买会员产品", String.valueOf(id));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Observable<BaseHttpResult> baseHttpResultObservable = Api.getDefault().couponOrder(body);
        HttpUtil.getInstance().getBuilder().create(baseHttpResultObservable).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {

                    @Override
                    protected void onLoadSuccess(Object result) {
                        // The server result is ignored; success is reported only as the price the
                        // caller passed in.
                        mView.orderSuc(price);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        mView.orderError(price);
                    }
                });
    }

    /**
     * 余额支付
     */
    public void balanceOrders(int id, String password, int price) {
        Map<String, Object> map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("goodsId", id);
        map.put("goodsType", 2);
        // Same password handling as couponOrder: only the MD5Util.encrypt output is sent.
        map.put("password", MD5Util.encrypt(password));
        String s = new Gson().toJson(map);
        Log.e("余额购买会员产品", String.valueOf(id));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Observable<BaseHttpResult> baseHttpResultObservable = Api.getDefault().balanceOrders(body);
        HttpUtil.getInstance().getBuilder().create(baseHttpResultObservable).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {

                    @Override
                    protected void onLoadSuccess(Object result) {
                        mView.orderSuc(price);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        mView.orderError(price);
                    }
                });
    }

    //下单
    public void reChangeMoney(int id, final int price, final String tag) {
        Map<String, Object> map = new HashMap();
        map.put("userName", SPUtils.getUserName());
        map.put("accountId", SPUtils.getAccountId());
        map.put("mobileNumber", SPUtils.getUserPhone());
        map.put("goodsType", 2);//商品类型：会员
        map.put("goodsId", id);
        map.put("payVersion", "1.0.1");
        // The client IP is read from the view's context when the order is built.
        map.put("spbillCreateIp", IpGetUtil.getIPAddress(mView.onContext()));
        map.put("app", "2");
        String json = new Gson().toJson(map);
        LogUtils.d("下单JSON = " + json);
        Observable<BaseHttpResult<PayBean>> observable;
        // Any tag other than exactly "zfb" takes the wx endpoint. For example, "zfb" creates the
        // order through zfbUnifiedorder, while "wx", or any other string, goes to wxUnifiedorder.
        // The same test is repeated on success to pick the payment path.
        if (tag.equals("zfb"))
            observable = Api.getDefault().zfbUnifiedorder(Api.postJson(json));
        else
            observable = Api.getDefault().wxUnifiedorder(Api.postJson(json));
        // Unlike the goods, balance and coupon or balance order requests, this one is not passed
        // through bindLifecycle.
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<PayBean>() {
                    @Override
                    protected void onLoadSuccess(PayBean payBean) {
                        // The PayBean from the server is passed straight on; the "ZFB" or "WX"
                        // string chosen here later decides which query endpoint queryStatus uses.
                        if (tag.equals("zfb"))
                            zfbPay(payBean, "ZFB", price);
                        else
                            wxPay(payBean, "WX", price);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        mView.orderError(price);
                    }
                });
    }

    /**
     * Hands the server's order to PublicZhiPay through a listener. The listener supplies the
     * Activity and the zfbResultStr from the PayBean, and receives the outcome. A reported success
     * is not trusted as final: it triggers queryStatus, while a cancel goes straight to
     * orderError.
     */
    private void zfbPay(final PayBean payBean, final String payType, final int price) {
        PublicZhiPay publicZhiPay = new PublicZhiPay();
        publicZhiPay.setOnPublicZhiPayListener(new PublicZhiPay.OnPublicZhiPayListener() {
            @Override
            public void onPaySuccess() {
                queryStatus(payBean.getOrderNo(), payType, price);
            }

            @Override
            public void onPayCancel() {
                mView.orderError(price);
            }

            @Override
            public Activity context() {
                // The view's context must be an Activity here, or this cast throws a
                // ClassCastException.
                return (Activity) mView.onContext();
            }

            @Override
            public String zfbResultStr() {
                return payBean.zfbResultStr;
            }
        });
        // Starts the payment only after the listener is set, so the callbacks above are in place
        // first.
        publicZhiPay.zhiPay();
    }


    /**
     * The wx outcome does not come back through the PublicWatchPay listener. It arrives as an
     * RxBusWxPay event on the RxBus, so a bus subscription keyed by RxBusWxPay.class is set up
     * before the payment starts.
     */
    private void wxPay(final PayBean payBean, final String payType, final int price) {
        // Drops any subscription left from an earlier wx payment, so the next event drives only
        // this order and not a stale one as well.
        RxBus.getInstanceBus().unSubscribe(RxBusWxPay.class);
        Disposable disposable = RxBus.getInstanceBus().doSubscribe(RxBusWxPay.class, new Consumer<RxBusWxPay>() {
            @Override
            public void accept(RxBusWxPay s) throws Exception {
                // isPaySuccess true leads to the server query; false reports an error at once.
                if (s.isPaySuccess) {
                    queryStatus(payBean.getOrderNo(), payType, price);
                    LogUtils.d("微信支付成功:" + payBean.getOrderNo());
                } else {
                    mView.orderError(price);
                }
                // Removes the subscription after the first event, so each payment handles exactly
                // one result.
                RxBus.getInstanceBus().unSubscribe(RxBusWxPay.class);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        LogUtils.d("添加微信支付回调:" + payBean.getOrderNo());
        // Registers the disposable under RxBusWxPay.class; this is the key that both unSubscribe
        // calls above remove.
        RxBus.getInstanceBus().addSubscription(RxBusWxPay.class, disposable);

        PublicWatchPay pay = new PublicWatchPay();
        // Each getter passes one field of the server's PayBean through unchanged; none is computed
        // on the device.
        pay.wxPay(new PublicWatchPay.OnPublicWatchPayListener() {
            @Override
            public Context context() {
                return mView.onContext();
            }

            @Override
            public String getAppId() {
                return payBean.getAppid();
            }

            @Override
            public String getPackage_() {
                return payBean.getPackage_();
            }

            @Override
            public String getMch_id() {
                return payBean.getMch_id();
            }

            @Override
            public String getPrepay_id() {
                return payBean.getPrepay_id();
            }

            @Override
            public String getTimestamp() {
                return payBean.getTimestamp();
            }

            @Override
            public String getNonce_str() {
                return payBean.getNonce_str();
            }

            @Override
            public String getSign() {
                return payBean.getSign();
            }
        });
    }

    /**
     * Asks the server whether the order is paid, picking the zfb or wx query by the payType string
     * ("ZFB" gives zfbOrderQuery, anything else gives wxOrderQuery).
     */
    private void queryStatus(String orderNo, String payType, final int price) {
        Map<String, Object> map = new HashMap();
        map.put("orderNo", orderNo);
        RequestBody requestBody = Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<Integer>> observable;
        if (payType.equals("ZFB"))
            observable = Api.getDefault().zfbOrderQuery(requestBody);
        else
            observable = Api.getDefault().wxOrderQuery(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<Integer>() {
                    @Override
                    protected void onLoadSuccess(Integer integer) {
                        // Only a result of exactly 1 counts as paid. For example, 1 leads to
                        // orderSuc(price), while 0 or any other value leads to orderError(price).
                        if (integer == 1)
                            mView.orderSuc(price);
                        else
                            mView.orderError(price);
                    }

                    // A failed query reports nothing to the view, so the screen gets neither
                    // orderSuc nor orderError.
                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }

}
