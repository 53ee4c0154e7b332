/*
 * Contract for a screen showing a paged housing list: it supplies the page number to fetch and
 * receives the loaded items or a failure.
 */
package com.ralrezo.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @项目名： Housing
 * @包名： com.ralrezo
 * @描述：指定房源
 **/

public interface WeirdHousesView extends IBaseMvpView {

    int pageNum();

    void findDataSuccess(List<FindDataBean> findDataBeans, boolean isEnd);

    void findDataErr();

}
