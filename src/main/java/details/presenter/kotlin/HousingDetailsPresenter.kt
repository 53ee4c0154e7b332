/*
 * Loads a building's detail record and builds the detail screen from it, and runs the booking,
 * favorite, coupon, and join actions for that building. RequestDetailsKotlin does the fetch and
 * calls back into this presenter for the context, the request body and the lifecycle binding. Its
 * results come back through onLoadSuccess and onPricesAndBuildList. Those callbacks pass flags to
 * the view and insert section views made by HouseDetailsSupply into the view's LinearLayout at
 * fixed positions. The action methods each wrap one Api call in the HttpUtil builder, which is
 * bound to the view's lifecycle and shows a progress dialog. They pass only non-null results on to
 * the view.
 */
package details.presenter.kotlin

import android.content.Context
import android.support.design.widget.TabLayout
import android.util.Log
import android.widget.LinearLayout

import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleTransformer

import details.model.kotlin.RequestDetailsKotlin
import details.presenter.addView.HouseDetailsSupply
import details.screen.AnchorsScreen
import details.view.IDetailsView

import lmy.com.utilslib.app.InitApplication
import lmy.com.utilslib.bean.child.CouponBean
import lmy.com.utilslib.bean.kotlin.details.DetailsBean
import lmy.com.utilslib.bean.kotlin.details.PriceListAndBuildList
import lmy.com.utilslib.mvp.base.presenter.BasePresenter
import lmy.com.utilslib.net.HttpUtil
import lmy.com.utilslib.net.ProgressSubscriber
import lmy.com.utilslib.net.api.Api
import lmy.com.utilslib.utils.SPUtils
import lmy.com.utilslib.view.ObservableScrollView

import okhttp3.RequestBody

/**
 * Implements OnRequestDetailsListener so that the RequestDetailsKotlin created below can read
 * mContext, requestBody and lifecycle from this presenter and report its results back to it.
 */
class HousingDetailsPresenter(var mView: IDetailsView) : BasePresenter<IDetailsView>(), RequestDetailsKotlin.OnRequestDetailsListener {
    private val detailsSupply: HouseDetailsSupply = HouseDetailsSupply(mView)
    private val requestDetails: RequestDetailsKotlin = RequestDetailsKotlin(this)
    /**
     * The layout is read from the view once, during construction, so the view must be able to
     * supply it then. Every later insertion targets this same instance, even if the view would
     * return a different layout afterwards.
     */
    private val linearLayout = mView.linearLayou()

    /**
     * 请求数据
     */
    override fun requestData() {
        // Only starts the fetch. Nothing is returned here; results arrive later through
        // onLoadSuccess or onPricesAndBuildList, or through onLoadErr.
        requestDetails.getDetailsDate()
    }


    override fun mContext(): Context {
        return mView.onContext()
    }

    override fun requestBody(): RequestBody {
        // Sends the stored account id and login token, the detail id from the view, and the
        // coordinates held in InitApplication when this is called. The "app" key is always the
        // string "2".
        val map = HashMap<String, Any>()
        map["accountId"] = SPUtils.getAccountId()
        map["app"] = "2"
        map["id"] = mView.detailsId()
        map["lat"] = InitApplication.currentLat
        map["lng"] = InitApplication.currentLon
        map["loginToken"] = SPUtils.getLoginToKen()
        // 日志中不输出登录令牌
        Log.e("详情请求体", Gson().toJson(map - "loginToken"))
        return Api.postJson(Gson().toJson(map))
    }

    override fun lifecycle(): LifecycleTransformer<*> {
        return mView.bindLifecycle()
    }

    /**
     * Updates the view's state first: cooperation, favorite, shop and booking. It then gives the
     * news count and detail info to the supply, and only after that builds the section views.
     */
    override fun onLoadSuccess(detailsBean: DetailsBean) {
        mView.cooperation(detailsBean.cooperation, detailsBean)
        mView.onFavoriteData(detailsBean.isFavorite)
        mView.onShopData(detailsBean.isShop)
        mView.onBookingData(detailsBean.booking)
        detailsSupply.setNewsNum(detailsBean.newsNum)
        detailsSupply.setWebViewUrl(detailsBean.detailInfo)
        linerAddView(linearLayout, detailsBean)
    }

    override fun onLoadErr() {

    }

        /**
         * 获取到价格和户型列表
         */
    override fun onPricesAndBuildList(priceListAndBuildList: List<PriceListAndBuildList>) {
        // addView at 14 and 15 needs at least 14 and then 15 children already in the layout. These
        // views therefore land after the detail sections only when linerAddView has already filled
        // positions 0 to 13.
        linearLayout.addView(detailsSupply.addBottomViewPagerView(priceListAndBuildList),14)
        linearLayout.addView(detailsSupply.addRecycleVeiw(),15)
    }

