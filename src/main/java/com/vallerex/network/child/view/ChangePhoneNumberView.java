/*
 * Success and failure callbacks for checking a phone number and then binding it.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface ChangePhoneNumberView extends IBaseMvpView{
    void bindPhoneError();

    void checkPhoneSuc(Object o);

    void bindPhoneSuc();

    void checkPhoneError();
}
