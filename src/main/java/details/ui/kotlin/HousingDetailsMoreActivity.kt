/*
 * Shows a drop-down filter screen for the item whose integer id arrives in the intent extra
 * "detailsMoreId". In init it reads that id, asks HousingDetailsMorePresenter for five popup
 * filter views and a content view, and passes them with the header titles to the layout's
 * DropDownMenu. initData then has the presenter request data. The presenter gets the id, context
 * and Rx lifecycle binding back through IDetailsMoreView.
 */
package details.ui.kotlin

import android.content.Context
import android.os.Bundle
import android.view.View

import com.model_housing_details.R
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

import details.presenter.kotlin.HousingDetailsMorePresenter
import details.view.kotlin.IDetailsMoreView

import lmy.com.utilslib.base.ui.activity.BaseMvpActivity
import lmy.com.utilslib.view.DropDownMenu

class HousingDetailsMoreActivity : BaseMvpActivity<IDetailsMoreView,HousingDetailsMorePresenter>(), IDetailsMoreView{
    /**
     * Returns the field below, which is 0 until init runs or when the extra is absent.
     */
    override fun detailsMoreId(): Int = detailsMoreId
    var detailsMoreId = 0
    override fun onContext(): Context =mContext

    /**
     * Rx streams composed with this transformer are disposed when the activity reaches DESTROY.
     */
    override fun bindLifecycle(): LifecycleTransformer<*>{
        return bindUntilEvent<Any>(ActivityEvent.DESTROY)
    }

    override fun onLoadError() {
        TODO("not implemented") //要求实现操作
    }

    override fun getContentView(): Int {
       return R.layout.de_activity_drop
    }

    /**
     * The id is read first, so any presenter call to detailsMoreId() while the menus are built
     * sees the intent value. The popup views are then kept in the order they are added.
     */
    override fun init(savedInstanceState: Bundle?) {
        // The layout must contain drop_down, because the !! below throws if this cast yields null.
        dropDown = findViewById(R.id.drop_down) as DropDownMenu?
        detailsMoreId = intent.getIntExtra("detailsMoreId", 0)
        //筛选器-单位 UI
        popupViews.add(mPresent.addUnitViewMenu())
        //筛选器-楼栋 UI
        popupViews.add(mPresent.addFloorViewMenu())
        //筛选器-房源状态 UI
        popupViews.add(mPresent.addStatusViewMenu())
        //筛选器-房源类型 UI
        popupViews.add(mPresent.addHousingTypeViewMenu())
        // 筛选器 -其他 UI
        popupViews.add(mPresent.addHousingTypeViewMenu())
        //视图
        dropDown!!.setDropDownMenu(headers.toMutableList(), popupViews, mPresent.addDetailsMoreView())
    }

    override fun initData() {
        mPresent.requestData()
    }

    /**
     * Five titles, the same count as the popup views added in init.
     */
    private val headers = arrayOf("详情","看房","动态","户型","楼栋")

    private val popupViews = ArrayList<View>()
    internal var dropDown: DropDownMenu? = null


    /**
     * Passes this activity as the view, so the presenter calls back through IDetailsMoreView.
     */
    override fun createPresent(): HousingDetailsMorePresenter {
       return HousingDetailsMorePresenter(this)
    }
}
