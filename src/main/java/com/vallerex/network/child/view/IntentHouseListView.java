/*
 * Callbacks for a list of FindDataBean results, or for a failure with no detail.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IntentHouseListView extends IBaseMvpView {

    void findDataSuccess(List<FindDataBean> data);

    void findDataErr();

}
