/*
 * Receives WeChat payment results. On creation and on each new intent, it passes the launching
 * intent to the WeChat SDK, which calls back onResp. A pay response becomes a toast and closes the
 * screen. Success and cancel also post an RxBusWxPay event on the RxBus.
 */
package com.vallerex.network.broker.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallerex.network.broker.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lmy.com.utilslib.listener.pay.RxBusWxPay;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * @describe 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sdk_pay_result);
		
    	// The API object is built only here and reused by onNewIntent, so onNewIntent depends on
    	// onCreate having run first.
    	api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Updating the stored intent keeps getIntent() pointing at the latest result rather than
		// the one that first launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // Only pay responses are handled; any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // ERR_OK posts RxBusWxPay(true) and ERR_USER_CANCEL posts false; ERR_COMM only shows a
            // toast, and any other code leaves the screen open with no message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
					RxBus.getInstanceBus().post(new RxBusWxPay(true));
					ToastUtils.showShortToast("支付成功");
					finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
					ToastUtils.showShortToast("支付失败");
					finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShortToast("取消支付");
                    RxBus.getInstanceBus().post(new RxBusWxPay(false));
                    finish();
                    break;
                default:
                    break;
            }
        }
	}
}
