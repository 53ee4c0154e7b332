/*
 * Callbacks delivering message counts or a failure message.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.kotlin.chat.MessageNumBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 好友通知
 */
public interface NoticeView extends IBaseMvpView {

    void noticeNumSuc(MessageNumBean bean);

    void noticeNumError(String msg);


}
