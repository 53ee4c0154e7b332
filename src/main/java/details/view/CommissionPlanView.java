/*
 * Receives a building's commission plan as a ComPlanBean, or a bare failure callback with no
 * details.
 */
package details.view;

import lmy.com.utilslib.bean.child.ComPlanBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface CommissionPlanView extends IBaseMvpView {
    void getBuildingBounsSuc(ComPlanBean planBean);
    void getBuildingBounsError();
}
