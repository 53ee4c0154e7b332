/*
 * Keeps an OrderRecordView for an order-record screen; requestData is empty, so this presenter
 * makes no requests.
 */
package com.zalvizo.mvp.presenter;

import com.zalvizo.mvp.view.OrderRecordView;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

public class OrderRecordPresenter<T> extends BasePresenter<OrderRecordView> {

    OrderRecordView mView;
    public OrderRecordPresenter(OrderRecordView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }
}
