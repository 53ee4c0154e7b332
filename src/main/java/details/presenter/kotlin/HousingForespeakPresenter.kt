/*
 * Sends house-viewing appointment requests and updates the view with the results: creating an
 * appointment, loading its details, and cancelling, confirming or completing it. Every request
 * method builds a map holding the stored account id and login token plus its own fields. It
 * serializes the map with Gson into a UTF-8 JSON body and subscribes through the HttpUtil builder,
 * bound to the view's lifecycle and showing a progress dialog. Non-null results are passed to the
 * matching view callback. The detail request also sets the view's tab and state styles from the
 * returned inspection.
 */
package details.presenter.kotlin

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson

import details.view.kotlin.IForespeakView

import lmy.com.utilslib.bean.ForespeakDetail
import lmy.com.utilslib.bean.HouseForespeakBean
import lmy.com.utilslib.mvp.base.presenter.BasePresenter
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api
import lmy.com.utilslib.utils.SPUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 带看的Presenter
 */
class HousingForespeakPresenter<T : Any>(private val mView :IForespeakView) : BasePresenter<IForespeakView>() {


    override fun requestData() {

    }

     /**
      * Passes the state straight to the view. The detail callback calls it with the inspection
      * status.
      */
     fun setState(state: Int){
          mView.setStateStyle(state)
     }

