/*
 * Callbacks for a paged HonourBean list, for the current page number, and for the detail of one
 * honour level.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.bean.child.LevelHonourBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface PerformanceView extends IBaseMvpView {
    void honoursSuc(HonourBean honourBean, boolean isLoadMore);

    int pageNum();

    void honoursDetailSuc(LevelHonourBean levelHonourBean);

}
