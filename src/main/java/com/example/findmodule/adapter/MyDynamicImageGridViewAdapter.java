/*
 * Feeds a grid with one cell per photo of a post. getCount and getItem read the photo list handed
 * to the constructor, and getView reuses a recycled cell when given one, then loads that photo's
 * url into the cell with Glide, center-cropped and rounded.
 */
package com.example.findmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.findmodule.R;

import java.util.List;

import lmy.com.utilslib.bean.find.MyDynamicBean;
import lmy.com.utilslib.utils.GlideRoundTransform;

/**
 * Missing from the first commit; written from its caller (MyDynamicRecycleViewAdapter).
 * Picture grid of one of my posts with three or more pictures: one cell a picture, in list order.
 */
public class MyDynamicImageGridViewAdapter extends BaseAdapter {

    /**
     * The caller's list, kept as passed rather than copied; getCount and getItem read it directly
     * each time.
     */
    private final List<MyDynamicBean.ContentBean.DynamicPhotosBean> photos;
    private final Context context;

    public MyDynamicImageGridViewAdapter(List<MyDynamicBean.ContentBean.DynamicPhotosBean> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public MyDynamicBean.ContentBean.DynamicPhotosBean getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the photos carry no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing cell is inflated, but the image is loaded again either way, because a
        // recycled cell still shows the photo of its earlier position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.find_item_grid_image, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.find_grid_image_iv);
        // CenterCrop fills the cell first, then GlideRoundTransform rounds the cropped picture.
        Glide.with(context).load(getItem(position).url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(imageView);
        return convertView;
    }
}
