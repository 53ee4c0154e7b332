package com.zenbemex.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbemex.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.ClockOffBean;

/**
 * Missing from the first commit; written from its callers (AttendanceManagementActivity,
 * AttendanceRecordActivity).
 * One row per attendance record: sign-in or sign-out (status 1 / 2, the dialog's sign types), its
 * time, address and remark.
 */
public class AttendanceManagementAdapter extends BaseQuickAdapter<ClockOffBean, BaseViewHolder> {

    public AttendanceManagementAdapter(@Nullable List<ClockOffBean> data) {
        super(R.layout.map_attendance_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockOffBean item) {
        String status = item.getStatus() == 1 ? "签到" : item.getStatus() == 2 ? "签退" : "";
        helper.setText(R.id.attendance_item_status, status)
                .setText(R.id.attendance_item_time, item.getSheetTime())
                .setText(R.id.attendance_item_address, item.getAddress())
                .setText(R.id.attendance_item_remark, item.getRemark());
    }
}
