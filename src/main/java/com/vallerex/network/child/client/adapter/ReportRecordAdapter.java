/*
 * Renders one report record row. Each line is a label from the string resources followed by the
 * record's value: building, name, sex, visit type, report time, first-visit time and visitor
 * count. A missing visit type falls back to a placeholder, and the two time fields are written
 * only when their strings are not empty.
 */
package com.vallerex.network.child.client.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.utils.DateUtils;

public class ReportRecordAdapter extends BaseQuickAdapter<RecordListBean, BaseViewHolder> {
    public ReportRecordAdapter(@Nullable List<RecordListBean> data) {
        super(R.layout.child_report_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean item) {
        // A sex value of 1 picks the first suffix, and any other value, including 0, picks the
        // second.
        helper.setText(R.id.report_record_record_building_name, mContext.getResources().getString(R.string.building_names)+item.getFirstGroupName())
                .setText(R.id.report_record_record_name, mContext.getResources().getString(R.string.reported_name)+item.getUsername())
                .setText(R.id.report_record_record_sex, item.getSex() == 1 ? mContext.getResources().getString(R.string.reported_sex) + "男" : mContext.getResources().getString(R.string.reported_sex) + "女");
        if (!TextUtils.isEmpty(item.getVisitType())) {
            helper.setText(R.id.report_record_record_service, mContext.getResources().getString(R.string.checking_service)+item.getVisitType());
        } else {
            helper.setText(R.id.report_record_record_service, mContext.getResources().getString(R.string.checking_service)+"暂无设置");
        }
        if (!TextUtils.isEmpty(item.getReportTime()))
            helper.setText(R.id.report_record_record_time, mContext.getResources().getString(R.string.reported_time)+ DateUtils.timeToDateFolat(Long.parseLong(item.getReportTime())));

        if (!TextUtils.isEmpty(item.getFirstVisitTime())) {
            // Same parsing rule as the report time: the first-visit string must be numeric before
            // DateUtils formats it.
            helper.setText(R.id.report_record_visiting_time, mContext.getResources().getString(R.string.visiting_time)+DateUtils.timeToDateFolat(Long.parseLong(item.getFirstVisitTime())));
        }

        if (!TextUtils.isEmpty(item.getVisitorNum() + "")) {
            // The visitor count is turned into text by string concatenation, so a numeric value
            // needs no separate conversion.
            helper.setText(R.id.report_record_visiting_number, mContext.getResources().getString(R.string.visiting_time_number) + item.getVisitorNum());
        }

        showType(helper,item);
    }

    private void showType(BaseViewHolder helper, RecordListBean item) {
        mContext.getResources().getString(R.string.visiting_status);
    }
}
