package lmy.com.utilslib.mvp.base.presenter;

import java.lang.ref.WeakReference;

/**
 * 请求数据接口
 * 一、在 BaseActivity 调用 加载数据方法 presenter.requestData();   具体的请求方法 在具体的 Presenter 中;
 * 二、需要参数请求 重写；
 *
 * @param <T>
 */
public abstract class BasePresenter<T> {

    /**
     * 关联View中的上下文接口（BaseListener对象）
     */
    protected WeakReference<T> mViewRef;

    /**
     * 开始加载数据
     */
    public abstract void requestData();

    /**
     * Default does nothing; presenters that support refresh override it.
     */
    public void requestData(boolean isRefresh) {
    }


    /**
     * Held weakly so the presenter does not keep a destroyed view alive; callers must check get()
     * for null.
     */
    public void attachView(T view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * Safe to call twice; after it, mViewRef is null rather than an empty reference.
     */
    public void detach() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }


}
