package com.taltanor.mvp.view;

import java.util.List;

import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * Missing from the first commit; written from its callers.
 * The quick replies list screen as its presenter sees it.
 */
public interface UsefulExpressionsView extends IBaseMvpView {

    /**
     * The account's quick replies arrived.
     */
    void usefulExpressionsSuc(List<UsefulExpressionsBean> usefulExpressionsBeanList);

    /**
     * A quick reply was deleted.
     */
    void deleteGroupTempSuc();
}
