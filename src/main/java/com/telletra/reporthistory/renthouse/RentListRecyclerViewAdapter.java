/*
 * Fills one report row for each RecordListBean in the rent report list shown by the fragment.
 * convert sets the text fields, picks the sex icon, formats the report time, shows or hides the
 * visit type, loads the avatar as a circle and adds a unit to the visitor count. Missing values
 * show as empty text.
 */
package com.telletra.reporthistory.renthouse;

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

public class RentListRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecordListBean> {

    public RentListRecyclerViewAdapter(Context context, List<RecordListBean> data) {
        super(context, R.layout.item_report_recycleview, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordListBean item) {
        holder
                .setText(R.id.report_record_record_building_name, item.getContent())
                .setText(R.id.report_record_record_name, item.getUserName())
        ;
        ImageView imageView = (ImageView) holder.getView(R.id.ivsex);
        // Sex 1 shows the nan icon; every other value, including 0 and null, shows nv.
        if (item.getSex() != null && ((Integer) (item.getSex())) == 1) {
            imageView.setImageResource(R.drawable.nan);
        } else {
            imageView.setImageResource(R.drawable.nv);
        }
        // reportTime is held as a numeric timestamp string; Long.parseLong throws if it is not
        // numeric, and a null time shows as empty text.
        if (item.getReportTime() != null) {
            holder.setText(R.id.report_record_record_time, DateUtils.timeToDateFolat(Long.parseLong(item.getReportTime())));
        } else {
            holder.setText(R.id.report_record_record_time, "");

        }
        holder.setText(R.id.report_record_visiting_time, item.getAppointmentDate());
        // A null visit type hides the label. A non-null one makes it visible again, which matters
        // because rows are reused for other records.
        if (item.getVisitType() == null) {
            holder.getView(R.id.tvVisitType).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tvVisitType).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvVisitType, item.getVisitType());
        }

        // The avatar is center-cropped first and then cut into a circle.
        Glide.with(mContext)
                .load(item.getAvatar())
                .transform(new CenterCrop(mContext), new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv));
        // A count of 3 shows as 3 followed by the unit suffix, and a null count shows empty text.
        if (item.getVisitorNum() != null) {
            holder.setText(R.id.report_record_visiting_number, item.getVisitorNum() + "人");

        } else {
            holder.setText(R.id.report_record_visiting_number, "");
        }
        holder.setText(R.id.report_record_visiting_status, item.getStatus());
    }
}
