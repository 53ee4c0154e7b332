/*
 * Shows city names as tags and highlights at most one selected position.
 */
package com.vallerex.network.child.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.FindCityMoreBean;

public class SupernatantCityAdapter extends BaseQuickAdapter<FindCityMoreBean, BaseViewHolder> {

    public SupernatantCityAdapter(List<FindCityMoreBean> itemlist) {
        super(R.layout.child_city_item_tag, itemlist);
    }

    /**
     * The value -1 means no row is selected, since no adapter position equals it.
     */
    int pos = -1;
    /**
     * 修改选中状态
     */
    public void updateItem(int pos) {
        this.pos = pos;
        // Rebinding every row is what clears the highlight from the row selected before.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, FindCityMoreBean item) {
        helper.setText(R.id.city_tempValue, item.getName());
        // The position is compared at bind time. The selected row gets a grey background with red
        // text, and every other row is reset to white with black text.
        if(helper.getAdapterPosition() == pos){
            helper.setBackgroundRes(R.id.city_tempValue,R.color.layout_bg_gray)
                    .setTextColor(R.id.city_tempValue,mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            helper.setBackgroundRes(R.id.city_tempValue,R.color.v3_white)
                    .setTextColor(R.id.city_tempValue,mContext.getResources().getColor(R.color.v3_black));
        }
    }
}
