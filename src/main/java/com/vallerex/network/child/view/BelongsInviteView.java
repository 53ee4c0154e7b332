/*
 * Callbacks reporting the success of two friend-unbinding steps, each carrying the affected id.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface BelongsInviteView extends IBaseMvpView{
    void friendUnbindSuc(String id);

    void friendUnbindOperateSuc(String id);
}
