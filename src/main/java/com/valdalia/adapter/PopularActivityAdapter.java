/*
 * Feeds an endless carousel of activity images. The item count is reported as Integer.MAX_VALUE
 * and each position wraps onto the real list by modulo, so scrolling never reaches an end. Binding
 * loads the image with Glide and attaches a click handler, which passes the raw position, the
 * image path and the activity id to an optional listener.
 */
package com.valdalia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.utils.Utils;

/**
 * 描述: 首页热门活动立场轮播适配器
 */

public class PopularActivityAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and must hold at least one item, because an empty list makes the modulo
     * divide by zero.
     */
    private final List<HousingHomeBean.ActivityListBean> hotActivityBeans;
    private final Context mContext;

    public PopularActivityAdapter(Context context, List<HousingHomeBean.ActivityListBean> hotActivityBeans) {
        this.hotActivityBeans = hotActivityBeans;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated without a parent, so the root's layout params from the item layout
        // are not applied.
        @SuppressLint("InflateParams") View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_popular_act, null);
        return new MyViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Example: with 3 activities, position 7 maps to index 7 % 3 = 1.
        final HousingHomeBean.ActivityListBean hotActivityBean = hotActivityBeans.get(position % hotActivityBeans.size());
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity context = (Activity) mContext;
        // The image loads only on the main thread; a bind on any other thread leaves the view's
        // image unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.with(context)
                    .load(hotActivityBean.getPicPath())
                    .placeholder(R.drawable.bg_zan)
                    .override(Utils.dip2px(200),
                            Utils.dip2px(120))
                    .dontAnimate()
                    .into(myHolder.popular);
        }
        myHolder.popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the unwrapped position, which can be far larger than the list
                // size.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(holder.itemView, position, hotActivityBean.getPicPath(), hotActivityBean.getId());
            }
        });
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        //将数量设置为最大值
        return Integer.MAX_VALUE;
    }

    /**
     * item的点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * item的点击事件
         *
         * @param itemView   点击的view
         * @param position   广告在轮播图中的位置
         * @param imgUrl     网络图片路径
         * @param activityId 活动的ID
         */
        void onClick(View itemView, int position, String imgUrl, int activityId);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView popular;

        MyViewHolder(View view) {
            super(view);
            popular = view.findViewById(R.id.popular_image);
        }
    }
}
