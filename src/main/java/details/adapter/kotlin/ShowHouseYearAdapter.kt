/*
 * A single-choice list: each PersonBean's name is drawn in the blue rounded style when isSelect is
 * true and in the grey style otherwise. resetSelectState moves the selection to a given position.
 */
package details.adapter.kotlin

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.home.PersonBean

/**
 * 带看单 房源年限选择适配器
 */
class ShowHouseYearAdapter(data: MutableList<PersonBean>?) : BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.de_house_year_item, data) {

    /**
     * Keeps the list passed to the constructor; resetSelectState edits its flags in place.
     */
    private var mList: MutableList<PersonBean>? = null

    init {
        this.mList = data
    }

    override fun convert(helper: BaseViewHolder?, item: PersonBean?) {
        val mTextView = helper!!.getView<TextView>(R.id.de_house_year_item_tv)
        mTextView.text = item!!.name
        val select = item.isSelect
        // isSelect is nullable and a null flag throws here, so every item needs it set before
        // binding.
        if (select!!) {
            mTextView.setBackgroundResource(R.drawable.bg_2f71f6_corners_13dp)
            mTextView.setTextColor(mContext.resources.getColor(R.color.v3_white))
        } else {
            mTextView.setBackgroundResource(R.drawable.bg_f9f9f9_corners_13dp)
            mTextView.setTextColor(mContext.resources.getColor(R.color.color_666666))
        }
    }

    /**
     * Clears every flag, sets the one at pos, then redraws all rows. For example, with three items
     * and pos 2 the flags become false, false, true. pos must lie in 0 until size.
     */
    fun resetSelectState(pos: Int) {
        for (i in 0 until mList!!.size) {
            mList!![i].isSelect = false
        }
        mList!![pos].isSelect = true

        notifyDataSetChanged()
    }
}
