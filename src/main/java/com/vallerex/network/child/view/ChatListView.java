/*
 * Callbacks for a paged chat list and for message counts. chatListSuc also passes a total and an
 * isSys flag, and the second noticeNumSuc overload adds an update flag, a chat id and isSys.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.chat.MessageNumBean;
import lmy.com.utilslib.bean.kotlin.home.ChatListBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface ChatListView extends IBaseMvpView{
    void chatListSuc(List<ChatListBean> list, boolean isLoadMore, int total, boolean isSys);

    int pageNum();

    void chatListError();

    void noticeNumSuc(MessageNumBean bean);

    void noticeNumSuc(MessageNumBean bean,boolean update,String chatId,boolean isSys);

}
