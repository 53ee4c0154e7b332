/*
 * Prepaid product view contract: it receives the member goods list, a BalanceOBean or a
 * no-argument failure signal, and the outcome of placing an order, either the new order id or an
 * integer error code.
 */
package com.zalvizo.mvp.view;

import java.util.List;

import lmy.com.utilslib.bean.child.BalanceOBean;
import lmy.com.utilslib.bean.child.GoodsBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface PrepaidProductView extends IBaseMvpView {
    void getMemberGoodsSuc(List<GoodsBean.MemberList> list);

    void getById(BalanceOBean obean);

    void getByIdEror();

    void orderSuc(int orderId);

    void orderError(int errorCode);
}
