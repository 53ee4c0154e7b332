/*
 * Callback contract through which a presenter pushes parts of a SecondHouseDetailBean to the view:
 * the whole bean, its pictures, house info, news, account, share info and supporting list. It also
 * delivers recommended EstateListBean items and loan text. Several callbacks take nullable Int
 * codes, so implementations must handle null. error, oncooperationSuc and onFavoriteSuc report
 * outcomes without data.
 */
package details.view.kotlin

import lmy.com.utilslib.bean.EstateListBean
import lmy.com.utilslib.bean.SecondHouseDetailBean
import lmy.com.utilslib.mvp.base.view.IBaseMvpView

interface IBusinessHouseShowView : IBaseMvpView {
    fun getHouseBean(houseBean: SecondHouseDetailBean)
    fun setCurrentStyle(type: Int)
    fun getBannerData(picList: List<SecondHouseDetailBean.HousePic>)
    fun getButtonType(buttonType: Int?)
    fun getHouseInfo(house: SecondHouseDetailBean.House)
    fun getCommendList(commendList: List<EstateListBean>)
    fun error()
    fun getCooperationType(cooperationType: Int?)
    fun getCooperationRate(cooperationRate: Int?)
    fun getHouseNews(houseNews: SecondHouseDetailBean.HouseNews)
    fun getLoan(loan: String)
    fun getAccount(account: SecondHouseDetailBean.Account)
    fun getFavorite(favorite: Boolean)
    fun getShareInfo(cooperationType: SecondHouseDetailBean.HouseShareInfo)
    fun getSupportingList(supportList: List<SecondHouseDetailBean.Supporting>)
    fun oncooperationSuc()
    fun onFavoriteSuc()



}
