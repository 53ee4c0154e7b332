/*
 * Binds RecordListBean items to report-record rows showing building, client name, sex, visit type,
 * report time, first visit time and visitor count. A string resource label comes before each
 * field. The visit type and the two times fall back to the bare label or a placeholder when empty
 * or null. The visitor count falls back to the bare label when null.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.utils.DateUtils;

//报备记录
public class ReportedRecordListAdapter extends BaseQuickAdapter<RecordListBean, BaseViewHolder> {
    public ReportedRecordListAdapter(@Nullable List<RecordListBean> data) {
        super(R.layout.child_report_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean item) {

        helper.setText(R.id.report_record_record_building_name,mContext.getResources().getString(R.string.building_names)+item.getBuildingGroupName())
                .setText(R.id.report_record_record_name,mContext.getResources().getString(R.string.reported_name)+item.getUsername())
                .setText(R.id.report_record_record_sex, item.getSex()==1?mContext.getResources().getString(R.string.reported_sex)+"男":mContext.getResources().getString(R.string.reported_sex)+"女");

        if (!TextUtils.isEmpty(item.getVisitType())){
            // An empty or null visit type shows a placeholder after the label instead of the
            // value.
            helper.setText(R.id.report_record_record_service, mContext.getResources().getString(R.string.checking_service)+item.getVisitType());
        }else {
            helper.setText(R.id.report_record_record_service, mContext.getResources().getString(R.string.checking_service)+ "暂无设置");
        }

        if (!TextUtils.isEmpty(item.getReportTime())){
            // The time strings must hold whole numbers, since Long.parseLong throws
            // NumberFormatException otherwise; the parsed value is formatted by
            // DateUtils.timeToDateFolat.
            helper.setText(R.id.report_record_record_time, mContext.getResources().getString(R.string.reported_time)+ DateUtils.timeToDateFolat(Long.parseLong(item.getReportTime())));
        }else {
            helper.setText(R.id.report_record_record_time, ""+mContext.getResources().getString(R.string.reported_time));
        }

        if (!TextUtils.isEmpty(item.getFirstVisitTime())){
            helper.setText(R.id.report_record_visiting_time, mContext.getResources().getString(R.string.visiting_time)+ DateUtils.timeToDateFolat(Long.parseLong(item.getFirstVisitTime())));
        }else {
            helper.setText(R.id.report_record_visiting_time, ""+mContext.getResources().getString(R.string.visiting_time));
        }


        // The visitor count is a boxed value; null shows only the label.
        if (item.getVisitorNum()!=null){
            helper.setText(R.id.report_record_visiting_number, mContext.getResources().getString(R.string.visiting_time_number)+item.getVisitorNum());
        }else {
            helper.setText(R.id.report_record_visiting_number, ""+mContext.getResources().getString(R.string.visiting_time_number));
        }

        showType(helper, item);

    }

    private void showType(BaseViewHolder helper, RecordListBean item) {
        mContext.getResources().getString(R.string.visiting_status);
    }

}
