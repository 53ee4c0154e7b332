/*
 * Callbacks for a paged notice list, for friend operations, for marking a message read and for
 * joining a service. readMsnSuc passes back the row position along with the message id, category
 * and status.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.NoticeListBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface INoticeListView extends IBaseMvpView{
    void noticeListSuc(List<NoticeListBean> list, boolean isLoadMore);

    void noticeListError(String msg);

    void friendOperateSuc();

    void friendOperateError(String msg);

    void readMsnSuc(int position, String messageId, String category, int status);

    void joinServiceSuc(String category);

    int pageNum();
}
