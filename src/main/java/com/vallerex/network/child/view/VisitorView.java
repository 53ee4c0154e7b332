/*
 * Callbacks for the visitor record screen: one page of share records arrives as a single bean with
 * a loadMore flag, and the view exposes its page number.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.VisitorListBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: VisitorView
 * @Description: 访客记录
 */
public interface VisitorView extends IBaseMvpView{
    void shareRecordSuc(VisitorListBean visitorListBean, boolean loadMore);
    int pageNum();
}
