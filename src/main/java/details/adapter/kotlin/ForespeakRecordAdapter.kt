/*
 * Draws a vertical timeline of log entries, each row showing the entry's content and formatted
 * time. The first row is marked as the start with a blue dot and no line above it. A details link
 * appears only on the current account's own entries with status 5, and clicks on it are passed to
 * the adapter's child-click listener.
 */
package details.adapter.kotlin

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

import lmy.com.utilslib.bean.ForespeakDetail
import lmy.com.utilslib.utils.SPUtils
import lmy.com.utilslib.utils.TimeUtils

/**
 * 负责人说    报备记录的Adapter
 */
class ForespeakRecordAdapter(data: List<ForespeakDetail.LogList>?, private var index: Int
) : BaseQuickAdapter<ForespeakDetail.LogList, BaseViewHolder>(R.layout.de_item_forespeak_record_adapter, data) {

    override fun convert(helper: BaseViewHolder?, item: ForespeakDetail.LogList?) {
        val mViewLineTop = helper!!.getView<View>(R.id.mViewLineTop)
        val mViewDot = helper.getView<View>(R.id.mViewDot)
        helper.getView<View>(R.id.mViewLineBottom)
        val mTvState = helper.getView<TextView>(R.id.mTvState)
        val mTvTime = helper.getView<TextView>(R.id.mTvTime)
        val mTvCheckDetails = helper.getView<TextView>(R.id.mTvCheckDetails)

        mTvState.text = item!!.content
        // createDate is divided by 1000 before formatting, so a millisecond value such as
        // 1500000000123 becomes the seconds string "1500000000".
        mTvTime.text = TimeUtils.timeStamp2Date((item.createDate / 1000).toString() + "", TimeUtils.getTIME_STYLE_Y_M_D_H_M())

        if (helper.adapterPosition == 0) {
            mViewLineTop.visibility = View.INVISIBLE
            mViewDot.setBackgroundResource(R.drawable.de_bg_dot_blue)
        } else {
            mViewLineTop.visibility = View.VISIBLE
            mViewDot.setBackgroundResource(R.drawable.de_bg_dot_gray)
        }
        // Both account ids are compared as strings; INVISIBLE rather than GONE keeps the link's
        // space in the row.
        if (item.status == 5 && item.accountId.toString() + "" == SPUtils.getAccountId()) {
            mTvCheckDetails.visibility = View.VISIBLE
        } else {
            mTvCheckDetails.visibility = View.INVISIBLE
        }
        helper.addOnClickListener(R.id.mTvCheckDetails)
    }
}
