/*
 * Inflates the intention item layout for each string but binds nothing, so every row looks the
 * same whatever its item.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

class IntentionListAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_item_adapter_intention, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {

    }
}
