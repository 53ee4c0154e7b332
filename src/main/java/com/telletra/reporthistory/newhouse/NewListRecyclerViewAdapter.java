/*
 * Fills one report row from each RecordListBean: building name, user name, sex icon, report time,
 * appointment date, visit type, round avatar, visitor count and status text. convert runs each
 * time a row is bound, so every view is set on each call. The empty and hidden cases are set too,
 * overwriting values left from a recycled row.
 */
package com.telletra.reporthistory.newhouse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telletra.reporthistory.R;

import java.util.List;

import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class NewListRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecordListBean> {

    public NewListRecyclerViewAdapter(Context mContext, List<RecordListBean> mData) {
        super(mContext, R.layout.item_report_recycleview, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordListBean item) {
        holder.setText(R.id.report_record_record_building_name, item.getContent())
                .setText(R.id.report_record_record_name, item.getUserName());

        ImageView ivSex = (ImageView) holder.getView(R.id.ivsex);
        // Sex 1 shows the male icon, and any other value shows the female icon. A null sex also
        // shows the female icon.
        if(item.getSex() != null && item.getSex().intValue() == 1){
            ivSex.setImageResource(R.drawable.nan);
        }else{
            ivSex.setImageResource(R.drawable.nv);
        }
        // reportTime must hold a whole number. Long.parseLong throws NumberFormatException on null
        // or non-numeric text, and convert does not catch it.
        holder.setText(R.id.report_record_record_time, DateUtils.timeToDateFolat(Long.parseLong(item.getReportTime())));
        holder.setText(R.id.report_record_visiting_time, item.getAppointmentDate());
        // The visit type label is hidden when the value is null. Otherwise it is made visible
        // again, since the reused row may have been hidden for an earlier item.
        if(item.getVisitType() == null){
            holder.getView(R.id.tvVisitType).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tvVisitType).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvVisitType,item.getVisitType());
        }

        // The avatar is center-cropped to fill the view first, then the circle transform rounds
        // the cropped result.
        Glide.with(mContext)
                .load(item.getAvatar()) //链接
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideCircleTransform(mContext)})  //圆形转换配置
                .into((ImageView) holder.getView(R.id.iv));
        // The count gets the 人 suffix appended, e.g. 3 becomes "3人". A null count sets empty text
        // rather than leaving an older value.
        if(item.getVisitorNum() != null){
            holder.setText(R.id.report_record_visiting_number, item.getVisitorNum()+"人");
        }else {
            holder.setText(R.id.report_record_visiting_number, "");
        }

        holder.setText(R.id.report_record_visiting_status, item.getStatus());
    }
}
