/*
 * Creates one row per string from the show-item layout; the item is never read, so rows show only
 * static layout content.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

/**
 * 楼盘详情显示页
 */
class BusinessHouseShowAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_businesshouse_show_item, data)  {
    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}
