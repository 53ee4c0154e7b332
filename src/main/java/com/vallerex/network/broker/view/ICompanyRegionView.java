/*
 * Callbacks for the company region screen: the chosen region as name and code pairs from province
 * down to town, plus the registration outcome.
 */
package com.vallerex.network.broker.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface ICompanyRegionView extends IBaseMvpView {
    /**
     * 城市数据
     * */
    void areaSuc(String name, String pcId, String cName, String cId, String ccName, String ccId,String cccName, String cccId);
    /**
     * 注册企业
     * */
    void regionSuc(Object object);
    /**
     * 注册企业失败
     * */
    void regionError(String errorMsg);
}
