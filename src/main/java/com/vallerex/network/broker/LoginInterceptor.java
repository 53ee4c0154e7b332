package com.vallerex.network.broker;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * Routes whose extra is not the marked value always pass through.
 */
@Interceptor(priority = 8)
public class LoginInterceptor implements IInterceptor {


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        int loginExtra = postcard.getExtra();

        LogUtils.d("拦截登录loginExtra：" + loginExtra);

        // routes marked with this extra require a logged-in user
        if (loginExtra == 1010001) {
            // When the user is not logged in, navigation to a marked route is interrupted.
            if (Utils.isLogin()) {
                callback.onContinue(postcard);
            } else {
                callback.onInterrupt(new RuntimeException("login required"));
            }
        } else {
            callback.onContinue(postcard);
        }


    }

    @Override
    public void init(Context context) {
        LogUtils.d("拦截器初始化");
    }
}
