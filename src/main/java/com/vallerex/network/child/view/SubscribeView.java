/*
 * Callbacks for a paged list of collected items: a page arrives with a hasNext flag, a failure
 * with a message, and the view exposes its page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: SubscribeView
 */
public interface SubscribeView extends IBaseMvpView{
    void respondSubscribeListSuc(List<CollectBean> contentBeans, boolean hasNext);
    void respondSubscribeListError(String msg);
    int pageNum();

}
