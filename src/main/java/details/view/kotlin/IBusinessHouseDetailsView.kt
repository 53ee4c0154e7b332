/*
 * Extends IBaseMvpView without adding any methods, so it carries only the base view contract.
 */
package details.view.kotlin

import lmy.com.utilslib.mvp.base.view.IBaseMvpView

interface IBusinessHouseDetailsView : IBaseMvpView {

}
