/*
 * Lists floors by name in a picker and paints the row at the stored position in the highlight
 * colour, all other rows in black.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.kotlin.details.Floor

/**
 * 楼盘详情    选择楼层弹窗列表
 */
class DetailsMoreFloorAdapter(data: List<Floor>?) : BaseQuickAdapter<Floor, BaseViewHolder>(R.layout.de_item_supply_unit_view, data) {

    /**
     * Row index of the highlighted floor; it starts at 0, so the first row is highlighted until a
     * caller sets another index.
     */
    private var position: Int = 0

    /**
     * Only stores the index; a row changes colour the next time it is bound.
     */
    fun initSelectPosition(position: Int) {
        this.position = position
    }

    override fun convert(helper: BaseViewHolder, item: Floor) {
        helper.setText(R.id.supply_unit_title, item.name)

        if (helper.adapterPosition == position) {
            helper.setTextColor(R.id.supply_unit_title, mContext.resources.getColor(R.color.color_d14e33))
        } else {
            helper.setTextColor(R.id.supply_unit_title, mContext.resources.getColor(R.color.v3_black))
        }
    }
}
