/*
 * View contract that supplies a page number and receives a list of activity items, flagged as
 * recommended or not.
 */
package com.valdalia.view;

import java.util.List;

import lmy.com.utilslib.bean.rmd.RmdActivityItemBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IHotView extends IBaseMvpView {
    int pageNum();

    void requestHotSuc(List<RmdActivityItemBean> data, boolean isRecommend);
}
