package com.taltanor.mvp.view;

import java.util.List;

import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * Missing from the first commit; written from its callers.
 * The add / edit quick reply screen as its presenter sees it.
 */
public interface AddUsefulExpressionsView extends IBaseMvpView {

    /**
     * The new quick reply was stored.
     */
    void addUsefulExpressionsSuc();

    /**
     * The edited quick reply was stored.
     */
    void updateGroupTempSuc();

    /**
     * The system's ready-made phrases arrived.
     */
    void getSystemTempSuc(List<UsefulExpressionsBean> list);
}
