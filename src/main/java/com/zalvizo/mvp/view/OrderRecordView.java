package com.zalvizo.mvp.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 订单记录视图
 */

public interface OrderRecordView extends IBaseMvpView{
}
