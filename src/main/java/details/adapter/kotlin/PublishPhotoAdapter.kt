/*
 * Shows picked photos plus an add slot. The item "publish_add" marks the slot, and any other
 * string is loaded through Glide as a centre-cropped image. Delete taps reach the host through the
 * adapter's child click listener.
 */
package details.adapter.kotlin

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.model_housing_details.R

class PublishPhotoAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.de_adapter_publish_photo_item, data) {

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val mImgShow = helper!!.getView<ImageView>(R.id.mImgShow)
        val mImgDelete = helper.getView<ImageView>(R.id.mImgDelete)

        if (item == "publish_add") {
            mImgShow.setImageResource(R.drawable.circle_add_pic)
            mImgDelete.visibility = View.GONE
        } else {
            Glide.with(mContext).load(item).centerCrop().into(mImgShow)
            mImgDelete.visibility = View.VISIBLE
        }
        // This is registered on every row, the add slot included, where the delete icon is GONE.
        helper.addOnClickListener(R.id.mImgDelete)

    }
}
