/*
 * Loads the paged list of managed listings and runs two actions on them: refreshing a set of
 * listings and cancelling a cooperation. The list query reuses one long-lived parameter map. That
 * map is seeded at construction with the login values, page size and coordinates, then updated on
 * each call with content, type, page and rent flag. The two actions each build their own
 * short-lived map. All three requests share the same sequence: build a JSON body, call Api, bind
 * it to the view's lifecycle and show progress.
 */
package details.presenter.kotlin

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson

import details.view.kotlin.IHouseManageListView

import lmy.com.utilslib.app.InitApplication
import lmy.com.utilslib.bean.HouseManageListBean
import lmy.com.utilslib.mvp.base.presenter.BasePresenter
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api
import lmy.com.utilslib.utils.SPUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class HouseManageListPresenter<T>(private val mView: IHouseManageListView) : BasePresenter<IHouseManageListView>() {

    /**
     * Keys stay in this map between calls, so any value not overwritten or removed is sent again
     * on the next list request.
     */
    internal var map: MutableMap<String, String>

    init {
        map = HashMap()
        initDate()
    }

    private fun initDate() {
        //设置参数
        map = HashMap()
        // The account, token and latitude/longitude are read once, at construction. Later changes
        // to the stored login or the current location do not reach this map.
        map.put("id", SPUtils.getAccountId())
        map.put("loginToken", SPUtils.getLoginToKen())
        map.put("pageSize", "" + 10)
        map.put("lat", "" + InitApplication.currentLat)
        map.put("lng", "" + InitApplication.currentLon)
    }

    /**
     * Drops any earlier search text, then adds the new text only if it is non-empty. For example,
     * "abc" sends content "abc", while a following call with "" sends no content key at all.
     */
    fun setOrderMap(text: String) {
        val keys = map.keys
        val itertor = keys.iterator()
        while (itertor.hasNext()) {
            val key = itertor.next()
            if ("content" == key) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the key set.
                itertor.remove()
            }
        }
        if (!TextUtils.isEmpty(text)) {
            map.put("content", text)
        }
    }

    /*
     * 获取房源管理列表
     */
    fun getHouseManageListData(content: String, type: Int, isFresh: Boolean, isRent: Boolean) {
        setOrderMap(content)
        // type, pageNo and isRent are overwritten on every call, so they always reflect the
        // current arguments. isRent goes out as "true" or "false".
        map.put("type", "" + type)
        map.put("pageNo", mView.pageNum().toString() + "")
        map.put("isRent", "" + isRent)
        val json = Gson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val observable = Api.getDefault().getHouseManageList(body)
        HttpUtil.getInstance().builder.create(observable)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<List<HouseManageListBean>>() {
                    override fun onLoadSuccess(houseManageList: List<HouseManageListBean>?) {
                        if (houseManageList != null) {
                            // type and isFresh are passed back to the view unchanged, together
                            // with the list.
                            mView.getPromoteList(houseManageList, type, isFresh)
                        }
                    }

                    override fun onLoadError(message: String) {
                        // Failures are only logged, and a null list is ignored, so the view is
                        // told nothing in either case.
                        Log.i("SSSS", "msage==" + message)
                    }
                })
    }


    fun refreshHouse(ids: String) {
        // This local map shadows the field, so refreshing listings never alters the list query's
        // stored parameters.
        val map = HashMap<String?, String?>()
        map["accountId"] = SPUtils.getAccountId()
        map["loginToken"] = SPUtils.getLoginToKen()
        map["ids"] = ids
        val json = Gson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val observable = Api.getDefault().refreshHouse(body)
        HttpUtil.getInstance().builder.create(observable)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any?>() {
                    override fun onLoadSuccess(t: Any?) {
                        mView.refreshHouse()
                    }

                    override fun onLoadError(message: String?) {
                    }
                })
    }


    fun cancelCooperation(id: String) {
        val map = HashMap<String?, String?>()
        map["accountId"] = SPUtils.getAccountId()
        map["loginToken"] = SPUtils.getLoginToKen()
        map["id"] = id
        val json = Gson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val observable = Api.getDefault().cancelCooperationHouse(body)
        HttpUtil.getInstance().builder.create(observable)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any?>() {
                    override fun onLoadSuccess(t: Any?) {
                        // Cancelling a cooperation ends in the same view callback as refreshing
                        // listings. Errors from either action are swallowed.
                        mView.refreshHouse()
                    }

                    override fun onLoadError(message: String?) {
                    }
                })
    }


    override fun requestData() {
    }
}
