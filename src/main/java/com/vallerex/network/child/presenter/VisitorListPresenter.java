/*
 * Binds a VisitorListView to the base presenter and keeps it in mView; it makes no requests, and
 * requestData does nothing.
 */
package com.vallerex.network.child.presenter;

import com.vallerex.network.child.view.VisitorListView;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

public class VisitorListPresenter<T> extends BasePresenter<VisitorListView> {

    VisitorListView mView;

    public VisitorListPresenter(VisitorListView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }


}
