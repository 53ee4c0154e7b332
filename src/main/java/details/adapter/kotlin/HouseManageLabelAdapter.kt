/*
 * Binds each label string to the single text view of its row, with no further styling or click
 * handling.
 */
package details.adapter.kotlin

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

/**
 * 房源管理 适配器
 */
class HouseManageLabelAdapter(houseAttributeBeans: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_house_manage_label_item, houseAttributeBeans) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null item sets null text, which a TextView shows as empty.
        val mTextView = helper!!.getView<TextView>(R.id.de_adapter_house_manage_label_item_text)
        mTextView.text = item
    }

}
