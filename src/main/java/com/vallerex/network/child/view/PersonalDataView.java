/*
 * Callbacks for a profile screen: loading the account, saving edits, showing attestation data and
 * receiving a chosen address.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface PersonalDataView extends IBaseMvpView{
    void personAccountSuc(AccountBean bean);

    void personAccountError(String msg);

    /**
     * On success, the saved name, position, person, role and head image URL come back as plain
     * strings.
     */
    void updateSuc(String name, String position, String person, String role, String headUrl);

    void updateError(String msg);

    void authenticationContent(AllAttestationBean bean);

    void areaSuc(String provinceCode, String province, String cityCode, String city, String districtCode, String district, String streetCode, String street);

}
