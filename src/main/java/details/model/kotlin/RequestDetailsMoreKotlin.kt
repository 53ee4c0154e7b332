/*
 * Posts the listener's parameter map as JSON to the detail-more endpoint and reports the outcome
 * back through the same listener. The call shows progress in the listener's context and is bound
 * to its lifecycle. Success forwards the parsed bean, and failure calls onRequestErr without the
 * message.
 */
package details.model.kotlin

import android.content.Context

import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleTransformer

import lmy.com.utilslib.bean.kotlin.details.DetailsMoreBean
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api

class RequestDetailsMoreKotlin(private val listener: OnRequestDetailsMoreListener) {

    fun getDetilasMoreData(){
        // The map is serialized when the call is made, so later changes to it do not affect this
        // request.
        val body = Api.postJson(Gson().toJson(listener.map()))
        val map = Api.getDefault().getDetailMore(body)
        HttpUtil.getInstance().builder.create(map).showProgress(true, listener.onContext())
                .bindLifecycle(listener.lifecycle())
                .subscriber(object : ProgressSubscriber<DetailsMoreBean>() {
                    override fun onLoadSuccess(t: DetailsMoreBean) {
                        listener.onRequestSuccess(t)
                    }

                    override fun onLoadError(message: String?) {
                        listener.onRequestErr()
                    }
                })

    }

    interface OnRequestDetailsMoreListener {
        fun lifecycle(): LifecycleTransformer<Any>

        fun onContext(): Context

        fun onRequestSuccess(detailsMoreBean: DetailsMoreBean)

        fun onRequestErr()

        fun map(): MutableMap<String, Any>

    }
}
