/*
 * Binds each brokerage bill to a row. The row shows the amount with a 元 suffix, an update-time
 * label, the bill date formatted by DateUtils, and a badge for the settlement state.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.BrokerageBillBean;
import lmy.com.utilslib.utils.DateUtils;

public class BrokerageDetailsAdapter extends BaseQuickAdapter<BrokerageBillBean, BaseViewHolder> {

    public BrokerageDetailsAdapter(@Nullable List<BrokerageBillBean> data) {
        super(R.layout.child_brokerage_details_item, data);
    }


    /**
     * Every branch sets both the badge text and its background, so a recycled row never keeps the
     * previous bill's badge.
     */
    @Override
    protected void convert(BaseViewHolder helper, BrokerageBillBean item) {

        helper.setText(R.id.brokerage_details_figure_tv, item.getPrice()+"元");
        helper.setText(R.id.brokerage_details_time_tv, "更新时间：");
        helper.setText(R.id.brokerage_details_date_tv, DateUtils.timeToDate(item.getDate()));

        // Only the status "2" shows the settled label (已结款) with bg_red_so_13. Any other value,
        // and a null or empty status, falls to the pending label (待结款) with bg_red_so_12, so both
        // else branches bind the same result.
        if (!TextUtils.isEmpty(item.getStatus())){
            //2:已结款
            if (item.getStatus().equals("2")){
                helper.setText(R.id.brokerage_details_state_tv,"已结款");
                helper.getView(R.id.brokerage_details_state_tv).setBackgroundResource(R.drawable.bg_red_so_13);
            }else {
                helper.setText(R.id.brokerage_details_state_tv,"待结款");
                helper.getView(R.id.brokerage_details_state_tv).setBackgroundResource(R.drawable.bg_red_so_12);
            }
        }else {
            helper.setText(R.id.brokerage_details_state_tv,"待结款");
            helper.getView(R.id.brokerage_details_state_tv).setBackgroundResource(R.drawable.bg_red_so_12);
        }


    }
}
