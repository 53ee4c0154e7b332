/*
 * View contract that receives the user's bank card data as a BankBean, or a no-argument signal
 * that getting it failed.
 */
package com.zalvizo.mvp.view;

import lmy.com.utilslib.bean.child.BankBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface BankCardManagerView extends IBaseMvpView {
    void getMyBank(BankBean bankBean);

    void getMyBankError();
}
