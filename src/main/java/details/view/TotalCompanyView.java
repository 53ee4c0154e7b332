/*
 * Receives the head-office staff as WorkerBean entries, or an error message string on failure.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.child.WorkerBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 总公司人员列表
 */
public interface TotalCompanyView extends IBaseMvpView {
    void getMemberSuc(List<WorkerBean> memberList);
    void getMemberError(String error);
}
