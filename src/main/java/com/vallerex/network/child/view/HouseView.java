/*
 * Callbacks for a paged list of collected items and its failure, for a join-store result passed as
 * an untyped object, and for the current page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface HouseView extends IBaseMvpView{
    void respondColletListSuc(List<CollectBean> list, boolean isLoadMore);

    void respondColletListError();

    void onJoinStore(Object o);

    int pageNum();

}
