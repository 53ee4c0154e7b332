/*
 * Shows one photo of a dynamic post per row by loading its URL with Glide into the row's image
 * view.
 */
package com.vallerex.network.child.dynamic.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.DynamicBean;

public class DynamicPicAdapter extends BaseQuickAdapter<DynamicBean.DynamicList.UserDynamics.DynamicPhotos, BaseViewHolder> {


    public DynamicPicAdapter(List<DynamicBean.DynamicList.UserDynamics.DynamicPhotos> data) {
        super(R.layout.child_pic_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DynamicBean.DynamicList.UserDynamics.DynamicPhotos item) {
        // With BaseViewHolder.setGone, true makes the view visible and false hides it. A null or
        // empty URL hides the image instead of loading it, so a row without a picture takes no
        // space.
        if (!TextUtils.isEmpty(item.getUrl())) {
            viewHolder.setGone(R.id.child_pic_img, true);
            Glide.with(mContext).load(item.getUrl()).into((ImageView) viewHolder.getView(R.id.child_pic_img));
        } else {
            viewHolder.setGone(R.id.child_pic_img, false);
        }
    }
}
