/*
 * Callbacks for a paged list of report records: one for a loaded page with its ismore flag, one
 * for failure with no details, and the view's current page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: ReportRecordView
 */
public interface ReportRecordView extends IBaseMvpView{


    //获取报备记录列表
    void  getReportListSuc(List<RecordListBean> contentBeans, boolean ismore);
    void  getReportListError();

    int pageNum();
}
