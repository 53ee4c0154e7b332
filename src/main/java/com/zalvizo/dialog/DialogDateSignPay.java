/*
 * Shows a full-screen dialog for choosing WeChat or Alipay to pay for one goods item, then carries
 * the chosen payment through to a result for an OnDialogIshPayListener. A tap on either option
 * calls startOrder. startOrder posts the stored user data, plus payId and payCommType, to the
 * matching unified-order endpoint and hands the returned PayBean to zfbPay or wxPay. The Alipay
 * path confirms success with a server order query (queryStatus). The WeChat path waits for an
 * RxBusWxPay event on the shared RxBus. Each outcome reads mOnDialogIshPayListener when it
 * arrives, so the listener must be set before payment finishes.
 */
package com.zalvizo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zalvizo.R2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.listener.pay.PayBean;
import lmy.com.utilslib.listener.pay.PublicWatchPay;
import lmy.com.utilslib.listener.pay.PublicZhiPay;
import lmy.com.utilslib.listener.pay.RxBusWxPay;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.IpGetUtil;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

import okhttp3.RequestBody;

/**
 * <p>描述：日期订单签到支付的支付弹框 </p>
 * 必传  1：  支付Id    2：支付类型
 */
public class DialogDateSignPay {
    private final Context context;
    private final Dialog dialog;
    private final int payId;
    private final int payCommType;

