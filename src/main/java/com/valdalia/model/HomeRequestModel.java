/*
 * Holds the listener given at construction. The listener's interface adds an onSuccess callback to
 * the base MVP view contract.
 */
package com.valdalia.model;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public class HomeRequestModel {
    private final OnHomeRequestModelListener listener;

    public HomeRequestModel(OnHomeRequestModelListener listener) {
        this.listener = listener;
    }

    public void getCityId() {
    }


    public interface OnHomeRequestModelListener extends IBaseMvpView {
        void onSuccess();
    }
}
