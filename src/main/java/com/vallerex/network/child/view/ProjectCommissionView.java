/*
 * Callbacks a presenter uses to hand a screen its building commission list, page by page, and four
 * levels of region lists used to filter it; the view also exposes its current page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.bean.child.ProjectCommissionBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: ProjectCommissionView
 */
public interface ProjectCommissionView extends IBaseMvpView{
    //获取楼盘佣金列表
    void  getBuildingsSuc(List<ProjectCommissionBean> contentBeans, boolean isMore);
    /**
     * Called when loading the commission list fails; no details are passed.
     */
    void  getBuildingsError();

    int pageNum();

    //设置省级数据
    void setPData(List<FindProvinceMoreBean> data);
    //设置市级数据
    void setCData(List<FindCityMoreBean> data);
    //设置县级数据
    void setCountyData(List<FindTownMoreBean> data);
    //设置充区数据
    void setDistrictData(List<FindCountyMoreBean> data);
}
