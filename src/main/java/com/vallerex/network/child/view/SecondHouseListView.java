/*
 * Callbacks for a paged estate list and the screening options used to filter it; each page comes
 * with an ismore flag, and no error callback is declared.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: SecondHouseListView
 *
 */
public interface SecondHouseListView extends IBaseMvpView{
    //加载刷新成功
    void  getInitListDate(List<EstateListBean> contentBeans, boolean ismore);

    void  getScreenDate(List<FindSachaMoreBean> typeList);

    /**
     * Named getPageNum here, while the sibling view interfaces use pageNum.
     */
    int getPageNum();

}
