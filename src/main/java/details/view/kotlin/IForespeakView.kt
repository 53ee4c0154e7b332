/*
 * Callbacks deliver a loaded ForespeakDetail and a submitted HouseForespeakBean, report cancel and
 * confirm success, and set Int codes for style, estate status and tab flag.
 */
package details.view.kotlin

import lmy.com.utilslib.bean.ForespeakDetail
import lmy.com.utilslib.bean.HouseForespeakBean
import lmy.com.utilslib.mvp.base.view.IBaseMvpView

interface IForespeakView : IBaseMvpView {
    fun setCurrentStyle(type: Int)
    fun getForespeakSuc(bean: ForespeakDetail)
    fun forespeakSuc(bean: HouseForespeakBean)
    fun cancelSuc()
    fun comfirmSuc()
    fun setStateStyle(estateStatus: Int)
    fun settabFlag(flag: Int)
}
