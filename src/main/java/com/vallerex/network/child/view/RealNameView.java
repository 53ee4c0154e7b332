/*
 * Result callbacks for submitting personal authentication, loading its saved content and
 * submitting an edit; each submit has a success callback and an error callback with a message.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: RealNameView
 */
public interface RealNameView extends IBaseMvpView{
    //个人认证提交成功
    void authenticationSuc();

    void authenticationError(String msg);

    //认证内容
    void authenticationContent(AllAttestationBean bean);

    //修改认证提交成功
    void updateAuthenticationSuc();

    void updateAuthenticationError(String msg);
}
