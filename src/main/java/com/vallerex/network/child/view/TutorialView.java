/*
 * Callbacks for a paged list of HelpBean items: each page comes with a hasNext flag, failures with
 * a message, and the view exposes its page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HelpBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: TutorialView
 */
public interface TutorialView extends IBaseMvpView {
    void respondFootprintListSuc(List<HelpBean> contentBeans, boolean hasNext);
    void respondFootprintListError(String msg);
    int pageNum();
}
