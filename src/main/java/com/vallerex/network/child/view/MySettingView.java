/*
 * Callbacks for a settings screen: loading the account, unbinding a phone, binding and unbinding
 * results, and an account role update with its failure message.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface MySettingView extends IBaseMvpView{
    void personAccountSuc(AccountBean bean);

    void personAccountError(String msg);

    void unbindPhoneSuc();

    void bindingWeCahtSuc();

    void accountRoleSuc();

    void accountRoleError(String msg);


    void unbindingSuc();
}