    /**
     * 动态add view
     */
    private fun linerAddView(linearLayout: LinearLayout, detailsBean: DetailsBean) {
        // Each index matches the insertion order, so every call appends to the end as the layout
        // grows. If the layout starts empty, the banner ends up first and the review section last.
        linearLayout.addView(detailsSupply.addBannerView(detailsBean.buildingInfo),0)
        linearLayout.addView(detailsSupply.addIntroductionView(detailsBean.buildTypeList),1)
        linearLayout.addView(detailsSupply.addTimeView(),2)
        linearLayout.addView(detailsSupply.addMoreClickView(),3)
        linearLayout.addView(detailsSupply.addNoticeView(),4)
        linearLayout.addView(detailsSupply.addCouponView(detailsBean.coupon),5)
        linearLayout.addView(detailsSupply.addDtView(detailsBean.activity),6)
        linearLayout.addView(detailsSupply.addLookHouseView(),7)
        linearLayout.addView(detailsSupply.addDynamicView(detailsBean.buildingNews),8)
        linearLayout.addView(detailsSupply.addAllHouseType(detailsBean.buildingModelType, detailsBean.buildingModelTypeSize),9)
        linearLayout.addView(detailsSupply.addFloorInfo(),10)
        linearLayout.addView(detailsSupply.addMapNearby(),11)
        // When the view reports isHiddenPlan() as true, no view is added at index 12, so the
        // review section is requested at 13 right after the map section.
        if (!mView.isHiddenPlan())
             linearLayout.addView(detailsSupply.addEstateCommission(detailsBean),12)
        linearLayout.addView(detailsSupply.addReviewView(detailsBean.buildScore),13)
    }


    /**
     * 锚点滑动，顶部tab 初始化
     *
     * @param titleHeight
     * @param deScroll
     * @param deTabLayout
     */
    fun initTabLayout(titleHeight: Int, deScroll: ObservableScrollView, deTabLayout: TabLayout) {

        // The tab anchors are built from the supply's viewList as it stands when this is called.
        // Scroll changes reach the title only through the alpha value that is forwarded to
        // mView.titleAlphaValue.
        AnchorsScreen(deScroll, deTabLayout, detailsSupply.viewList, titleHeight)
                .setOnAcjorsScreenListener(object : AnchorsScreen.OnAcjorsScreenListener {
                    override fun setTitleAlpha(alphaValue: Int) {
                        mView.titleAlphaValue(alphaValue)
                    }
                })
    }


    /**
     * 预约
     */
    fun requstBookingData( body:RequestBody) {
        // The caller builds the request body. This method only sends it and reports success to the
        // view.
        val buildingBook = Api.getDefault().bookingBuilding(body)
        HttpUtil.getInstance().builder.create(buildingBook)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any>() {
                    override fun onLoadSuccess(`object`: Any?) {
                        // A null payload counts as no result, so onBookedSuc fires only when the
                        // server returns a non-null object.
                        if (`object` != null) {
                            mView.onBookedSuc()
                        }
                    }

                    override fun onLoadError(message: String) {

                    }
                })
    }

    /**
     * 楼盘收藏
     */
    fun requestCollect(body: RequestBody) {
        val buildGroupFavorite = Api.getDefault().buildGroupFavorite(body)
        HttpUtil.getInstance().builder.create(buildGroupFavorite)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any>() {

                    override fun onLoadSuccess(`object`: Any?) {
                        if (`object` != null) {
                            // The raw response object goes to the view unchanged. How to read the
                            // favorite state from it is left to onFavoriteSuc.
                            mView.onFavoriteSuc(`object`)
                        }
                    }

                    override fun onLoadError(message: String) {

                    }
                })

    }

    /**
     * 楼盘详情优惠券列表
     */
    fun requestCouponList( body: RequestBody ) {
        val couponList = Api.getDefault().getCouponList(body)
        HttpUtil.getInstance().builder.create(couponList)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<List<CouponBean>>() {

                    // The list goes to the view as received, so an empty list still reaches
                    // onCouponSuc. Only a null list is dropped.
                    override fun onLoadSuccess(t: List<CouponBean>?) {
                        if (t != null) {
                            mView.onCouponSuc(t)
                        }
                    }

                    override fun onLoadError(message: String) {

                    }
                })
    }

    /**
     * 领取优惠券
     */
    fun requestCoupon( body :RequestBody,  pos :Int ) {
        // pos is not sent to the server. It is kept in the callback's closure and returned with
        // the result, so the view knows which coupon entry was claimed.
        val coupon = Api.getDefault().getCoupon(body)
        HttpUtil.getInstance().builder.create(coupon)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any>() {

                    override fun onLoadSuccess(`object`: Any?) {
                        if (`object` != null) {
                            mView.onGetCouponSuc(`object`, pos)
                        }
                    }

                    override fun onLoadError(message: String) {

                    }
                })
    }

    /**
     * 加盟楼盘
     */
    fun requestJoinStore( body:RequestBody,  shop :Boolean ) {
        val buildJoinStore = Api.getDefault().buildJoinStore(body)
        HttpUtil.getInstance().builder.create(buildJoinStore)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(object : ProgressSubscriber<Any>() {
                    override fun onLoadSuccess(`object`: Any?) {
                        if (`object` != null) {
                            // Like the other actions, the response object goes straight to
                            // onJoinStore when it is non-null.
                            mView.onJoinStore(`object`)
                        }
                    }

                    override fun onLoadError(message: String) {

                    }
                })
    }
}
