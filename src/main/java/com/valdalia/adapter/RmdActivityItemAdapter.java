/*
 * Binds activity items into the home_item_activitys card. It fills in the group name, a bracketed
 * title, the type and content text, and a line with the participant count and remaining time, then
 * loads a picture with Glide using bg_zan as placeholder. DateUtils.timeActivityDate turns the end
 * date into display text, and that same text decides whether the sign view shows.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.rmd.RmdActivityItemBean;
import lmy.com.utilslib.utils.DateUtils;

public class RmdActivityItemAdapter extends BaseQuickAdapter<RmdActivityItemBean,BaseViewHolder> {

    public RmdActivityItemAdapter(@Nullable List<RmdActivityItemBean> data) {
        super(R.layout.home_item_activitys,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RmdActivityItemBean item) {
         holder.setText(R.id.rmd_activity_title,item.getBuildingGroupName());

         holder.setText(R.id.rmd_activity_content,"["+ item.getTitle()+ "]");
         holder.setText(R.id.rmd_activity_pay,item.getType());
         holder.setText(R.id.rmd_acitivy_context,item.getContent());
        String endDate = DateUtils.timeActivityDate(item.getEndDate());
        // Only the exact text 已结束 returned for the end date hides rmd_avtivity_sign; any other
        // result shows it.
        if(endDate.equals("已结束")){
            holder.setGone(R.id.rmd_avtivity_sign,false);
        }else{
            holder.setGone(R.id.rmd_avtivity_sign,true);
        }
         String time = "已有"+item.getJoinNum()+"人参与   剩余时间："+endDate;
         holder.setText(R.id.rmd_activity_look_time,time);
        Glide.with(mContext).load(item.getPicPath())
                .placeholder(R.drawable.bg_zan)
                .into((ImageView) holder.getView(R.id.rmd_activity_image));

    }
}
