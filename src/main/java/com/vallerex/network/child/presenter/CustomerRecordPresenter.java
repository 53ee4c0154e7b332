/*
 * Presenter bound to CustomerRecordView that keeps the view reference but sends no requests, since
 * requestData is empty.
 */
package com.vallerex.network.child.presenter;

import com.vallerex.network.child.view.CustomerRecordView;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

public class CustomerRecordPresenter<T> extends BasePresenter<CustomerRecordView> {

    CustomerRecordView mView;

    public CustomerRecordPresenter(CustomerRecordView vView) {
        mView = vView;
    }

    @Override
    public void requestData() {

    }
}
