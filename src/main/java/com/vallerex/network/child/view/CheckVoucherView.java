/*
 * Callback delivering a page of attachment records with an isLoadMore flag, plus the implementer's
 * current page number.
 */
package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.AttachmentsBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface CheckVoucherView extends IBaseMvpView{

    void getAttachmentsSuc(List<AttachmentsBean> list, boolean isLoadMore);

    int pageNum();
}
