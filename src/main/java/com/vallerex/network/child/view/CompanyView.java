/*
 * Declares the same callbacks as CompanyCertificationView: company update and verification
 * results, attestation data, and an address given as province, city, district and street codes
 * with names.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface CompanyView extends IBaseMvpView{
    void updateCompanySuc();

    void updateCompanyError(String msg);

    void companyVerSuc();

    void companyVerError(String msg);

    void authenticationContent(AllAttestationBean data);

    void areaSuc(String provinceCode, String province, String cityCode, String city, String districtCode, String district, String streetCode, String street);

}
