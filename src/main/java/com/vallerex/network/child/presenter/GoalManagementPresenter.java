/*
 * Binds GoalManagementView to the base presenter and keeps a reference to it; requestData is
 * empty, and no network request is made here.
 */
package com.vallerex.network.child.presenter;

import com.vallerex.network.child.view.GoalManagementView;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

public class GoalManagementPresenter<T> extends BasePresenter<GoalManagementView> {
    GoalManagementView mView;

    public GoalManagementPresenter(GoalManagementView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }
}
