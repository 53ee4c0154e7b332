/*
 * Single callback reporting that a friend invitation succeeded.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IdentitySetView extends IBaseMvpView{
    void friendInviteSuc();
}
