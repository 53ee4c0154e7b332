/*
 * Fetches the detail record for one managed listing and hands it to the view. It builds a JSON
 * body from the listing id, the stored account id and login token, the view's current page number
 * and a fixed page size. The request goes through the HttpUtil builder, which ties it to the
 * view's lifecycle and shows a progress indicator. Success and failure are reported back through
 * the view's two callbacks.
 */
package details.presenter.kotlin

import android.util.Log

import com.google.gson.Gson

import details.view.kotlin.IHouseManageDetailView

import lmy.com.utilslib.bean.HousetManageDetailBean
import lmy.com.utilslib.mvp.base.presenter.BasePresenter
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api
import lmy.com.utilslib.utils.SPUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class HouseManageDetailPresenter<T>(private val mView: IHouseManageDetailView) : BasePresenter<IHouseManageDetailView>() {

    //房源管理详情接口
    fun getHouseManageDetailData(id: Int) {
        // Every value is sent as a string, so listing id 42 on page 1 goes out as "42" and "1",
        // and pageSize is always "10".
        val map = HashMap<String, String>()
        map.put("id", "$id")
        map.put("accountId", SPUtils.getAccountId())
        map.put("loginToken", SPUtils.getLoginToKen())
        map.put("pageNo", "" + mView.pageNum())
        map.put("pageSize", "" + 10)
        val json = Gson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val housetManageDetailBeanObservable = Api.getDefault().getHouseManageDetail(body)
        HttpUtil.getInstance()
                .builder
                .create(housetManageDetailBeanObservable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<HousetManageDetailBean>() {
                    override fun onLoadSuccess(housetManageDetailBean: HousetManageDetailBean?) {
                        // A null bean is dropped silently, so the view then gets neither the data
                        // callback nor the error callback.
                        housetManageDetailBean?.let { mView.getHouseManageDetailData(it) }

                    }

                    override fun onLoadError(message: String) {
                        mView.getHouseManageDetailError()
                    }
                })

    }

    override fun requestData() {
    }
}
