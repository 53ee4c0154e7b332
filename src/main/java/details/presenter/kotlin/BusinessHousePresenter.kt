/*
 * Loads a house detail record and pushes each section of it to the view, and also sends favorite
 * and cooperation requests. Each request builds a string map with the account id from SPUtils and
 * serializes it with Gson into a JSON RequestBody. It then runs the body through HttpUtil's
 * builder with a progress indicator in the view's context. The view supplies the context and the
 * lifecycle binding and receives every result.
 */
package details.presenter.kotlin

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson

import details.view.kotlin.IBusinessHouseShowView

import io.reactivex.Observable

import lmy.com.utilslib.bean.BaseHttpResult
import lmy.com.utilslib.bean.SecondHouseDetailBean
import lmy.com.utilslib.mvp.base.presenter.BasePresenter
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api
import lmy.com.utilslib.utils.SPUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessHousePresenter<T>(private val mView: IBusinessHouseShowView) : BasePresenter<IBusinessHouseShowView>() {
    override fun requestData() {}


    /**
     * Forwards the style type straight to the view; the presenter stores nothing.
     */
    fun setCurrentStyle(type: Int) {
        mView.setCurrentStyle(type)
    }

    fun getBusinessHouseShowInfo(id: String, releaseId: String) {
        val data = HashMap<String, String>()
        data["accountId"] = SPUtils.getAccountId()
        data["loginToken"] = SPUtils.getLoginToKen()
        // An empty id is left out of the body rather than sent as an empty string.
        if (!TextUtils.isEmpty(id)) {
            data["id"] = id
        }
        // "0" means no release id: for example "0" leaves the releaseId key out, while "12" sends
        // releaseId=12.
        if ("0" != releaseId) {
            data["releaseId"] = releaseId
        }
        // Serialized from the full map, so the token is in the request even though the logged copy
        // omits it.
        val json = Gson().toJson(data)

        // The login token is left out of the logged request body
        Log.i("二手房详情", "请求体！！==" + Gson().toJson(data - "loginToken"))


        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val obs = Api.getDefault().getSecondHouseDetail(body)
        // Unlike requestCollect and cooperationHouse, this chain does not call bindLifecycle.
        HttpUtil.getInstance().builder.create(obs).showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<SecondHouseDetailBean>() {
                    override fun onLoadSuccess(t: SecondHouseDetailBean?) {

                        if (t != null) {
                            // Each view call has its own try, so a null field (thrown by !!) or a
                            // view exception skips just that section and the rest still render;
                            // caught errors are discarded without logging.
                            try {
                                mView.getHouseBean(t)
                            } catch (e: Exception) {
                            }
                            try {
                                mView.getBannerData(t.housePic!!)
                            } catch (e: Exception) {
                            }
                            try {
                                mView.getHouseInfo(t.house!!)
                            } catch (e: Exception) {
                            }
                            // Null-checked rather than caught, so an exception thrown inside
                            // getHouseNews itself is not caught here and stops the remaining
                            // sections.
                            if (t.houseNews != null) {
                                mView.getHouseNews(t.houseNews!!)
                            }
                            try {
                                mView.getAccount(t.account!!)
                            } catch (e: Exception) {
                            }
                            try {
                                // Both lists go to the same getCommendList, sale list first and
                                // rent list second. Because they share one try, a failure on the
                                // first skips the second.
                                if (t.commendList != null && !t.commendList!!.isEmpty()) {
                                    mView.getCommendList(t.commendList!!)
                                }
                                if (t.commendRentList != null && !t.commendRentList!!.isEmpty()) {
                                    mView.getCommendList(t.commendRentList!!)
                                }
                            } catch (e: Exception) {
                            }
                            // Null-checked rather than caught, so a null supporting list skips only
                            // this section.
                            if (t.supporting != null && !t.supporting!!.isEmpty()) {
                                mView.getSupportingList(t.supporting!!)
                            }
                            try {
                                mView.getShareInfo(t.shareInfo!!)
                            } catch (e: Exception) {
                            }
                            try {
                                // isFavorite is passed without !!, so the try only guards the view
                                // call.
                                mView.getFavorite(t.isFavorite)
                            } catch (e: Exception) {
                            }
                            try {
                                mView.getButtonType(t.buttonType!!)
                            } catch (e: Exception) {
                            }
                            try {
                                mView.getLoan(t.loan!!)
                            } catch (e: Exception) {
                            }
                            try {
                                mView.getCooperationRate(t.cooperationRate!!)
                            } catch (e: Exception) {
                            }
                            try {
                                mView.getCooperationType(t.cooperationType!!)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // The message is only logged, and the view gets error() with no details.
                    override fun onLoadError(message: String) {
                        Log.i("SSSS", "message==$message")
                        mView.error()
                    }
                })

    }

    /**
     * Adds a favorite with a fixed target type "3" and the release id as the target.
     */
    fun requestCollect(releaseId: String) {
        val data = HashMap<String, String>()
        data["accountId"] = SPUtils.getAccountId()
        data["targetId"] = "" + releaseId
        data["targetType"] = "3"

        val json = Gson().toJson(data)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        // The cast lets the result fit ProgressSubscriber<Any>; it is unchecked and is not
        // verified at runtime.
        val obs = Api.getDefault().buildGroupFavorite(body) as Observable<BaseHttpResult<Any>>
        HttpUtil.getInstance().builder.create(obs)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any>() {
                    // A null result produces no callback, and the empty onLoadError means the view
                    // hears nothing on failure.
                    override fun onLoadSuccess(t: Any?) {
                        if (t != null) {
                            mView.onFavoriteSuc()
                        }
                    }

                    override fun onLoadError(message: String) {
                    }
                })
    }

    /**
     * Sends the house id with the account id and login token; there is no releaseId here.
     */
    fun cooperationHouse(id: String) {
        val data = HashMap<String, String>()
        data["accountId"] = SPUtils.getAccountId()
        data["id"] = id
        data["loginToken"] = SPUtils.getLoginToKen()
        val json = Gson().toJson(data)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val obs = Api.getDefault().cooperationHouse(body) as Observable<BaseHttpResult<Any>>
        HttpUtil.getInstance().builder.create(obs)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any>() {
                    // Success reuses onFavoriteSuc, so that callback alone does not tell the view
                    // which action succeeded.
                    override fun onLoadSuccess(t: Any?) {
                        if (t != null) {
                            mView.onFavoriteSuc()
                        }
                    }

                    override fun onLoadError(message: String) {
                    }
                })

    }
}
