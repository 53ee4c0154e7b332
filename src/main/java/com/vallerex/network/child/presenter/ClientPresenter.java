/*
 * Binds an IClientView to the base presenter; requestData is empty, so this presenter issues no
 * requests.
 */
package com.vallerex.network.child.presenter;

import com.vallerex.network.child.view.IClientView;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

public class ClientPresenter<T> extends BasePresenter<IClientView> {
    IClientView mView;
    public ClientPresenter(IClientView mView) {
        this.mView = mView;
    }
    @Override
    public void requestData() {



    }
}
