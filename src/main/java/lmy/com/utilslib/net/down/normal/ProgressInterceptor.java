package lmy.com.utilslib.net.down.normal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Missing from the first commit; written from its callers.
 * The download-progress hook of the shared HTTP client. No code in the app registers a progress
 * listener, so each answer passes through unchanged.
 */
public class ProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
