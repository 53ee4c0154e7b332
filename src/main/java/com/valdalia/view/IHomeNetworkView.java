/*
 * View contract for a paged home listing. It supplies the page number, receives results with
 * load-more and refresh flags, and receives the city name, a city-page jump request and nearby
 * location data with a longitude.
 */
package com.valdalia.view;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.bean.kotlin.home.HousingNearyBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IHomeNetworkView extends IBaseMvpView {
    int onPagerNum();

    void onSuccess(HousingHomeBean datas, boolean isMore, boolean isRefresh);

    void onCityName(String city);

    void jumperCityPager();

    void locationSuc(HousingNearyBean data, String longitude);
}
