/*
 * Callbacks for a report's detail screen: loading the detail and its visit list, and confirming
 * follow-up, log insertion, follow application, coupon use and report updates.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.bean.child.VisitListBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: ReportedDetailView
 */
public interface ReportedDetailView extends IBaseMvpView{

    void visitListSuc(List<VisitListBean> contentBeans);
    //跟进
    void followUpSuc();
    void  insertLogSuc();
    void  applyfollowSuc();
    void  useCouponSuc();
    /**
     * Receives the updated audit status, code, id and member count, all as strings.
     */
    void  updateReportSuc(String auditStatus,String code,String id,String cerMemberCount);

    void reportedDetailsSuc(ReportDetailBean bean);
    void reportedDetailsError();
}
