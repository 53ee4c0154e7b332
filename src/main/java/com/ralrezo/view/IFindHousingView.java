package com.ralrezo.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @项目名： Housing
 * @包名： com.ralrezo.view
 * @描述：房源发现的接口View
 **/

public interface IFindHousingView extends IBaseMvpView {

    // 获取房源
    void getFindData();

    // 更多用户
    int getMoreIds();

    // 关闭用户弹框
    void closeMenu();

}
