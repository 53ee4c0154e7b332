/*
 * Declares a BasePresenter typed to the IHomeHousing view that overrides only requestData.
 */
package com.valdalia.presenter;

import com.valdalia.view.IHomeHousing;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

public class HomeHousingPresenter extends BasePresenter<IHomeHousing> {


    @Override
    public void requestData() {

    }
}
