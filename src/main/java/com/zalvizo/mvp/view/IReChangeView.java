/*
 * View contract whose only callback, onZfbReSuccess, reports a successful operation.
 */
package com.zalvizo.mvp.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IReChangeView extends IBaseMvpView {
    void onZfbReSuccess();
}
