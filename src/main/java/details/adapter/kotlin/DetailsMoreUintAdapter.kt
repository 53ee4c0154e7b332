/*
 * Lists building units by name in a picker, giving the row at the stored position the highlight
 * colour and every other row black text.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.kotlin.details.BuildingUnit

/**
 * 楼盘详情    选择单元弹窗列表
 */
class DetailsMoreUintAdapter(data: List<BuildingUnit>?) : BaseQuickAdapter<BuildingUnit, BaseViewHolder>(R.layout.de_item_supply_unit_view, data) {

    /**
     * Index of the highlighted unit row; it starts at 0, so the first unit is highlighted by
     * default.
     */
    private var position: Int = 0

    /**
     * Only stores the index; a row is recoloured when it is next bound.
     */
    fun initSelectPosition(position: Int) {
        this.position = position
    }

    override fun convert(helper: BaseViewHolder, item: BuildingUnit) {
        helper.setText(R.id.supply_unit_title, item.unitName)

        // Both branches set a colour, so a recycled row never keeps the highlight from its
        // previous item.
        if (helper.adapterPosition == position) {
            helper.setTextColor(R.id.supply_unit_title, mContext.resources.getColor(R.color.color_d14e33))
        } else {
            helper.setTextColor(R.id.supply_unit_title, mContext.resources.getColor(R.color.v3_black))
        }
    }
}
