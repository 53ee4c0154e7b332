/*
 * Requests an SMS verification code for a phone number. It builds a JSON body with the phone, an
 * MD5Util digest of a fixed prefix joined to the phone, and appType "2", posts it through
 * getSmsCodeByKey, and subscribes with HttpUtil. Success only shows a toast. A failure calls the
 * caller's listener first and then CallRequest's own error handling.
 */
package lmy.com.utilslib.listener;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.net.other.CallRequest;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 发送验证码公用方法
 */
public class PublicSendCode {

    public void code(final OnPublicSendCodeListener onPublicSendCodeListener, String phone, final String code) {
        Map map = new HashMap();
        map.put("phone", phone);
        // The key is the prefix followed by the raw phone, e.g. phone "13800000000" gives
        // "Jrfw13800000000" before hashing.
        String loginKey = "Jrfw" + phone;
        map.put("verificationCode", MD5Util.encrypt(loginKey));
        map.put("appType", "2");
        String json = new Gson().toJson(map);
        Observable<BaseHttpResult> sendCode = Api.getDefault().getSmsCodeByKey(Api.postJson(json));
        LogUtils.d("json=" + json);
        HttpUtil.getInstance().toSubscribe(sendCode, new CallRequest<BaseHttpResult>() {
            @Override
            public void onSuccess(BaseHttpResult o) {
                ToastUtils.showLongToast("发送成功");
            }

            @Override
            public void onError(Throwable e) {
                onPublicSendCodeListener.onCodeErr();
                super.onError(e);
            }
        });
    }

    /**
     * Single callback, fired only when the request fails; success is reported to the user by toast
     * alone.
     */
    public interface OnPublicSendCodeListener {
        void onCodeErr();
    }
}
