/*
 * Callback delivering a page of coupons with an isLoadMore flag, plus the implementer's current
 * page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface CouponView extends IBaseMvpView{
    void onCouponListSuc(List<CouponBean> data, boolean isLoadMore);

    int pageNum();

}
