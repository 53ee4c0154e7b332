/*
 * Opens WeChat Pay for an order whose fields come from the caller. wxPay first checks that the
 * WeChat app is installed and new enough to support payment, showing a toast and returning if not,
 * then wxPy fills a PayReq from the listener, registers the app id and sends the request. No
 * result is returned here; sendReq only hands the request to WeChat.
 */
package lmy.com.utilslib.listener.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lmy.com.utilslib.utils.ToastUtils;

/**
 * 类的介绍：微信付款
 */
public class PublicWatchPay {

    public void wxPay(OnPublicWatchPayListener mListener) {
        IWXAPI api = WXAPIFactory.createWXAPI(mListener.context(), mListener.getAppId());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("您还没有安装微信客户端");
            return;
        }
        //判断当前微信的版本是否支持拉起微信支付
        boolean isPaySupported = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtils.showShortToast("您还没有开通支付功能");
            return;
        }

        wxPy(api, mListener);
    }

    //微信支付
    private void wxPy(IWXAPI api, OnPublicWatchPayListener mListener) {
        // Every field is copied unchanged from the listener.
        PayReq request = new PayReq();
        request.appId = mListener.getAppId();
        request.packageValue = mListener.getPackage_();
        request.partnerId = mListener.getMch_id();
        request.prepayId = mListener.getPrepay_id();
        request.timeStamp = mListener.getTimestamp();
        request.nonceStr = mListener.getNonce_str();
        request.sign = mListener.getSign();

        // The app id is registered before the request is sent.
        api.registerApp(mListener.getAppId());
        api.sendReq(request);
    }

    public interface OnPublicWatchPayListener {

        Context context();

        String getAppId();

        String getPackage_();

        String getMch_id();

        String getPrepay_id();

        String getTimestamp();

        String getNonce_str();

        String getSign();
    }
}
