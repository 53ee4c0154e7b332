/*
 * View contract with separate success and error callbacks for giving a coupon.
 */
package com.zalvizo.mvp.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 赠送抵用券视图
 */

public interface GiveCashCouponView extends IBaseMvpView {
    void giveCouponSuc();
    void giveCouponError();
}
