package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: VisitorListView
 */
public interface VisitorListView extends IBaseMvpView {
}
