/*
 * Drives the "more details" screen for a listing. It builds four filter menus (unit, floor, sale
 * status, housing type) and fills them once the details arrive. The presenter serves as the
 * listener for the RequestDetailsMoreKotlin model and supplies it with context, request parameters
 * and lifecycle through its overrides. Results come back through onRequestSuccess. The four
 * add…ViewMenu methods must run before requestData's result arrives, because the success handler
 * dereferences every menu holder.
 */
package details.presenter.kotlin

import lmy.com.utilslib.utils.SPUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.model_housing_details.R
import com.trello.rxlifecycle2.LifecycleTransformer

import details.model.kotlin.RequestDetailsMoreKotlin
import details.screen.kotlin.DetailsMoreFloorSupply
import details.screen.kotlin.DetailsMoreHousingTypeSupply
import details.screen.kotlin.DetailsMoreStatusSupply
import details.screen.kotlin.DetailsMoreUnitSupply
import details.view.kotlin.IDetailsMoreView

import lmy.com.utilslib.bean.kotlin.details.DetailsMoreBean
import lmy.com.utilslib.mvp.base.presenter.BasePresenter

class HousingDetailsMorePresenter(private val mView: IDetailsMoreView) : BasePresenter<IDetailsMoreView>(), RequestDetailsMoreKotlin.OnRequestDetailsMoreListener {
    /**
     * These four holders stay null until their matching add…ViewMenu method runs. Each later call
     * replaces the previous holder, and only the latest one is refreshed.
     */
    private var detailsMoreUnitSupply: DetailsMoreUnitSupply? = null
    private var detailsMoreStatusSupply: DetailsMoreStatusSupply? = null
    private var detailsMoreHousingType: DetailsMoreHousingTypeSupply? = null
    private var detailsMoreFloorSupply: DetailsMoreFloorSupply? = null
    private val detailsMoreModel: RequestDetailsMoreKotlin = RequestDetailsMoreKotlin(this)
    /**
     * Only starts the fetch; the outcome arrives later in onRequestSuccess or onRequestErr.
     */
    override fun requestData() { //请求更多数据
        detailsMoreModel.getDetilasMoreData()
    }

    override fun onContext(): Context {
        return mView.onContext()
    }

    /**
     * The parameters are the stored account id and token plus the id taken from the view.
     */
    override fun map(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["accountId"] = SPUtils.getAccountId()
        map["id"] = mView.detailsMoreId()
        map["loginToken"] = SPUtils.getLoginToKen()
        return map
    }

    @SuppressLint("InflateParams")
    fun addDetailsMoreView(): View {
        // Inflating with a null root means the layout's own root layout parameters are not applied
        // until the view is added to a parent; SuppressLint silences that warning.
        return LayoutInflater.from(mView.onContext())
                .inflate(R.layout.recycle_swipe_refresh, null)
    }

    //添加单元筛选界面
    fun addUnitViewMenu(): View {
        detailsMoreUnitSupply = DetailsMoreUnitSupply(mView)
        return detailsMoreUnitSupply!!.getSearchUnitView()
    }

    //添加楼层
    fun addFloorViewMenu(): View {
        detailsMoreFloorSupply = DetailsMoreFloorSupply(mView)
        return detailsMoreFloorSupply!!.getSearchView()
    }

    //添加销售状态
    fun addStatusViewMenu(): View {
        detailsMoreStatusSupply = DetailsMoreStatusSupply(mView)
        return detailsMoreStatusSupply!!.getSearchView()
    }

    //添加房屋类型
    fun addHousingTypeViewMenu(): View {
        detailsMoreHousingType = DetailsMoreHousingTypeSupply(mView)
        return detailsMoreHousingType!!.getSearchView()
    }

    /**
     * Request failures are ignored, so the menus simply stay unfilled.
     */
    override fun onRequestErr() {}
    override fun onRequestSuccess(detailsMoreBean: DetailsMoreBean) {
        // If any menu has not been created, the !! throws a NullPointerException at that line, and
        // the menus after it are left unrefreshed.
        detailsMoreUnitSupply!!.refreshUintAdapterData(detailsMoreBean.buildingUnit)
        detailsMoreFloorSupply!!.refreshFloorAdapterData(detailsMoreBean.floor)
        detailsMoreStatusSupply!!.refreshStatusAdapterData(detailsMoreBean.saleStatus)
        detailsMoreHousingType!!.refreshFloorAdapterData(detailsMoreBean.buildingModelType)
    }

    /**
     * Hands the view's lifecycle transformer to the model so the request is tied to the view's
     * lifecycle.
     */
    override fun lifecycle(): LifecycleTransformer<Any> {
        return mView.bindLifecycle()
    }
}
