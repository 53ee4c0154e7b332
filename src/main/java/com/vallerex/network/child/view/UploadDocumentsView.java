package com.vallerex.network.child.view;

import java.util.List;

import lmy.com.utilslib.bean.child.ModelTypeBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * @InterfaceName: UploadDocumentsView
 */
public interface UploadDocumentsView extends IBaseMvpView {
    //获取文档模板列表
    void listModelTypeSuc(List<ModelTypeBean> contentBeans);

    //上传附件成功
    void uploadAttachmentSuc();
}
