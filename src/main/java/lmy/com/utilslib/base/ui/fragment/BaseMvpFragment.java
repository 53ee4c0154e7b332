package lmy.com.utilslib.base.ui.fragment;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * BaseFragment with a presenter: createPresent is called once, when the view is first made, and
 * the presenter is attached to this fragment (which must implement V) before initView. It is
 * detached in onDestroy.
 */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends BaseFragment {

    /**
     * The presenter made by createPresent.
     */
    protected P mPresent;

    protected abstract P createPresent();

    @Override
    @SuppressWarnings("unchecked")
    void setUpView() {
        if (mPresent == null) {
            mPresent = createPresent();
            if (mPresent != null) {
                mPresent.attachView((V) this);
            }
        }
        super.setUpView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresent != null) {
            mPresent.detach();
            mPresent = null;
        }
    }
}
