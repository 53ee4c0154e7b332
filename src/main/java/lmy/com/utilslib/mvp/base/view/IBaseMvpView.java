/*
 * Common view contract: a lifecycle transformer to bind streams, a hook for load failure, and a
 * Context.
 */
package lmy.com.utilslib.mvp.base.view;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 描述：定义统一的View接口
 */
public interface IBaseMvpView {
    /**
     * 用于多个相同View接口类，spinner加载对话框统一管理
     * （相同的RxActivity或RxFragment时，才用）
     *
     * @return 生命周期
     */
    LifecycleTransformer bindLifecycle();

    void onLoadError();


    Context onContext();

}
