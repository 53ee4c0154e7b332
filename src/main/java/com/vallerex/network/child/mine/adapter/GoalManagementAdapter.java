package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.ScheduleBean;

public class GoalManagementAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    public GoalManagementAdapter(@Nullable List<ScheduleBean> data) {
        super(R.layout.child_goal_management_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {
        helper.setText(R.id.goal_management_name_item_tv, item.getName())
                .setText(R.id.goal_management_schedule_item__tv, String.valueOf(item.getCurrent()) + "/" + String.valueOf(item.getTotal()));
        // The bar is fed the current count with the total as its maximum, so its fill matches
        // the text shown beside it.
        helper.setProgress(R.id.goal_management_item_pb, (int) item.getCurrent(), (int) item.getTotal());
    }
}
