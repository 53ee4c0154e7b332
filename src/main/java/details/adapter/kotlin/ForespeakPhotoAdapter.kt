/*
 * Shows a photo grid in which each string is an image source loaded by Glide, except the marker
 * "publish_add", which turns its cell into the upload tile with a visible caption.
 */
package details.adapter.kotlin

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

/**
 * 负责人说    图片的Adapter
 */
class ForespeakPhotoAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_forespeak_photo, data) {

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val mImgShow = helper!!.getView<ImageView>(R.id.mImgShow)
        val mTvUpLoad = helper.getView<TextView>(R.id.mTvUpLoad)
        // The marker is matched by exact equality, so any other value, including null, takes the
        // Glide branch.
        if (item == "publish_add") {
            mImgShow.setImageResource(R.drawable.shangchuan_icon_gray)
            mTvUpLoad.visibility = View.VISIBLE
        } else {
            Glide.with(mContext)
                    .load(item)
                    .centerCrop()
                    .into(mImgShow)
            // Hides the caption because recycled cells may have been upload tiles before being
            // rebound to a photo.
            mTvUpLoad.visibility = View.GONE
        }
    }
}