    /**
     * Building the object is enough to display it, because the dialog is inflated, bound and shown
     * here. payId is later sent as goodsId and payCommType as goodsType.
     */
    public DialogDateSignPay(Context context, int payId, int payCommType) {
        this.context = context;
        this.payId = payId;
        this.payCommType = payCommType;
        dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(com.zalvizo.R.layout.wallet_dialog_pay_select, null);
        // Binding wires both pay options to onViewClicked. The Unbinder is released in the dismiss
        // listener below, so the views are unbound once the dialog closes.
        final Unbinder bind = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置 - 显示的位置，（此处为中央）
            window.setGravity(Gravity.CENTER);
            // MATCH_PARENT in both directions makes the dialog window cover the whole screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // show() runs only when the dialog has a window; with a null window nothing is
            // displayed.
            dialog.show();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bind.unbind();
            }
        });
    }

    @OnClick({R2.id.lsh_pay_wx, R2.id.lsh_pay_zfb})
    public void onViewClicked(View view) {

        // When Utils.isFastClick() returns false the tap is ignored, and the dismiss below is
        // skipped too.
        if (!Utils.isFastClick()) return;

        int id = view.getId();
        if (id == com.zalvizo.R.id.lsh_pay_wx) {
            dorderPay("WX");
        } else if (id == com.zalvizo.R.id.lsh_pay_zfb) {
            dorderPay("ZFB");
        }

        // The dialog closes right after the order request is issued. The request and payment
        // callbacks keep running because they use this object's fields and context, not the bound
        // views.
        if (dialog != null) dialog.dismiss();

    }

    /**
     * @param payType "ZFB" || "WX"
     */
    private void dorderPay(String payType) {
        startOrder(payType);
    }


    /**
     * payType is expected to be exactly "WX" or "ZFB". Any other value reaches the WeChat endpoint
     * below but gets no payment step when the order succeeds.
     */
    private void startOrder(final String payType) {

        Map<String, String> orderParms = new HashMap<>();  //订单支付
        orderParms.put("userName", SPUtils.getUserName()); //userName
        orderParms.put("accountId", SPUtils.getAccountId());//accountId
        orderParms.put("mobileNumber", SPUtils.getUserPhone()); // 手机号
        // Numbers are sent as strings, so payCommType 3 and payId 42 become "3" and "42".
        orderParms.put("goodsType", payCommType + "");    // 商品类别
        orderParms.put("goodsId", payId + "");          // 主键id
        orderParms.put("payVersion", "1.0.1");   //版本号  写死
        orderParms.put("spbillCreateIp", IpGetUtil.getIPAddress(context));
        // Only WeChat orders carry the extra "app" field, which is fixed at "2".
        if (payType.equals("WX")) {
            orderParms.put("app", "2");
        }

        String json = new Gson().toJson(orderParms);
        LogUtils.d("下单JSON = " + json);

        Observable<BaseHttpResult<PayBean>> observable;
        // Only "ZFB" selects the Alipay endpoint; every other payType falls through to the WeChat
        // one.
        if (payType.equals("ZFB"))
            observable = Api.getDefault().zfbUnifiedorder(Api.postJson(json));
        else observable = Api.getDefault().wxUnifiedorder(Api.postJson(json));

        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, context)
                .subscriber(new ProgressSubscriber<PayBean>() {
                    @Override
                    protected void onLoadSuccess(PayBean payBean) {
                        if (payType.equals("ZFB")) zfbPay(payBean, payType);
                        else if (payType.equals("WX")) {
                            wxPay(payBean, payType);
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });


    }

    /**
     * PublicZhiPay takes the activity and the order string from this listener. A reported success
     * triggers a server-side status query rather than notifying the listener directly.
     */
    private void zfbPay(final PayBean payBean, final String payType) {

        PublicZhiPay publicZhiPay = new PublicZhiPay();
        publicZhiPay.setOnPublicZhiPayListener(new PublicZhiPay.OnPublicZhiPayListener() {
            @Override
            public void onPaySuccess() {
                queryStatus(payBean.getOrderNo(), payType);  //查询订单状态
            }

            @Override
            public void onPayCancel() {
                if (mOnDialogIshPayListener != null) mOnDialogIshPayListener.onPayCancel();
            }

            @Override
            public Activity context() {
                // The constructor's context must be an Activity, or this cast throws
                // ClassCastException when the Alipay step asks for it.
                return (Activity) context;
            }

            @Override
            public String zfbResultStr() {
                return payBean.zfbResultStr;
            }
        });
        publicZhiPay.zhiPay();
    }

    private void wxPay(final PayBean payBean, final String payType) {

        // Any earlier RxBusWxPay subscription is cleared first, so repeated payments leave only
        // one waiting listener.
        RxBus.getInstanceBus().unSubscribe(RxBusWxPay.class);
        //点击支付后开始监听支付状态
        Disposable subscribe = RxBus.getInstanceBus().doSubscribe(RxBusWxPay.class, new Consumer<RxBusWxPay>() {
            @Override
            public void accept(RxBusWxPay rxBusWxPay) {
                // The event's success flag goes straight to the listener; unlike the Alipay path,
                // no order query is made.
                if (rxBusWxPay.isPaySuccess) {
                    LogUtils.d("微信支付成功:" + payBean.getOrderNo());
                    //支付成功
                    if (mOnDialogIshPayListener != null) mOnDialogIshPayListener.onPaySuccess();
                } else {
                    //支付失败
                    if (mOnDialogIshPayListener != null) mOnDialogIshPayListener.onPayCancel();
                }
                //清楚订阅者, 否则每次点击支付都会注册订阅
                //取消注册表示一次性注册, 那么当前注册行为就只执行一次, 无论是否符合条件都会结束, 需要再次监听的时候就需要调用 doSubscribe
                RxBus.getInstanceBus().unSubscribe(RxBusWxPay.class);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
        LogUtils.d("添加微信支付回调:" + payBean.getOrderNo());
        // Storing the disposable under RxBusWxPay.class lets the unSubscribe calls above and in
        // the consumer dispose it.
        RxBus.getInstanceBus().addSubscription(RxBusWxPay.class, subscribe);


        // The subscription already exists when the WeChat payment is launched, so the result event
        // cannot arrive before something listens.
        new PublicWatchPay().wxPay(new PublicWatchPay.OnPublicWatchPayListener() {
            @Override
            public Context context() {
                return context;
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
     * 查询订单状态
     *
     * @param orderNo  订单号
     * @param payType: ZFB : 支付宝    WX:微信
     */
    private void queryStatus(String orderNo, String payType) {
        // Asks the endpoint that matches payType for the status of orderNo; a result of 1 counts
        // as paid.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        RequestBody body = Api.postJson(new Gson().toJson(params));
        Observable<BaseHttpResult<Integer>> observable;
        if (payType.equals("ZFB")) observable = Api.getDefault().zfbOrderQuery(body);
        else observable = Api.getDefault().wxOrderQuery(body);

        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, context)
                .subscriber(new ProgressSubscriber<Integer>() {
                    @Override
                    protected void onLoadSuccess(Integer integer) {
                        if (integer == 1) {
                            //成功
                            if (mOnDialogIshPayListener != null) {
                                mOnDialogIshPayListener.onPaySuccess();
                            }
                        } else {
                            // Any value other than 1 shows a "payment failed" toast and does not
                            // call the listener.
                            ToastUtils.showLongToast("支付失败");
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });

    }


    /**
     * Stays null until setOnDialogIshPayListener is called. Every callback checks for null, so
     * results that arrive earlier are dropped.
     */
    private OnDialogIshPayListener mOnDialogIshPayListener;

    /**
     * onPaySuccess follows a confirmed Alipay query or a successful WeChat event. onPayCancel
     * follows an Alipay cancel or any WeChat non-success.
     */
    public interface OnDialogIshPayListener {
        void onPaySuccess();

        void onPayCancel();
    }

    public void setOnDialogIshPayListener(OnDialogIshPayListener onDialogIshPayListener) {
        mOnDialogIshPayListener = onDialogIshPayListener;
    }
}
