package com.taltanor.mvp.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * Missing from the first commit; written from its callers.
 * The customer follow-up screen as its presenter sees it.
 */
public interface FollowCustomerView extends IBaseMvpView {

    /**
     * The follow record was stored.
     */
    void uploadFollowSuc();

    /**
     * The follow record could not be stored.
     */
    void uploadFollowError();
}
