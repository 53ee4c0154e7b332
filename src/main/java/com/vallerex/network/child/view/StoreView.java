/*
 * Callbacks for the online store list: a page arrives as one bean with a loadMore flag, and a
 * successful delete reports the list position it applies to.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.kotlin.home.OnlineStoreBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: StoreView
 * @Description: 我的在线门店
 */
public interface StoreView extends IBaseMvpView{
    void respondStoreListSuc(OnlineStoreBean contentBean, boolean loadMore);
    void respondStoreListError(String msg);
    void deleteStoreSuc(int position);
    void deleteStoreError(String msg);
    int pageNum();
}
