package lmy.com.utilslib.base.ui.fragment;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * BaseItemFragment with a presenter: once the view is made and bound, createPresent is called (the
 * first time only) and the presenter is attached to this fragment (which must implement V), then
 * initView and initData run, and only then the visibility reports. The presenter is detached in
 * onDestroy.
 */
public abstract class BaseItemMvpFragment<V, P extends BasePresenter<V>> extends BaseItemFragment {

    /**
     * The presenter made by createPresent.
     */
    protected P mPresent;

    protected abstract P createPresent();

    /**
     * Runs once the view is made and bound.
     */
    protected abstract void initView();

    /**
     * Runs after initView and before onFragmentVisibleChange.
     */
    protected abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    void setUpView() {
        if (mPresent == null) {
            mPresent = createPresent();
            if (mPresent != null) {
                mPresent.attachView((V) this);
            }
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresent != null) {
            mPresent.detach();
        }
    }
}
