/*
 * Binds each string as the text of one label row, and once setItemStyle has been called every row
 * bound afterwards switches to a 12dp, dark-grey text style.
 */
package details.adapter

import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.utils.SizeUtils

/**
 * 楼盘详情    工具类的Adapter
 */
class HouseItemLabelAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_item_house_details, data) {

    /**
     * Set only by setItemStyle and never cleared; while false the label keeps the size and colour
     * from its layout.
     */
    var isBalck = false

    fun setItemStyle() {
        isBalck = true
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val mText = helper!!.getView<TextView>(R.id.de_adapter_house_item_text)

        mText.text = item

        if (isBalck) {
            // dp2px returns pixels, so the size is applied in pixel units.
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(mContext, 12f).toFloat())
            mText.setTextColor(mContext.resources.getColor(R.color.color_333333))
        }
    }
}
