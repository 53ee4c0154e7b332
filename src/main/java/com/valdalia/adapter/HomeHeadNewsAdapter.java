/*
 * Builds one view per news item for a scrolling marquee. Each view is inflated from its own layout
 * and filled with a thumbnail, a headline, a summary and a line giving the date and source.
 */
package com.valdalia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.valdalia.R;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.utils.Utils;

/**
 * 描述: 今日头条滚动banner
 */

public class HomeHeadNewsAdapter extends MarqueeFactory<RelativeLayout, HousingHomeBean.NewsBean> {
    private final LayoutInflater inflater;

    public HomeHeadNewsAdapter(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(HousingHomeBean.NewsBean data) {
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.home_item_teday_head, null);
        // The image is decoded at 140 by 84 dp, converted to pixels, and the placeholder drawable
        // shows until it loads.
        Glide.with(mContext).load(data.getPicPath())
                .placeholder(R.drawable.bg_zan).override(Utils.dip2px(140), Utils.dip2px(84)).into((ImageView) mView.findViewById(R.id.ads_id1));
        TextView title = mView.findViewById(R.id.teday_head_title);
        title.setText(data.getHeadline());

        TextView content = mView.findViewById(R.id.teday_head_context);
        content.setText(data.getZhaiyao());

        TextView time = mView.findViewById(R.id.teday_head_time);
        // The date and the source are joined with two spaces and the label 作者：, which means
        // author.
        time.setText(data.getCreateDateFormat() + "  作者：" + data.getResource());
        return mView;
    }
}
