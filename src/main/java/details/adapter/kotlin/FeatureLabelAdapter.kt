/*
 * Shows each feature label's name and colours it by its selection flag: selected labels get the
 * highlight text and background pair, all others the grey pair.
 */
package details.adapter.kotlin

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.home.PersonBean

/**
 * 楼盘详情    特色标签的Adapter
 */

class FeatureLabelAdapter(data: List<PersonBean>?) : BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.de_item_feature_label_adapter, data) {

    override fun convert(helper: BaseViewHolder?, item: PersonBean?) {

        val mTvText = helper!!.getView<TextView>(R.id.de_item_feature_label_tv)
        mTvText.text = item!!.name

        // isSelect is nullable and forced non-null here, so every item must have the flag set
        // before it is bound or binding throws.
        if (item.isSelect!!) {
            mTvText.setTextColor(mContext.resources.getColor(R.color.color_e0eafe))
            mTvText.setBackgroundColor(mContext.resources.getColor(R.color.color_2f71f6))

        } else {
            // Resetting both colours here keeps a recycled view from keeping the selected style.
            mTvText.setTextColor(mContext.resources.getColor(R.color.color_666666))
            mTvText.setBackgroundColor(mContext.resources.getColor(R.color.color_f9f9f9))

        }

    }
}
