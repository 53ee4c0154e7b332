/*
 * Lists ordering options as text rows, coloring the row at selectPosition red and the others
 * black. selectPosition starts at 0, so the first row is highlighted until setSelectPosition
 * changes it, which also redraws the whole list.
 */
package com.ralrezo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrezo.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchOrderAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {
    private int selectPosition;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public FindSearchOrderAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(R.layout.find_item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
        // A position outside the list, such as -1, leaves every row black.
        if (helper.getAdapterPosition() == selectPosition) {
            helper.setTextColor(R.id.order_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            helper.setTextColor(R.id.order_text, mContext.getResources().getColor(R.color.v3_black));
        }

        helper.setText(R.id.order_text, item.getName());

    }
}
