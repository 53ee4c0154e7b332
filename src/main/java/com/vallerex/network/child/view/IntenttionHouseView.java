/*
 * Callbacks for a recorded house list and for deleting one entry, where DeleteSuc gives the
 * deleted row's position and DeleteError a message.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.HouseResultBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 意向房源列表
 */
public interface IntenttionHouseView extends IBaseMvpView {

    void RecordHouseSuc(List<HouseResultBean> houseResultBean);

    void RecordHouseError();

    void DeleteSuc(int position);


    void DeleteError(String msg);
}
