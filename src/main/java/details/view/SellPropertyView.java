/*
 * Receives five PersonBean option lists, for unit, equity, orientation, fitment and feature, plus
 * a success signal that carries no data.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface SellPropertyView extends IBaseMvpView {
    void getHouseUnitData(List<PersonBean> personBeanList);
    void getHouseEquityData(List<PersonBean> personBeans);
    void getHouseOrientationData(List<PersonBean> personBeanList);
    void getHouseFitmentData(List<PersonBean> personBeanList);
    void getHouseFeatureData(List<PersonBean> personBeanList);
    void issueSuccess();
}
