/*
 * View contract that receives a BalanceOBean through its single getById callback.
 */
package com.zalvizo.mvp.view;

import lmy.com.utilslib.bean.child.BalanceOBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface CashCouponView extends IBaseMvpView {
    void getById(BalanceOBean obean);
}
