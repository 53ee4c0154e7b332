/*
 * Callbacks for a paged list of recommended buildings; each page comes with an ismore flag, and a
 * failure carries no details.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: RecommendBuildingView
 */
public interface RecommendBuildingView extends IBaseMvpView {
    //推荐楼盘列表
    void  recommendBuildingSuc(List<FindDataBean> contentBeans, boolean ismore);
    void  recommendBuildingError();

    /**
     * Current page number, which the view exposes alongside the paged list callbacks.
     */
    int pageNum();
}
