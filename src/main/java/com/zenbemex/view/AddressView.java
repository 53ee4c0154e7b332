/*
 * View callback that receives a located address with its latitude and longitude.
 */
package com.zenbemex.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface AddressView extends IBaseMvpView {
    void onLocation(String addAddress, double lat, double lng);
}
