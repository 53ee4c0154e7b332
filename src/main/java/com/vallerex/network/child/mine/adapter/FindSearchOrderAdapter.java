/*
 * Shows sort-order options as a single-choice text list, with the selected position drawn in the
 * highlight colour. setSelectPosition stores the position and redraws the whole list.
 * selectPosition defaults to 0, so the first option starts highlighted.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchOrderAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {

    private int selectPosition;

    public FindSearchOrderAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(R.layout.child_map_item_order, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {

        // Each row compares its own position with the stored one, so exactly one row is
        // highlighted when the position is in range, and none otherwise.
        if (helper.getAdapterPosition() == selectPosition) {
            helper.setTextColor(R.id.order_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            helper.setTextColor(R.id.order_text, mContext.getResources().getColor(R.color.v3_black));
        }
        helper.setText(R.id.order_text, item.getName());
    }
}
