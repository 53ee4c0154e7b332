/*
 * Callbacks through which the presenter hands the screen each part of the detail record and the
 * results of favorite and cooperation requests; context and lifecycle binding come through
 * IBaseMvpView.
 */
package details.sharehouse

import lmy.com.utilslib.bean.EstateListBean
import lmy.com.utilslib.bean.SecondHouseDetailBean
import lmy.com.utilslib.mvp.base.view.IBaseMvpView

/**
 * 二手房写字楼
 */

interface ShareIBusinessHouseShowView : IBaseMvpView {
    fun setCurrentStyle(type: Int)
    fun getHouseBean(houseBean: SecondHouseDetailBean)
    fun error()
    fun getHouseInfo(house: SecondHouseDetailBean.House)
    fun getBannerData(picList: List<SecondHouseDetailBean.HousePic>)
    /**
     * Receives both the sale and rent recommendation lists, so one detail load may call it twice.
     */
    fun getCommendList(commendList: List<EstateListBean>)
    fun getAccount(account: SecondHouseDetailBean.Account)
    fun getFavorite(favorite: Boolean)
    fun onFavoriteSuc()
    fun getHouseNews(houseNews: SecondHouseDetailBean.HouseNews)
    fun getShareInfo(cooperationType: SecondHouseDetailBean.HouseShareInfo)
    fun getLoan(loan:String)
    /**
     * The presenter unwraps buttonType, cooperationType and cooperationRate with !! before
     * calling, so from it these nullable parameters arrive non-null.
     */
    fun getButtonType(buttonType:Int?)
    fun oncooperationSuc()
    fun getCooperationType(cooperationType:Int?)
    fun getCooperationRate(cooperationRate:Int?)
    fun getSupportingList(supportList: List<SecondHouseDetailBean.Supporting>)
}
