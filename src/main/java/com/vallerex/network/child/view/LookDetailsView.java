/*
 * Single callback delivering one BuildingBouns detail object.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.BuildingBouns;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface LookDetailsView extends IBaseMvpView{
    void lookDetailsSuc(BuildingBouns buildingBouns);

}
