/*
 * Loads one shared house's detail record from the server and hands its parts to a view, and sends
 * favorite and cooperation requests for it. Each request method builds a JSON map holding the
 * stored account id (plus the login token where sent), posts it through Api.getDefault() via
 * HttpUtil with a progress dialog on the view's context, and reports back only through the
 * ShareIBusinessHouseShowView given at construction. The detail load spreads the response across
 * many view callbacks in a fixed order, while the two action requests call onFavoriteSuc on a
 * non-null reply and ignore failures.
 */
package details.sharehouse

import android.util.Log

import com.google.gson.Gson

import lmy.com.utilslib.bean.SecondHouseDetailBean
import lmy.com.utilslib.mvp.base.presenter.BasePresenter
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api
import lmy.com.utilslib.utils.SPUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 二手房写字楼详情
 */
class ShareBusinessHousePresenter<T>(private val mView: ShareIBusinessHouseShowView) : BasePresenter<ShareIBusinessHouseShowView>() {


    /**
     * Passes the style straight to the view; the presenter keeps no style state of its own.
     */
    fun setCurrentStyle(type: Int) {
        mView.setCurrentStyle(type)
    }

    /**
     * The request body holds accountId, loginToken and, unless releaseId is "0", an id entry taken
     * from releaseId.
     */
    fun getBusinessHouseShowInfo(id: String, releaseId: String) {
            val map: HashMap<String, String> = HashMap()
            map["accountId"] = SPUtils.getAccountId()
            map["loginToken"] = SPUtils.getLoginToKen()
            // For releaseId "0" the map keeps just the two credential keys, so the server gets no
            // house id; any other value, say "57", is sent as id "57".
            if ("0"!=releaseId) {
                map["id"] = releaseId.toString()
            }
            val json = Gson().toJson(map)
            val requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                json
            )
            val houseRentDetail = Api.getDefault().getShareHouseDetail(requestBody)
            HttpUtil.getInstance().builder.create(houseRentDetail).showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<SecondHouseDetailBean>() {
                    override fun onLoadSuccess(t: SecondHouseDetailBean?) {

                        // A null bean ends the callback silently: no view method runs, not even
                        // error().
                        t?.let {

                            mView.getHouseBean(it)

                            // These two unwrap with !! outside any try, so a null housePic or
                            // house throws out of onLoadSuccess and none of the later view calls
                            // run.
                            mView.getBannerData(t.housePic!!)
                            mView.getHouseInfo(t.house!!)
                            if (t.houseNews!=null){
                                mView.getHouseNews(t.houseNews!!)
                            }
                            // Each remaining field sits in its own try: a null field makes !!
                            // throw, the empty catch drops it, and the steps after it still run.
                            try {
                                mView.getAccount(t.account!!)
                            }catch (e:Exception){
                            }
                            try {
                                // Both lists go to getCommendList; when both are non-empty the
                                // view is called twice, sale list then rent list, and since one
                                // try covers both, a throw from the first call skips the second.
                                if (t.commendList!=null && t.commendList!!.isNotEmpty()) {
                                    mView.getCommendList(t.commendList!!)
                                }
                                if (t.commendRentList!=null && t.commendRentList!!.isNotEmpty()) {
                                    mView.getCommendList(t.commendRentList!!)
                                }
                            }catch (e:Exception){
                            }

                            // A null or empty supporting list skips getSupportingList; the share,
                            // favorite, button, loan and cooperation calls below still run.
                            if (t.supporting!=null && t.supporting!!.isNotEmpty()){
                                mView.getSupportingList(t.supporting!!)
                            }

                            try {
                                mView.getShareInfo(t.shareInfo!!)
                            }catch (e:Exception){
                            }
                            try {
                                mView.getFavorite(t.isFavorite)
                            }catch (e:Exception){
                            }
                            try {
                                mView.getButtonType(t.buttonType!!)
                            }catch (e:Exception){
                            }
                            try {
                                mView.getLoan(t.loan!!)
                            }catch (e:Exception){
                            }

                            try {
                                mView.getCooperationRate(t.cooperationRate!!)
                            }catch (e:Exception){
                            }
                            try {
                                mView.getCooperationType(t.cooperationType!!)
                            }catch (e:Exception){
                            }

                        }


                    }

                    // Failures are logged and reported through error(); none of the success
                    // callbacks run.
                    override fun onLoadError(message: String) {
                        Log.i("SSSS", "message==" + message)
                        mView.error()
                    }
                })

    }


    /**
     * Posts a favorite request with the account id and releaseId as target, bound to the view's
     * lifecycle. A non-null reply calls onFavoriteSuc, a null reply does nothing, and errors are
     * ignored.
     */
    fun requestCollect(releaseId: String) {
        val map = HashMap<String, String>()
        map["accountId"] = SPUtils.getAccountId()
        map["targetId"] = "" + releaseId
        map["targetType"] = "3"
        val json = Gson().toJson(map)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            json
        )
        HttpUtil.getInstance().builder.create(Api.getDefault().buildGroupFavorite(requestBody))
            .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
            .subscriber(object : ProgressSubscriber<Any>() {
                override fun onLoadSuccess(t: Any?) {
                    if (t != null) {
                        this@ShareBusinessHousePresenter.mView.onFavoriteSuc()
                    }
                }

                override fun onLoadError(message: String) {
                }
            })
    }

    /**
     * Left empty; loading starts only through getBusinessHouseShowInfo.
     */
    override fun requestData() {
    }

    /**
     * Posts account id, login token and the given id to cooperationHouse, bound to the view's
     * lifecycle; a non-null reply calls onFavoriteSuc and errors are ignored.
     */
    fun cooperationHouse(id: String) {
        val map: HashMap<String, String> = HashMap()
        map["accountId"] = SPUtils.getAccountId()
        map["id"] = id
        map["loginToken"] = SPUtils.getLoginToKen()
        val json = Gson().toJson(map)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            json
        )
        HttpUtil.getInstance().builder.create(Api.getDefault().cooperationHouse(requestBody))
            .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
            .subscriber(object : ProgressSubscriber<Any>() {
                override fun onLoadSuccess(t: Any?) {
                    if (t != null) {
                        this@ShareBusinessHousePresenter.mView.onFavoriteSuc()
                    }
                }

                override fun onLoadError(message: String) {
                }
            })
    }
}
