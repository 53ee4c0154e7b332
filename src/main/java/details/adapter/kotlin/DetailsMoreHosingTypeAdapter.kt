/*
 * Fills each house-type row with its name, area in ㎡, starting price in 万元, title and remaining
 * unit count, and shows a checkbox only on the row at the stored selection index.
 */
package details.adapter.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.kotlin.details.BuildingModelTypeMore

/**
 * 楼盘详情 户型弹窗列表
 */
class DetailsMoreHosingTypeAdapter(data: List<BuildingModelTypeMore>?) : BaseQuickAdapter<BuildingModelTypeMore, BaseViewHolder>(R.layout.de_item_supply_housing_type, data) {


    /**
     * Index of the row whose checkbox is shown; it starts at 0, the first row.
     */
    private var position: Int = 0


    fun initSelectPosition(position: Int) {
        this.position = position
    }

    override fun convert(helper: BaseViewHolder, item: BuildingModelTypeMore) {
        // Labels are built by concatenation, e.g. area 89.5 gives "89.5㎡" and roomNum 3 gives
        // "剩余3套".
        helper.setText(R.id.housing_type_sp, item.modelTypeName)
                .setText(R.id.housing_type_zize, item.area.toString() + "㎡")
                .setText(R.id.housing_type_st_pice, item.price.toString() + "万元起")
                .setText(R.id.housing_type_shops, item.title)
                .setText(R.id.de_type_room_num, "剩余" + item.roomNum + "套")
        // setGone with true makes the checkbox visible and with false removes it from the layout,
        // so only the matching row shows it.
        if (helper.adapterPosition == position) {
            helper.setGone(R.id.de_checkbox,true)
        } else {
            helper.setGone(R.id.de_checkbox,false)
        }
    }
}
