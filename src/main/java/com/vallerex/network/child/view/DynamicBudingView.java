/*
 * Callbacks for a paged DynamicList and for a like action, where dynamicLike carries the result
 * and the row position and dynamicLikeError reports a failure.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface DynamicBudingView extends IBaseMvpView{


    void dynamicSuc(DynamicBean.DynamicList dynamicList, boolean isLoadMore);

    void dynamicLike(Object o, int position);

    int onPagerNum();

    void dynamicLikeError();

}