    /**
     * Forwards the index to the view unchanged. The detail callback passes the inspection status
     * here as well.
     */
    fun setCurrentStyle(currentIndex : Int){
         mView.setCurrentStyle(currentIndex)
    }
    /**
     * 带看
     */
    fun insertHouse(houseId :Long,  address: String, date:String, remark:String, personNum:String){
        // houseId is sent as a number, while the visitor count, date, remark and address are sent
        // as the strings given by the caller, without parsing.
        val map = HashMap<String,Any>()
        map["accountId"] = SPUtils.getAccountId()
        map["loginToken"] = SPUtils.getLoginToKen()
        map["appointmentAddress"] = address
        map["appointmentDate"] = date
        map["appointmentRemark"] = remark
        map["houseId"] = houseId
        map["visitorNum"] = personNum
        val json = Gson().toJson(map)
        // 日志中不输出登录令牌
        Log.i("SSSS","json=="+Gson().toJson(map - "loginToken"))
        // The explicit media type labels the body as UTF-8 JSON, so non-ASCII addresses and
        // remarks are encoded as UTF-8.
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),  json)
        val houseInspection = Api.getDefault().getHouseInspection(body)
        HttpUtil.getInstance().builder.create(houseInspection)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(object : ProgressSubscriber<HouseForespeakBean>() {

                    override fun onLoadSuccess(houseForespeakBean: HouseForespeakBean?) {
                        if (houseForespeakBean!=null)
                            mView.forespeakSuc(houseForespeakBean)

                    }

                    override fun onLoadError(message: String) {

                    }

                })

    }
    /**
     * 查询带看详情
     */
    fun getCheckFroespeakDetail(id :Int,  pageNo :Int){
        val map = HashMap<String,Any>()
        map["accountId"] = SPUtils.getAccountId()
        map["loginToken"] = SPUtils.getLoginToKen()
        map["id"] = id
        map["pageNo"] = pageNo
        // The page size is fixed at 10. Only the page number comes from the caller.
        map["pageSize"] = 10
        val json = Gson().toJson(map)
        // 日志中不输出登录令牌
        Log.i("SSSS","json=="+Gson().toJson(map - "loginToken"))
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),  json)
        val checkFroespeakDetail = Api.getDefault().getCheckFroespeakDetail(body)
        HttpUtil.getInstance().builder.create(checkFroespeakDetail)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(object : ProgressSubscriber<ForespeakDetail>() {

                    override fun onLoadSuccess(forespeakDetail: ForespeakDetail?) {
                        if (forespeakDetail!=null) {
                            val accountId = forespeakDetail.inspection.accountId
                            val userId = SPUtils.getAccountId()
                            // The stored account id is parsed as an integer and compared with the
                            // inspection's owner; a non-numeric stored id makes parseInt throw.
                            // For example, a stored "57" and an accountId of 57 lead to
                            // settabFlag(1); an accountId of 60 leads to setStateStyle(2).
                            if (accountId == Integer.parseInt(userId)) mView.settabFlag(1)
                            else mView.setStateStyle(2)
                            mView.getForespeakSuc(forespeakDetail)
                            // This runs after the ownership branch. For a non-owner, the
                            // setStateStyle(2) from that branch is replaced by setStateStyle with
                            // the inspection status.
                            setState(forespeakDetail.inspection.status)
                            setCurrentStyle(forespeakDetail.inspection.status)
                        }
                    }

                    override fun onLoadError(message: String) {

                    }

                })

    }

    /**
     * 带看取消
     */
    fun cancelFroespeak(id :Int,  content: String) {

        val map = HashMap<String,Any>()
        map["accountId"] = SPUtils.getAccountId()
        map["loginToken"] = SPUtils.getLoginToKen()
        map["id"] = id
        // TextUtils.isEmpty is true for both null and "", so in those cases the "content" key is
        // left out of the JSON entirely rather than sent empty.
        if(!TextUtils.isEmpty(content))
            map["content"] = content
        val json = Gson().toJson(map)
        // 日志中不输出登录令牌
        Log.i("SSSS","json=="+Gson().toJson(map - "loginToken"))
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),  json)
        val cancelFroespeak = Api.getDefault().cancelFroespeak(body)
        HttpUtil.getInstance().builder.create(cancelFroespeak)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(object : ProgressSubscriber<String>() {

                    override fun onLoadSuccess(s: String?) {
                        // Any non-null string counts as success. The content of the response is
                        // not checked.
                        if (s!=null) {
                            mView.cancelSuc()
                        }
                    }

                    override fun onLoadError(message: String) {

                    }

                })

    }

    /**
     * 带看确认
     */
    fun comfirmFroespeak(id :Int){
        val map = HashMap<String,Any>()
        map["accountId"] = SPUtils.getAccountId()
        map["loginToken"] = SPUtils.getLoginToKen()
        map["id"] = id
        val json = Gson().toJson(map)
        // 日志中不输出登录令牌
        Log.i("SSSS","json=="+Gson().toJson(map - "loginToken"))
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),  json)
        val comfirmFroespeak = Api.getDefault().comfirmFroespeak(body)
        HttpUtil.getInstance().builder.create(comfirmFroespeak)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(object : ProgressSubscriber<String>() {

                    override fun onLoadSuccess(s: String?) {
                        if (s!=null) {
                            // As with cancel, any non-null string response counts as confirmation.
                            mView.comfirmSuc()
                        }
                    }

                    override fun onLoadError(message: String) {
                    }

                })

    }

    /**
     * 看房任务完成
     */
    fun completeFroespeak(id :Int){
        val map = HashMap<String,Any>()
        map["accountId"] = SPUtils.getAccountId()
        map["loginToken"] = SPUtils.getLoginToKen()
        map["id"] = id
        val json = Gson().toJson(map)
        // 日志中不输出登录令牌
        Log.i("SSSS","json=="+Gson().toJson(map - "loginToken"))
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),  json)
        val completeFroespeak = Api.getDefault().completeFroespeak(body)
        HttpUtil.getInstance().builder.create(completeFroespeak)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(object : ProgressSubscriber<String>() {


                    override fun onLoadSuccess(s: String?) {
                        if (s!=null) {
                            // A completed task triggers the same comfirmSuc callback as a
                            // confirmation, so the view reacts to both in the same way.
                            mView.comfirmSuc()
                        }
                    }

                    override fun onLoadError(message: String) {

                    }

                })
    }
}
