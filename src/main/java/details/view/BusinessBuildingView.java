/*
 * Receives business fitment and business type options as PersonBean lists, plus a success signal
 * that carries no data.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface BusinessBuildingView extends IBaseMvpView {
    void getBusinessFitmentData(List<PersonBean> personBeans);
    void getBusinessTypeData(List<PersonBean> personBeanList);
    void issueSuccess();
}
