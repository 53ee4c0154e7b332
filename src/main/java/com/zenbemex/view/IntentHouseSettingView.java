package com.zenbemex.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 经纪人或楼盘设置意向房源
 */
public interface IntentHouseSettingView extends IBaseMvpView {

}
