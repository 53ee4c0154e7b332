/*
 * Binds headline items into the home_item_teday_head card, which holds a one-picture block and a
 * three-picture block; whether the third picture path is null picks the block. Each picture is
 * center-cropped and then passed through GlideRoundTransform. Headline and source text are written
 * to the views of both blocks on every bind, so whichever block shows has its text. The
 * share-count step runs last and overrides the share views' visibility set earlier.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.utils.GlideRoundTransform;

public class RmdHeadItemAdapter extends BaseQuickAdapter<RmdHeadItemBean,BaseViewHolder> {

    public RmdHeadItemAdapter(@Nullable List<RmdHeadItemBean> data) {
        super(R.layout.home_item_teday_head,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RmdHeadItemBean item) {
         // Only picPath3 is checked. A null third path uses ll1 with the first picture alone,
         // while any non-null value loads picPath, picPath2 and picPath3 into ll2.
         if(null==item.getPicPath3()){
             holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
             holder.getView(R.id.ll2).setVisibility(View.GONE);
             holder.getView(R.id.tvsharenums).setVisibility(View.GONE);
             Glide.with(mContext).load(item.getPicPath())
                     .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)})
                     .into((ImageView) holder.getView(R.id.ads_id1));
         }else{
             holder.getView(R.id.ll1).setVisibility(View.GONE);
             holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
             holder.getView(R.id.tvsharenums).setVisibility(View.VISIBLE);
             Glide.with(mContext).load(item.getPicPath())
                     .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)})
                     .into((ImageView) holder.getView(R.id.ads_id11));

             Glide.with(mContext).load(item.getPicPath2())
                     .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)})
                     .into((ImageView) holder.getView(R.id.ads_id22));

             Glide.with(mContext).load(item.getPicPath3())
                     .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)})
                     .into((ImageView) holder.getView(R.id.ads_id33));
         }

         holder.setText(R.id.teday_head_title,item.getHeadline());
         holder.setText(R.id.teday_head_title2,item.getHeadline());
         holder.setText(R.id.teday_head_time,item.getResource()+" | "+item.getReadNum()+"阅读");
         holder.setText(R.id.teday_head_time2,item.getResource()+" | "+item.getReadNum()+"阅读");
        // With zero shares, both share views end up GONE. Otherwise tvsharenums2 shows, and
        // tvsharenums shows only when ll1 is visible; for example, a single-picture item with 5
        // shares shows tvsharenums as 5分享.
        if(item.getShareNum().intValue() == 0){
            holder.getView(R.id.tvsharenums).setVisibility(View.GONE);
            holder.getView(R.id.tvsharenums2).setVisibility(View.GONE);
        }else{
            if(holder.getView(R.id.ll1).getVisibility() == View.VISIBLE){
                holder.getView(R.id.tvsharenums).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tvsharenums).setVisibility(View.GONE);
            }
            holder.getView(R.id.tvsharenums2).setVisibility(View.VISIBLE);
             holder.setText(R.id.tvsharenums,item.getShareNum()+"分享");
             holder.setText(R.id.tvsharenums2,item.getShareNum()+"分享");
        }
    }
}
