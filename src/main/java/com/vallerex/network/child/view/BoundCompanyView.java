/*
 * Callbacks for a paged list of recommended companies and for joining one. joinCompanySuc reports
 * the list position, and pageNum returns the implementer's current page.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.RecommendCompanyBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface BoundCompanyView extends IBaseMvpView{

    void boundCompanySuc(List<RecommendCompanyBean> list, boolean isLoadMore);

    void joinCompanySuc(int position);

    int pageNum();
}
