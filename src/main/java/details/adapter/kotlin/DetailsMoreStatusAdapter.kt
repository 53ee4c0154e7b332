/*
 * Lists sale statuses by name in a picker, giving the row at the stored position the highlight
 * colour and every other row black text.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.kotlin.details.SaleStatus

/**
 * 楼盘详情    销售状态弹窗列表
 */
class DetailsMoreStatusAdapter(data: List<SaleStatus>?) : BaseQuickAdapter<SaleStatus, BaseViewHolder>(R.layout.de_item_supply_unit_view, data) {

    /**
     * Index of the highlighted status row; it starts at 0, so the first row is highlighted by
     * default.
     */
    private var position: Int = 0

    /**
     * Only stores the index; the colours change when rows are next bound.
     */
    fun initSelectPosition(position: Int) {
        this.position = position
    }

    override fun convert(helper: BaseViewHolder, item: SaleStatus) {
        helper.setText(R.id.supply_unit_title, item.name)

        // A row is highlighted when its adapter position equals the stored index, e.g. index 2
        // highlights the third row.
        if (helper.adapterPosition == position) {
            helper.setTextColor(R.id.supply_unit_title, mContext.resources.getColor(R.color.color_d14e33))
        } else {
            helper.setTextColor(R.id.supply_unit_title, mContext.resources.getColor(R.color.v3_black))
        }
    }
}
