/*
 * Runs an Alipay payment from an order string the caller supplies and turns the result status into
 * toasts and callbacks. zhiPay requires the listener, runs PayTask.pay on a new thread because
 * that call blocks until the payment ends, and posts the raw result string through mHandler.
 * handleMessage parses it with PayResult and branches on resultStatus: only "9000" calls
 * onPaySuccess and only "6001" calls onPayCancel, while every other status only shows a toast.
 */
package lmy.com.utilslib.listener.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 类的介绍：支付宝付款
 */
public class PublicZhiPay {

    /**
     * Marks messages that carry a payment result string.
     */
    private static final int SDK_PAY_FLAG = 1;
    private OnPublicZhiPayListener mOnPublicZhiPayListener;


    public void zhiPay() {
        if (mOnPublicZhiPayListener == null) {
            // Fails fast so the missing listener is reported on the calling thread rather than
            // inside the payment thread.
            throw new NullPointerException("mOnPublicZhiPayListener == null");
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mOnPublicZhiPayListener.context());
                LogUtils.d("调起支付宝支付," + ":zfbResultStr=" + mOnPublicZhiPayListener.zfbResultStr());
                // A null order string is passed as an empty string.
                String result = alipay.pay((mOnPublicZhiPayListener.zfbResultStr() == null) ? "" : mOnPublicZhiPayListener.zfbResultStr(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The raw result string travels in msg.obj and is cast back to String in
                // handleMessage.
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (mOnPublicZhiPayListener != null) {
                            mOnPublicZhiPayListener.onPaySuccess();
                        }
                        ToastUtils.showShortToast("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showShortToast("支付结果确认中");

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShortToast("支付取消");

                        if (mOnPublicZhiPayListener != null) {
                            mOnPublicZhiPayListener.onPayCancel();
                        }
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showShortToast("网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtils.showShortToast("重复请求");
                    } else {
                        // 其他值判断为支付失败
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void setOnPublicZhiPayListener(OnPublicZhiPayListener mOnPublicZhiPayListener) {
        this.mOnPublicZhiPayListener = mOnPublicZhiPayListener;
    }

    public interface OnPublicZhiPayListener {

        /**
         * PayTask is built from this Activity, so the listener must supply one.
         */
        Activity context();

        String zfbResultStr();

        void onPaySuccess();

        void onPayCancel();
    }
}
