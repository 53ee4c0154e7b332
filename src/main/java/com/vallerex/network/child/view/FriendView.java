/*
 * Callbacks for a paged friend list, for an account lookup returned together with type entries and
 * a row position, and for the success or failure of a friend invitation.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.FriendBean;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface FriendView extends IBaseMvpView{
    void friendData(List<FriendBean> list,boolean isLoadMore);

    int pageNum();

    void personAccountSuc(AccountBean bean, List<FriendBean.TypeList> list, int position);

    void friendInviteSuc();

    void friendInviteError(String msg);


}
