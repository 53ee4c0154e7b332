/*
 * Binds each province bean's name into a tag row and highlights the one row whose position was
 * last passed to updateItem. convert compares each row's adapter position with the stored pos to
 * pick a gray background with red text or a white background with black text.
 */
package com.vallerex.network.child.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.FindProvinceMoreBean;

/**
 * 描述：省适配器
 */
public class SupernatantProvinceAdapter extends BaseQuickAdapter<FindProvinceMoreBean, BaseViewHolder> {

    /**
     * Highlighted position; -1 means no row has been chosen yet.
     */
    int pos = -1;

    public SupernatantProvinceAdapter(List<FindProvinceMoreBean> data) {
        super(R.layout.child_city_item_tag, data);
    }

    /**
     * Rebinds every row rather than only the chosen one, so the row that was highlighted before
     * goes back to white with black text.
     */
    public void updateItem(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FindProvinceMoreBean item) {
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
