/*
 * Callback delivering one page of brokerage bill entries, with pageNum returning the implementer's
 * current page.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.BrokerageBillBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface BrokerageDetailsView extends IBaseMvpView{
    void bounsRecordSuc(List<BrokerageBillBean> list);

    int pageNum();

}
