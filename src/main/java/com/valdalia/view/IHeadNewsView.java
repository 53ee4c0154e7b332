/*
 * Marker view contract that adds no methods to the base MVP view.
 */
package com.valdalia.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IHeadNewsView extends IBaseMvpView {
}
