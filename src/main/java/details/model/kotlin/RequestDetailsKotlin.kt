/*
 * Fetches a new-house detail record from a request body the listener supplies, hands the parsed
 * bean back to the listener, then builds two grouped lists from it. getDetailsDate binds the call
 * to the listener's lifecycle and shows progress in the listener's context. Its success path
 * passes the bean to createPeirceAndBuildModel, which emits both groups through
 * onPricesAndBuildList under the schedulers from RxSchedulersHelper.ioMain(). The listener
 * supplies every input and receives every result, and the class keeps no other state.
 */
package details.model.kotlin

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.trello.rxlifecycle2.LifecycleTransformer

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import lmy.com.utilslib.bean.kotlin.details.DetailsBean
import lmy.com.utilslib.bean.kotlin.details.PriceAndBuildChild
import lmy.com.utilslib.bean.kotlin.details.PriceListAndBuildList
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api
import lmy.com.utilslib.net.rx.RxSchedulersHelper
import lmy.com.utilslib.utils.LogUtils

import okhttp3.RequestBody

class RequestDetailsKotlin(private var listener: OnRequestDetailsListener) {

    fun getDetailsDate() {
        val map = Api.getDefault().getDetail(listener.requestBody())
        // Logs the call object's string form before any response has arrived, not the response
        // data.
        Log.e("新房数据",map.toString())
        HttpUtil.getInstance().builder.create(map)
                .bindLifecycle(listener.lifecycle())
                .showProgress(true, listener.mContext())
                .subscriber(object : ProgressSubscriber<DetailsBean>() {
                    override fun onLoadSuccess(t: DetailsBean?) {
                        // A null body skips both listener callbacks, so the listener hears neither
                        // onLoadSuccess nor onLoadErr.
                        if (t != null) {
                            listener.onLoadSuccess(t)
                            // Runs after listener.onLoadSuccess, so the listener always has the
                            // details before the grouped lists arrive asynchronously.
                            createPeirceAndBuildModel(t)
                        }
                    }

                    // The error message is dropped, so the listener only learns that loading
                    // failed.
                    override fun onLoadError(message: String) {
                        listener.onLoadErr()
                    }
                })
    }

    /**
     * Builds the "same price" and "nearby buildings" groups off the main thread.
     */
    @SuppressLint("CheckResult")
    fun createPeirceAndBuildModel(t: DetailsBean) {
        // Emits exactly once and never calls onComplete; an exception thrown while building the
        // lists reaches the error lambda and is only logged.
        Observable.create(ObservableOnSubscribe<List<PriceListAndBuildList>> { e ->
            val priceAndBuildList = mutableListOf<PriceListAndBuildList>()
            val priceList = mutableListOf<PriceAndBuildChild>()
            // Copies the fields by position, so their order must match the PriceAndBuildChild
            // constructor's parameter order.
            t.samePriceList.forEach { sameprice ->
                priceList.add(PriceAndBuildChild(
                        sameprice.address,
                        sameprice.buildingType,
                        sameprice.cityName,
                        sameprice.distance,
                        sameprice.id,
                        sameprice.attachType,
                        sameprice.logo,
                        sameprice.name,
                        sameprice.price,
                        sameprice.provinceName,
                        sameprice.areaAddress,
                        sameprice.roomArea,
                        sameprice.roomType,
                        sameprice.saleType,
                        sameprice.newsTitle,
                        sameprice.tags,
                        sameprice.totalPrice,
                        sameprice.activityTypePic,
                        sameprice.content,
                        sameprice.activityTypeName))

            }
            // The same-price group goes in first even when it is empty, so listeners can rely on
            // index 0 being this group.
            priceAndBuildList.add(PriceListAndBuildList(priceList))

            val buidList = mutableListOf<PriceAndBuildChild>()
            // Uses the same positional field order as the same-price loop above.
            t.nearBuildingList.forEach { near ->
                buidList.add(PriceAndBuildChild(
                        near.address,
                        near.buildingType,
                        near.cityName,
                        near.distance,
                        near.id,
                        near.attachType,
                        near.logo,
                        near.name,
                        near.price,
                        near.provinceName,
                        near.areaAddress,
                        near.roomArea,
                        near.roomType,
                        near.saleType,
                        near.newsTitle,
                        near.tags,
                        near.totalPrice,
                        near.activityTypePic,
                        near.content,
                        near.activityTypeName)
                )
            }
            // The nearby group is always index 1, so the emitted list always has exactly two
            // entries.
            priceAndBuildList.add(PriceListAndBuildList(buidList))

            e.onNext(priceAndBuildList)
        }).compose(RxSchedulersHelper.ioMain()).subscribe({ priceAndBuildList -> listener.onPricesAndBuildList(priceAndBuildList) }) { e -> LogUtils.d(e.toString()) }
    }


    /**
     * Callbacks for the caller: the first three supply lifecycle, context and request body, and
     * the last three receive the results.
     */
    interface OnRequestDetailsListener {
        /**
         * Passed to bindLifecycle so the request is tied to the caller's lifecycle.
         */
        fun lifecycle(): LifecycleTransformer<*>

        fun mContext(): Context

        fun requestBody(): RequestBody

        fun onLoadSuccess(t: DetailsBean)

        fun onLoadErr()

        fun onPricesAndBuildList(priceAndBuildList: List<PriceListAndBuildList>)

    }
}
