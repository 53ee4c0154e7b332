/*
 * Signals that a contract upload succeeded; no data is passed.
 */
package details.view;

import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 上传合同
 */
public interface UploadContractView extends IBaseMvpView {
    void uploadContractSuc();

}
