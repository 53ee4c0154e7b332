/*
 * Each string in the list becomes the text of one tag row, set unchanged with no formatting or
 * filtering.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

/**
 * 负责人说    标签的Adapter
 */
class ForespeakLabelAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_item_forespeak_label_adapter, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {

        helper!!.setText(R.id.mTvLabel, item)

    }
}
