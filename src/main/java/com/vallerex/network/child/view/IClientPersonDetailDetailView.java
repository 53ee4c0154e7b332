/*
 * Callbacks for a customer's details, delivered page by page with an isLoadMore flag, for their
 * failure, and for the current page number.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IClientPersonDetailDetailView extends IBaseMvpView {
    void customerDetailsSuc(CustomerDetailsBean detailsBean,boolean isLoadMore);

    void customerDetailsError();

    int pageNum();
}
