/*
 * Callbacks for updating company details and for verifying the company, each with a success and a
 * message-carrying error, plus delivery of existing attestation data.
 */
package com.vallerex.network.child.view;

import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 责任人认证以及修改公司信息
 */
public interface CompanyCertificationView extends IBaseMvpView{
    void updateCompanySuc();

    void updateCompanyError(String msg);

    void companyVerSuc();

    void companyVerError(String msg);

    void authenticationContent(AllAttestationBean data);

    /**
     * Delivers a chosen address as code and name pairs at four levels: province, city, district
     * and street.
     */
    void areaSuc(String provinceCode, String province, String cityCode, String city, String districtCode, String district, String streetCode, String street);

}
