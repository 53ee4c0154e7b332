/*
 * Callbacks for a paged subscription list of FindDataBean items, for an error message, and for the
 * implementer's current page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface InviteDistributionView extends IBaseMvpView{
    void respondSubscribeListSuc(List<FindDataBean> list, boolean isLoadMore);

    void respondSubscribeListError(String message);

    int pageNum();

}
