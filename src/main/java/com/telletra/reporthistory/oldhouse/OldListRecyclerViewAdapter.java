/*
 * Fills each row of item_report_recycleview from a RecordListBean. A row shows content and user
 * name, a sex icon, a formatted report time, the appointment date, visit type, a circular avatar,
 * visitor count and status text. Optional fields are set to a default, empty text or hidden when
 * null, so a recycled row does not keep the previous record's value for them.
 */
package com.telletra.reporthistory.oldhouse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telletra.reporthistory.R;

import java.util.List;

import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class OldListRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecordListBean> {

    /**
     * The list passed in is the fragment's shared allList, so in-place changes to it are what the
     * adapter binds.
     */
    public OldListRecyclerViewAdapter(Context context, List<RecordListBean> listData) {
        super(context, R.layout.item_report_recycleview, listData);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordListBean houseEntity) {
        holder.setText(R.id.report_record_record_building_name, houseEntity.getContent())
                .setText(R.id.report_record_record_name, houseEntity.getUserName());
        ImageView ivSex = ((ImageView) holder.getView(R.id.ivsex));
        // Only sex == 1 shows the nan drawable. Any other value, including unknown or null, shows
        // nv.
        if(houseEntity.getSex() != null && houseEntity.getSex()==1){
            ivSex.setImageResource(R.drawable.nan);
        }


        else{
            ivSex.setImageResource(R.drawable.nv);
        }

        if(houseEntity.getReportTime()!=null){
            // reportTime holds a numeric timestamp string parsed with Long.parseLong. Non-numeric
            // text throws NumberFormatException.
            holder.setText(R.id.report_record_record_time, DateUtils.timeToDateFolat(Long.parseLong(houseEntity.getReportTime())));
        }
        else{
            holder.setText(R.id.report_record_record_time, "");
        }

        holder.setText(R.id.report_record_visiting_time, houseEntity.getAppointmentDate());

        if (houseEntity.getVisitType() == null) {
            // The visit type label is hidden when absent and shown again when a later record has
            // one.
            holder.getView(R.id.tvVisitType).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tvVisitType).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvVisitType, houseEntity.getVisitType());
        }
        // CenterCrop runs before GlideCircleTransform, so the avatar is cropped to fill the view
        // and then cut to a circle.
        Glide.with(mContext).load(houseEntity.getAvatar()).transform(
                new CenterCrop(mContext),new GlideCircleTransform(mContext)).into(((ImageView) holder.getView(R.id.iv)));
        if(houseEntity.getVisitorNum()!=null){
            // Example: a visitorNum of 3 shows as 3人, and null shows empty text.
            holder.setText(R.id.report_record_visiting_number, houseEntity.getVisitorNum() + "人");
        }else{
            holder.setText(R.id.report_record_visiting_number,"");
        }
        holder.setText(R.id.report_record_visiting_status, houseEntity.getStatus());

    }

}
