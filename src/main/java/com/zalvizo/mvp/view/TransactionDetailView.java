/*
 * Paged transaction detail view: it reports the page number and takes each MoneyBean page with a
 * refresh flag.
 */
package com.zalvizo.mvp.view;

import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface TransactionDetailView extends IBaseMvpView {
    int pageNum();

    void onCouponListSuc(MoneyBean bean,boolean isFresh);
}
