/*
 * getPromoteList hands over a page of HouseManageListBean with a type code and an isFresh flag,
 * and pageNum supplies the page to request.
 */
package details.view.kotlin

import lmy.com.utilslib.bean.HouseManageListBean
import lmy.com.utilslib.mvp.base.view.IBaseMvpView

interface IHouseManageListView : IBaseMvpView {
    fun cancelCooperationSuc()
    fun getPromoteList(list: List<HouseManageListBean>, type: Int, isFresh: Boolean)
    fun pageNum(): Int
    fun refreshHouse()

}
