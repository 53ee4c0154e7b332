/*
 * Shows a row of name tags and highlights the one whose adapter position equals the stored index.
 * The highlight starts on the last item and moves whenever setPositon is called.
 */
package com.vallerex.network.child.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.BaseListBean;

public class HeaderRyAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {

    int positon;

    public HeaderRyAdapter(@Nullable List<BaseListBean> data) {
        super(R.layout.child_header_item, data);
        // The first highlight goes to the last element. For an empty list this gives -1, which
        // matches no row.
        positon = data.size() - 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseListBean item) {

        helper.setText(R.id.header_tag_item_tv, item.getName());

        if (helper.getAdapterPosition() == positon) {
            helper.setBackgroundRes(R.id.header_tag_item_tv, R.drawable.select_calendar);
            helper.setTextColor(R.id.header_tag_item_tv, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.header_tag_item_tv, R.drawable.child_my_user_tag_s);
            helper.setTextColor(R.id.header_tag_item_tv, Color.parseColor("#333333"));
        }

    }

    public void setPositon(int positon) {
        this.positon = positon;
        // Every row is rebound so that both the old and the new highlighted tag redraw.
        notifyDataSetChanged();
    }
}
