/*
 * Lists child price options as text rows, coloring the row at selectPosition red and the others
 * black. Calling selectPosition stores the position and redraws every row, while setSelectPosition
 * stores it silently and leaves the refresh to the caller. getSelectPosition reports the current
 * value, which starts at 0.
 */
package com.ralrezo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrezo.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchPriceChildAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX.ListBean, BaseViewHolder> {
    private int selectPosition;

    public void selectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public FindSearchPriceChildAdapter(@Nullable List<FindSachaMoreBean.ListBeanX.ListBean> data) {
        super(R.layout.find_item_child_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX.ListBean item) {
        helper.setText(R.id.price_child_text,item.getName());
        // With the default of 0 the first row starts out highlighted; a value of -1 leaves every
        // row black.
        if (selectPosition==helper.getAdapterPosition()){
            helper.setTextColor(R.id.price_child_text,mContext.getResources().getColor(R.color.color_d14e33));
        }else {
            helper.setTextColor(R.id.price_child_text,mContext.getResources().getColor(R.color.v3_black));
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
