/*
 * View callback invoked once a bank card update has succeeded.
 */
package com.zalvizo.mvp.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface AddBankCardView extends IBaseMvpView {
    void updateBankSuc();
}
