package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: TeamPerformanceView
 */
public interface TeamPerformanceView extends IBaseMvpView{
    //获取荣耀证书
    void honoursSuc(HonourBean bean);
}
