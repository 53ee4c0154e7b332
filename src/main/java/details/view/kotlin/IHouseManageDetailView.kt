/*
 * Callbacks deliver either a HousetManageDetailBean or an error, and pageNum() lets the caller ask
 * the view for its page.
 */
package details.view.kotlin

import lmy.com.utilslib.bean.HousetManageDetailBean
import lmy.com.utilslib.mvp.base.view.IBaseMvpView

interface IHouseManageDetailView : IBaseMvpView {
    fun getHouseManageDetailError()

    fun getHouseManageDetailData(detail: HousetManageDetailBean)

    fun pageNum(): Int

}
