/*
 * Builds the middle advertising block from one to four ad entries. initView picks a layout by list
 * size, finds that layout's image slots and hands them to setShowImage. setShowImage loads each
 * entry's picture with Glide into the slot at the same index and attaches a click listener. Slots
 * beyond the list size are passed as null, so setShowImage never asks for an index the list lacks.
 */
package com.valdalia.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;

public class MinAdsType {

    public View initView(Context context, List<HousingHomeBean.MiddleAdsBean> data) {
            View view = null;
            int menisSize =data.size();
            // Only sizes 1 to 4 have a case. An empty list, or one with more than four entries,
            // matches none, and the method returns null, so callers must check the result. A list
            // of 4 uses home_ads_view7 rather than a fourth numbered layout.
            switch (menisSize) {
                case 1:
                    // The view is inflated with no parent, so the root's XML layout params are not
                    // applied until the caller adds the view to a container.
                    view = LayoutInflater.from(context).inflate(R.layout.home_ads_view1, null);
                    ImageView imview1 = (ImageView) view.findViewById(R.id.ads_view1);
                    //设置图片点击
                    setShowImage(context, imview1, null, null, null,data);
                    break;
                case 2:
                    view = LayoutInflater.from(context).inflate(R.layout.home_ads_view2, null);
                    // The imview variables were declared in earlier cases and are only reassigned
                    // here, because all cases of one switch share a single scope.
                    imview1 = (ImageView) view.findViewById(R.id.ads_id1);
                    ImageView imview2 = (ImageView) view.findViewById(R.id.ads_id2);
                    setShowImage(context, imview1, imview2, null,null,data);
                    break;
                case 3:
                    view = LayoutInflater.from(context).inflate(R.layout.home_ads_view3, null);
                    imview1 = (ImageView) view.findViewById(R.id.ads_id1);
                    imview2 = (ImageView) view.findViewById(R.id.ads_id2);
                    ImageView imview3 = (ImageView) view.findViewById(R.id.ads_id3);
                    setShowImage(context, imview1, imview2, imview3, null,data);
                    break;
                case 4:
                    view = LayoutInflater.from(context).inflate(R.layout.home_ads_view7, null);
                    imview1 = (ImageView) view.findViewById(R.id.ads_id1);
                    imview2 = (ImageView) view.findViewById(R.id.ads_id2);
                    imview3 = (ImageView) view.findViewById(R.id.ads_id3);
                    ImageView imview4 = (ImageView) view.findViewById(R.id.ads_id4);
                    setShowImage(context, imview1, imview2, imview3, imview4,data);
                    break;
            }

        return view;
    }

    /**
     * Each non-null slot takes the entry at its position: imview1 reads index 0 and imview4 reads
     * index 3. For example, with three ads imview4 is null, so index 3 is never requested.
     */
    private void setShowImage(Context context, ImageView imview1, ImageView imview2, ImageView imview3, ImageView imview4,List<HousingHomeBean.MiddleAdsBean> data) {
        //处理ad数据中的图片以及点击属性
       if (imview1!=null){
           HousingHomeBean.MiddleAdsBean middleAdsBean = data.get(0);
           Glide.with(context).load(middleAdsBean.getPicPath()).into(imview1);
           imview1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {

               }
           });

       }
       if (imview2!=null){
           HousingHomeBean.MiddleAdsBean middleAdsBean = data.get(1);
           Glide.with(context).load(middleAdsBean.getPicPath()).into(imview2);
           imview2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {

               }
           });

       }
        if (imview3!=null){
            HousingHomeBean.MiddleAdsBean middleAdsBean = data.get(2);
            Glide.with(context).load(middleAdsBean.getPicPath()).into(imview3);
            imview3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
        if (imview4!=null){
            HousingHomeBean.MiddleAdsBean middleAdsBean = data.get(3);
            Glide.with(context).load(middleAdsBean.getPicPath()).into(imview4);
            imview4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
    }

}
