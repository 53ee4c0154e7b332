/*
 * Callbacks for a dynamic feed: a filter choice of type, price and region with its position, open
 * and close events, and paged results.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface DynamicView extends IBaseMvpView{

    void filtrate(String type, String price, String region, int filtratePosition);
    void onOpen();

    void onClose();

    void dynamicSuc(DynamicBean dynamicBean, boolean isLoadMore);

    int onPagerNum();

}
