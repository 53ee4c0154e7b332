/*
 * Empty view contract that inherits everything from the base MVP view.
 */
package com.valdalia.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IHomeHousing extends IBaseMvpView {
}
