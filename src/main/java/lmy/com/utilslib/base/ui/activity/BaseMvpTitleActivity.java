package lmy.com.utilslib.base.ui.activity;

import android.os.Bundle;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * Screen under the shared title bar with a presenter. The order in onCreate is: bind the views,
 * createPresent and attach this screen (which must implement V), initTitleBar, init, initOther,
 * initData. The presenter is detached in onDestroy.
 */
public abstract class BaseMvpTitleActivity<V, P extends BasePresenter<V>> extends SuperToolbarActivity {

    /**
     * The presenter made by createPresent.
     */
    protected P mPresent;

    protected abstract P createPresent();

    /**
     * Runs after init and before initData; does nothing by default.
     */
    protected void initOther() {
    }

    @Override
    @SuppressWarnings("unchecked")
    void setUpScreen(Bundle savedInstanceState) {
        mPresent = createPresent();
        if (mPresent != null) {
            mPresent.attachView((V) this);
        }
        initTitleBar();
        init(savedInstanceState);
        initOther();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresent != null) {
            mPresent.detach();
        }
    }
}
