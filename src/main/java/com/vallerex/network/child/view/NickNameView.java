/*
 * Success and message-carrying failure callbacks for an update.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface NickNameView extends IBaseMvpView{

    void updateSuc();

    void updateError(String msg);

}
