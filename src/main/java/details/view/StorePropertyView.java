/*
 * Receives six PersonBean lists, for shop state, operation, type, feature, fitment and supporting
 * items, plus a success signal that carries no data.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface StorePropertyView extends IBaseMvpView {
    void getShopsStateData(List<PersonBean> personBeans);
    void getShopsOperationData(List<PersonBean> personBeanList);
    void getShopsTypeData(List<PersonBean> personBeanList);
    void getShopsFeatureData(List<PersonBean> personBeanList);
    void getShopsFitmentData(List<PersonBean> personBeanList);
    void getSupportingList(List<PersonBean> personBeanList);
    void issueSuccess();
}
