/*
 * Paged coupon record view: it supplies the current page number and receives each page with a
 * refresh flag.
 */
package com.zalvizo.mvp.view;

import lmy.com.utilslib.bean.child.CouponRecordBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface CouponRecordView extends IBaseMvpView {
    int pageNum();

    void onCouponListSuc(CouponRecordBean obean, boolean isRefresh);
}
