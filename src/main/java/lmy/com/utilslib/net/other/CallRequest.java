package lmy.com.utilslib.net.other;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Missing from the first commit; written from its callers.
 * Receiver for HttpUtil.toSubscribe: gets the answer as it is in onSuccess. A failed request
 * reaches onError, which only logs; subclasses override it to react.
 */
public abstract class CallRequest<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CallRequest", "request failed", e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);
}
