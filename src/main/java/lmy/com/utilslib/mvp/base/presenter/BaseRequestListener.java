/*
 * Callbacks a request layer needs from its host: lifecycle binding, an error hook and a Context.
 */
package lmy.com.utilslib.mvp.base.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter接口
 *
 */
public interface BaseRequestListener {
    /**
     * 绑定生命周期
     */
     LifecycleTransformer bindLifecycle();
    void onRequestErr();
    Context getContexts();
}
