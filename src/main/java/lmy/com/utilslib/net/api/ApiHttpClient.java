/*
 * Builds the OkHttp client builder that Api.getDefault uses, with ten-second connect, read and
 * write timeouts. Debug builds also get a logging interceptor and a Stetho network interceptor;
 * every build gets the download progress interceptor.
 */
package lmy.com.utilslib.net.api;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.net.LoggingInterceptor;
import lmy.com.utilslib.net.down.normal.ProgressInterceptor;
import lmy.com.utilslib.utils.Utils;

import okhttp3.OkHttpClient;

class ApiHttpClient {


    private static final String PLATFORM = "0";
    //android 系统版本
    private static final String SYSTEM = Utils.getSystemVersion();
    //超时时间（毫秒）
    private static final long DEFAULT_TIMEOUT = 10*1000;


    static OkHttpClient.Builder httpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        // Adds interceptors to this same builder in place, so the returned builder carries them.
        clientBuilder(builder);
        return builder;
    }


    private static void clientBuilder(OkHttpClient.Builder builder){
        // The flag is read each time a builder is made, not once at class load.
        if (InitApplication.APP_DEBUG) {
            // 添加本地日志拦截器
            builder.addInterceptor(new LoggingInterceptor());
            // 添加网络Stetho
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        // 添加下载进度拦截器
        builder.addInterceptor(new ProgressInterceptor());
    }
}
