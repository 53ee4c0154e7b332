/*
 * Presenter for the business-house details view; it keeps the view but issues no requests.
 */
package details.presenter.kotlin

import details.view.kotlin.IBusinessHouseDetailsView

import lmy.com.utilslib.mvp.base.presenter.BasePresenter

class BusinessHouseDetailsPresenter<T>(private val mView: IBusinessHouseDetailsView) : BasePresenter<IBusinessHouseDetailsView>() {
    override fun requestData() {}

}
