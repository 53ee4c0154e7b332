/*
 * Inflates one nearby-facilities row per list string; convert sets nothing, so every row shows its
 * layout exactly as defined.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

/**
 * 楼盘详情    周边的Adapter
 */
class BusinessHouseDetailsNearAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_businesshouse_details_near_item, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}
