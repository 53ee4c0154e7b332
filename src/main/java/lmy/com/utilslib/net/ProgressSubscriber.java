package lmy.com.utilslib.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its callers.
 * Receives one server answer and unwraps its BaseHttpResult envelope: the success code hands the
 * content to onLoadSuccess, any other code hands the server's msg to onLoadError, and a failed
 * request (no connection, timeout, HTTP error, unreadable answer) reaches onLoadError with a
 * readable message, which is also shown as a toast. A progress dialog shows while the request
 * runs only when the builder asked for one with a context; cancelling the dialog cancels the
 * request.
 */
public abstract class ProgressSubscriber<T> implements Observer<BaseHttpResult<T>>, ProgressCancelListener {

    /**
     * The envelope code of a successful answer.
     */
    public static final int SUCCESS = 1;

    private Context progressContext;
    private ProgressDialog dialog;
    private Disposable disposable;

    /**
     * Set by HttpUtil's builder: the context to show the progress dialog in, or null for none.
     */
    void setProgressContext(Context context) {
        progressContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // A dialog needs a live activity window; any other context gets no dialog.
        if (progressContext instanceof Activity && !((Activity) progressContext).isFinishing()) {
            dialog = new ProgressDialog(progressContext);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onCancelProgress();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onNext(BaseHttpResult<T> result) {
        dismissProgress();
        if (result.code == SUCCESS) {
            onLoadSuccess(result.content);
        } else {
            fail(result.msg != null ? result.msg : "请求失败(" + result.code + ")");
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        fail(errorMessage(e));
    }

    /**
     * The message shows to the user here; most screens' onLoadError only resets their own state.
     */
    private void fail(String msg) {
        ToastUtils.showShortToast(msg);
        onLoadError(msg);
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    @Override
    public void onCancelProgress() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        dismissProgress();
    }

    private void dismissProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private static String errorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return e.getMessage() != null ? e.getMessage() : "请求失败";
    }

    protected abstract void onLoadSuccess(T t);

    protected abstract void onLoadError(String msg);
}
