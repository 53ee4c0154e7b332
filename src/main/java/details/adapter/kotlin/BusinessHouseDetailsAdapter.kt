/*
 * Creates one row per string in the list, but the string itself is never shown; binding only makes
 * each row's bottom divider visible.
 */
package details.adapter.kotlin

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

/**
 * 商业楼盘详情列表
 */
class BusinessHouseDetailsAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_businesshouse_details_item, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val mBottomLine = helper!!.getView<View>(R.id.mBottomLine)
        mBottomLine.visibility = View.VISIBLE
    }
}
