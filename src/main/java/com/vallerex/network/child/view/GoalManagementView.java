package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 目标管理
 */
public interface GoalManagementView extends IBaseMvpView {
}
