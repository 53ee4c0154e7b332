/*
 * View contract that exposes the city list adapter and receives the chosen city's name and
 * position.
 */
package com.valdalia.view;

import com.valdalia.adapter.CitySortAdapter;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IHomeCityView extends IBaseMvpView {
    CitySortAdapter cityAdapter();

    void clickSelectCity(String name, int pos);
}
