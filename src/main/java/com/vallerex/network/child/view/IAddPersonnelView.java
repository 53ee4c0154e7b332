/*
 * Callbacks for loading a list of people and for adding a member, each with a success and a
 * message-carrying error.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IAddPersonnelView extends IBaseMvpView{
    void personListSuc(List<PersonBean> data);

    void personListError(String msg);

    void insertMemberSuc();

    void insertMemberError(String msg);

}
