/*
 * Binds each county bean's name into a tag row and highlights the one row whose position was last
 * passed to updateItem. convert compares each row's adapter position with the stored pos to pick a
 * gray background with red text or a white background with black text.
 */
package com.vallerex.network.child.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.FindCountyMoreBean;

public class SupernatantDistrictAdapter extends BaseQuickAdapter<FindCountyMoreBean, BaseViewHolder> {

    /**
     * Highlighted position; -1 means no row has been chosen yet.
     */
    int pos = -1;

    public SupernatantDistrictAdapter(List<FindCountyMoreBean> data) {
        super(R.layout.child_city_item_tag, data);
    }

    /**
     * Rebinds the whole list, not just the new row, so the previously highlighted row returns to
     * white.
     */
    public void updateItem(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCountyMoreBean item) {
        helper.setText(R.id.city_tempValue, item.getName());

        if (helper.getAdapterPosition() == pos) {
            helper.setBackgroundRes(R.id.city_tempValue, R.color.layout_bg_gray)
                    .setTextColor(R.id.city_tempValue, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            helper.setBackgroundRes(R.id.city_tempValue, R.color.v3_white)
                    .setTextColor(R.id.city_tempValue, mContext.getResources().getColor(R.color.v3_black));
        }
    }

}
