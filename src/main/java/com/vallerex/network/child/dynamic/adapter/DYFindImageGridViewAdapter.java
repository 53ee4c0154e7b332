package com.vallerex.network.child.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.utils.GlideRoundTransform;

/**
 * Missing from the first commit; written from its caller, HouseDynamicRecycleViewAdapter.
 * Picture grid of a dynamic with three or more photos: one center-cropped, rounded picture per
 * cell, in the order of the list. Taps are handled by the grid's own item click listener, whose
 * position is the index in this list.
 */
public class DYFindImageGridViewAdapter extends BaseAdapter {

    private final List<DynamicBean.DynamicList.UserDynamics.DynamicPhotos> dynamicPhotos;
    private final Context mContext;

    public DYFindImageGridViewAdapter(List<DynamicBean.DynamicList.UserDynamics.DynamicPhotos> dynamicPhotos, Context mContext) {
        this.dynamicPhotos = dynamicPhotos;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return dynamicPhotos == null ? 0 : dynamicPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        return dynamicPhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.child_pic_layout, null);
            imageView = (ImageView) convertView.findViewById(R.id.child_pic_img);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        // Loaded on every call, since a recycled cell still shows the picture it had before.
        Glide.with(mContext)
                .load(dynamicPhotos.get(position).getUrl())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into(imageView);
        return convertView;
    }
}
