package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 客户记录
 */
public interface CustomerRecordView extends IBaseMvpView {

}
