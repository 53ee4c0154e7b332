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

import lmy.com.utilslib.bean.FindFragmentDataBean;
import lmy.com.utilslib.utils.GlideRoundTransform;

/**
 * Missing from the first commit; written from its caller (FindDataRecycleViewAdapter).
 * Picture grid of a find-feed post with three or more pictures: one cell a picture, in list order,
 * so a cell's position is the picture's index (the caller's item click opens the viewer there).
 */
public class FindImageGridViewAdapter extends BaseAdapter {

    private final List<FindFragmentDataBean.ContentBean.DynamicPhotosBean> photos;
    private final Context context;

    public FindImageGridViewAdapter(List<FindFragmentDataBean.ContentBean.DynamicPhotosBean> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public FindFragmentDataBean.ContentBean.DynamicPhotosBean getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.find_item_grid_image, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.find_grid_image_iv);
        Glide.with(context).load(getItem(position).url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(imageView);
        return convertView;
    }
}
