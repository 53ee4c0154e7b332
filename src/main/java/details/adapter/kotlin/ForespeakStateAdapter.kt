/*
 * Renders a list of state labels as a step track: each row shows the label, a circle image and a
 * connecting line on either side. convert hides the outer line of the first and last rows. It then
 * gives reached steps filled lines, blue text and the selected circle, and gives the rest stroke
 * lines, grey text and the plain circle. Which rows count as reached depends only on the index
 * passed to the constructor, which is held in mIndex and read on every bind.
 */
package details.adapter.kotlin

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

class ForespeakStateAdapter(data: MutableList<String>?, index:Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_forespeak_state_adapter, data) {

    /**
     * Only the constructor assigns this, so showing a different state needs a new adapter
     * instance.
     */
    private var mIndex: Int = index

    /**
     * BaseQuickAdapter calls this once per bound row; helper must be non-null because of the !!
     * below.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val mTvState = helper!!.getView<TextView>(R.id.mTvState)
        val mLineLeft = helper.getView<View>(R.id.mLineLeft)
        val mRightLeft = helper.getView<View>(R.id.mRightLeft)
        val mCriceImage = helper.getView<ImageView>(R.id.mCriceImage)

        mTvState.text = item

        // The first row has no predecessor, so its left line is hidden. The last row, checked
        // against the size of the adapter's current list, hides its right line. With a single row
        // only the first-row branch applies.
        if (helper.adapterPosition == 0) {
            mLineLeft.visibility = View.INVISIBLE
        } else if (helper.adapterPosition == data.size - 1) {
            mRightLeft.visibility = View.INVISIBLE
        } else {
            // Middle rows set both lines visible explicitly, since a recycled view may have been
            // bound earlier as an end row with one line hidden.
            mLineLeft.visibility = View.VISIBLE
            mRightLeft.visibility = View.VISIBLE
        }

        // Steps up to the one reached by the current state index are highlighted
        when (mIndex) {
            // Indexes 0 and 1 highlight only the first row; e.g. with five labels and mIndex 1,
            // row 0 is blue and rows 1 to 4 are grey.
            0 -> if (helper.adapterPosition == 0) {
                mLineLeft.setBackgroundResource(R.drawable.de_line_soild)
                mRightLeft.setBackgroundResource(R.drawable.de_line_soild)
                mTvState.setTextColor(mContext.resources.getColor(R.color.color_2f71f6))
                mCriceImage.setImageResource(R.drawable.watch_yuan_sel)
            } else {
                mLineLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mRightLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mTvState.setTextColor(mContext.resources.getColor(R.color.v3_hui))
                mCriceImage.setImageResource(R.drawable.watch_yuan_snol)
            }

            1 -> if (helper.adapterPosition == 0) {
                mLineLeft.setBackgroundResource(R.drawable.de_line_soild)
                mRightLeft.setBackgroundResource(R.drawable.de_line_soild)
                mTvState.setTextColor(mContext.resources.getColor(R.color.color_2f71f6))
                mCriceImage.setImageResource(R.drawable.watch_yuan_sel)
            } else {
                mLineLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mRightLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mTvState.setTextColor(mContext.resources.getColor(R.color.v3_hui))
                mCriceImage.setImageResource(R.drawable.watch_yuan_snol)
            }

            // Indexes 2 and 3 highlight no row at all, so every row gets the unreached stroke
            // style.
            2, 3 -> {
                mLineLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mRightLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mTvState.setTextColor(mContext.resources.getColor(R.color.v3_hui))
                mCriceImage.setImageResource(R.drawable.watch_yuan_snol)
            }

            // For 4, 5 and 6 the reached rows are positions 0 up to mIndex minus 3, so mIndex 4
            // highlights rows 0 and 1.
            4 -> if (helper.adapterPosition <= 1) {
                mLineLeft.setBackgroundResource(R.drawable.de_line_soild)
                mRightLeft.setBackgroundResource(R.drawable.de_line_soild)
                mTvState.setTextColor(mContext.resources.getColor(R.color.color_2f71f6))
                mCriceImage.setImageResource(R.drawable.watch_yuan_sel)
            } else {
                mLineLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mRightLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mTvState.setTextColor(mContext.resources.getColor(R.color.v3_hui))
                mCriceImage.setImageResource(R.drawable.watch_yuan_snol)
            }

            // mIndex 5 highlights rows 0 to 2, one more than for 4.
            5 -> if (helper.adapterPosition <= 2) {
                mLineLeft.setBackgroundResource(R.drawable.de_line_soild)
                mRightLeft.setBackgroundResource(R.drawable.de_line_soild)
                mTvState.setTextColor(mContext.resources.getColor(R.color.color_2f71f6))
                mCriceImage.setImageResource(R.drawable.watch_yuan_sel)
            } else {
                mLineLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mRightLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mTvState.setTextColor(mContext.resources.getColor(R.color.v3_hui))
                mCriceImage.setImageResource(R.drawable.watch_yuan_snol)
            }

            // mIndex 6 highlights rows 0 to 3.
            6 -> if (helper.adapterPosition <= 3) {
                mLineLeft.setBackgroundResource(R.drawable.de_line_soild)
                mRightLeft.setBackgroundResource(R.drawable.de_line_soild)
                mTvState.setTextColor(mContext.resources.getColor(R.color.color_2f71f6))
                mCriceImage.setImageResource(R.drawable.watch_yuan_sel)
            } else {
                mLineLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mRightLeft.setBackgroundResource(R.drawable.de_line_stroke)
                mTvState.setTextColor(mContext.resources.getColor(R.color.v3_hui))
                mCriceImage.setImageResource(R.drawable.watch_yuan_snol)
            }

            else ->
                if (mIndex > helper.adapterPosition) {
                    // Any other index, including values above 6 and negatives, highlights rows at
                    // positions below mIndex: 7 highlights rows 0 to 6, while a negative index
                    // leaves every row grey.
                    mLineLeft.setBackgroundResource(R.drawable.de_line_soild)
                    mRightLeft.setBackgroundResource(R.drawable.de_line_soild)
                    mTvState.setTextColor(mContext.resources.getColor(R.color.color_2f71f6))
                    mCriceImage.setImageResource(R.drawable.watch_yuan_sel)
                } else {
                    // Rows at or past mIndex keep the unreached style.
                    mLineLeft.setBackgroundResource(R.drawable.de_line_stroke)
                    mRightLeft.setBackgroundResource(R.drawable.de_line_stroke)
                    mTvState.setTextColor(mContext.resources.getColor(R.color.v3_hui))
                    mCriceImage.setImageResource(R.drawable.watch_yuan_snol)

                }
        }
    }
}
