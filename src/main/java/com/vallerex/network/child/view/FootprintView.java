/*
 * Callbacks for a paged list of CollectBean items or an error message, plus the current page
 * number, in the same shape as BuildingCooperationView.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface FootprintView extends IBaseMvpView{
    void respondFootprintListSuc(List<CollectBean> list, boolean isLoadMore);

    void respondFootprintListError(String message);

    int pageNum();

}
