/*
 * Shows first-level price filter options as a single-choice list, where the selected row gets a
 * grey background and the highlight text colour. Two setters exist: selectPosition stores the
 * position and redraws, while setSelectPosition only stores it. The stored value defaults to 0.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchPriceAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {
    private int selectPosition;

    public void selectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public FindSearchPriceAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(R.layout.child_map_item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
        helper.setText(R.id.price_text, item.getName());
        // Both background and text colour are set in each branch, so a recycled row never keeps
        // the other state's look.
        if (selectPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.price_text, R.color.layout_bg_gray)
                    .setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            helper.setBackgroundRes(R.id.price_text, R.color.v3_white)
                    .setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.v3_black));
        }
    }

    /**
     * Does not redraw, so the caller must notify afterwards or use selectPosition instead.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Returns the stored position, which is 0 if no setter has been called.
     */
    public int getSelectPosition() {
        return selectPosition;
    }
}
