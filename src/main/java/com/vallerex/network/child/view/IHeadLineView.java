/*
 * Callback delivering a page of headline items with an isLoadMore flag, plus the implementer's
 * current page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IHeadLineView extends IBaseMvpView{
    void respondHeadLineListSuc(List<RmdHeadItemBean> list, boolean isLoadMore);

    int pageNum();

}
