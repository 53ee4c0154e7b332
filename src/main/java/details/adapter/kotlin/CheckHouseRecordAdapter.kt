/*
 * Produces one record row per entry; nothing is bound, so the strings only set how many rows
 * appear.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

/**
 * 查房记录
 */
class CheckHouseRecordAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_check_house_record, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}
