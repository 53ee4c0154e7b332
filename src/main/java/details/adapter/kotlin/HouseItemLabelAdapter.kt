/*
 * Shows each label string in a text view. By default the layout's own styling applies; once
 * setItemStyle has been called, every later bind switches the text to 12dp and color_333333.
 */
package details.adapter.kotlin

import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.utils.SizeUtils

/**
 * 房源 标签
 */
class HouseItemLabelAdapter(houseAttributeBeans: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_house_item, houseAttributeBeans) {

    var isBalck: Boolean = false

    /**
     * Only sets the flag; rows already on screen keep their look until rebound, and no method
     * turns it off again.
     */
    fun setItemStyle() {
        isBalck = true
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val mTextView = helper!!.getView<TextView>(R.id.de_adapter_house_item_text)
        mTextView.text = item

        if (isBalck) {
            // dp2px already returns pixels, so the size is passed as COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mContext, 12f).toFloat())
            mTextView.setTextColor(mContext.resources.getColor(R.color.color_333333))
        }
    }
}
