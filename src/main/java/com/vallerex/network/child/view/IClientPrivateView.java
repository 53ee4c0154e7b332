/*
 * Callback delivering a page of staff customer entries with an isLoadMore flag, plus the
 * implementer's current page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.PrivateWorkStaffBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IClientPrivateView extends IBaseMvpView{
    void customerList(List<PrivateWorkStaffBean> data,boolean isLoadMore);

    int pageNum();

}
