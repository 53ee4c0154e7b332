package com.zenbemex.presenter;

import com.zenbemex.view.AddressView;
import com.zenreza.baidu.LocationPresenter;

import lmy.com.utilslib.mvp.base.presenter.BasePresenter;

/**
 * Missing from the first commit; written from its caller (LocationAddressActivity).
 * Locates the device once (Baidu location through com.zenreza.baidu.LocationPresenter) and hands
 * the address and position to the view; a failed fix goes to onLoadError.
 */
public class LocationAddressPresenter<T> extends BasePresenter<AddressView> {

    private final AddressView mView;
    private LocationPresenter locationPresenter;

    public LocationAddressPresenter(AddressView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {
        locationPresenter = new LocationPresenter(mView.onContext());
        locationPresenter.setOnLocationListener(new LocationPresenter.OnLocationListener() {
            @Override
            public void onLocationCity(String city, String address, double lat, double lng) {
                mView.onLocation(address, lat, lng);
            }

            @Override
            public void onLocationErr() {
                mView.onLoadError();
            }
        });
        locationPresenter.startLocation();
    }

    /**
     * Stops locating with the screen.
     */
    @Override
    public void detach() {
        if (locationPresenter != null) {
            locationPresenter.onDestroy();
            locationPresenter = null;
        }
        super.detach();
    }
}
