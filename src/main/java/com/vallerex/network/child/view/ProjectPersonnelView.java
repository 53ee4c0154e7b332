/*
 * Result callbacks for a screen that lists a project's members and deletes them; each success is
 * paired with an error callback that carries a message.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.WorkerBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: ProjectPersonnelView
 */
public  interface ProjectPersonnelView extends IBaseMvpView {
    //获取项目人员列表
    void getMemberSuc(List<WorkerBean> contentBeans);
    void getMemberError(String msg);

    //删除成功
    void deleteMemberSuc(int position);
    void deleteMemberError(String msg);
}
