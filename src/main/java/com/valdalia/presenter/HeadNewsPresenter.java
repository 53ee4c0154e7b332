/*
 * A BasePresenter for the head-news view that keeps the IHeadNewsView from its constructor in an
 * mView field declared here.
 */
package com.valdalia.presenter;

import com.valdalia.view.IHeadNewsView;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

public class HeadNewsPresenter<T> extends BasePresenter<IHeadNewsView> {
    IHeadNewsView mView;

    public HeadNewsPresenter(IHeadNewsView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }
}
