/*
 * Callbacks for a customer form: loading an existing customer's details, receiving option lists
 * for level, position, reason and industry, and confirming that a customer was added.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.bean.child.LevelBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IAddClientPersonView extends IBaseMvpView{

    /**
     * The only callback here that carries an error message.
     */
    void getLevelListError(String msg);

    void customerDetailsSuc(CustomerDetailsBean detailsBean);

    void customerDetailsError();

    void getTypeLevelSuc(List<LevelBean> list);

    void getTypePositonSuc(List<LevelBean> list);

    void getTypeReasonSuc(List<LevelBean> list);

    void getTypeIndustrySuc(List<LevelBean> list);

    void addCustomerSuc();

}
