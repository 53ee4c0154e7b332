package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 客户管理
 */
public interface IClientView extends IBaseMvpView {


}
