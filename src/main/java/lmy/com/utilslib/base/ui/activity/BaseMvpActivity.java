package lmy.com.utilslib.base.ui.activity;

import android.os.Bundle;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * BaseActivity with a presenter: createPresent is called once the views are bound, the presenter
 * is attached to this screen (which must implement V) before init runs, and it is detached in
 * onDestroy.
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    /**
     * The presenter made by createPresent.
     */
    protected P mPresent;

    protected abstract P createPresent();

    @Override
    @SuppressWarnings("unchecked")
    void setUpScreen(Bundle savedInstanceState) {
        mPresent = createPresent();
        if (mPresent != null) {
            mPresent.attachView((V) this);
        }
        super.setUpScreen(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresent != null) {
            mPresent.detach();
        }
    }
}
