/*
 * Callback delivering a page of BuildingBouns data with an isLoadMore flag, plus the current page
 * number.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.BuildingBouns;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface MakeBargainView extends IBaseMvpView{
    void bargainSuc(BuildingBouns buildingBouns, boolean isLoadMore);

    int pageNum();

}
