package lmy.com.utilslib.net;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.net.other.CallRequest;

/**
 * Missing from the first commit; written from its callers.
 * Runs the requests made through Api.getDefault(): the request on the io scheduler, the answer on
 * the Android main thread. getBuilder() starts one request:
 * create(observable).bindLifecycle(..).showProgress(..).subscriber(new ProgressSubscriber<T>() {..}).
 */
public class HttpUtil {

    private static volatile HttpUtil instance;

    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A new builder for each request.
     */
    public Builder getBuilder() {
        return new Builder();
    }

    /**
     * Delivers the whole answer, envelope included, to the CallRequest; it does not look at the code.
     */
    public <T> void toSubscribe(Observable<T> observable, CallRequest<T> callRequest) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callRequest);
    }

    public static class Builder {

        private Observable<? extends BaseHttpResult> observable;
        private LifecycleTransformer<?> lifecycle;
        private Context progressContext;

        public Builder create(Observable<? extends BaseHttpResult> observable) {
            this.observable = observable;
            return this;
        }

        /**
         * Ends the request when the screen's lifecycle event comes; null binds nothing.
         */
        public Builder bindLifecycle(LifecycleTransformer<?> lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        /**
         * With show true a progress dialog shows in the given context while the request runs.
         */
        public Builder showProgress(boolean show, Context context) {
            this.progressContext = show ? context : null;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void subscriber(ProgressSubscriber<?> subscriber) {
            Observable result = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (lifecycle != null) {
                result = result.compose(lifecycle);
            }
            subscriber.setProgressContext(progressContext);
            result.subscribe(subscriber);
        }
    }
}
