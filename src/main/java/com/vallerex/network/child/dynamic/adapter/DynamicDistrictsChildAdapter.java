/*
 * Binds the child entries of one district into a single-choice list, using the same row layout and
 * colors as the district list. The row whose adapter position equals selectPosition is drawn with
 * a gray background and red text, and the rest with white and black. selectPosition changes the
 * choice and redraws every row, while setSelectPosition only stores it.
 */
package com.vallerex.network.child.dynamic.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.DynamicBean;

/**
 * 地图列表专用 加载列表
 */
public class DynamicDistrictsChildAdapter extends BaseQuickAdapter<DynamicBean.Districts.Child, BaseViewHolder> {
    /**
     * Defaults to 0, so the first child row shows as selected until something else is chosen.
     */
    private int selectPosition;

    /**
     * 设置选中位置并刷新列表
     * @param position
     */
    public void selectPosition(int position) {
        // notifyDataSetChanged is needed because both the old and the new selected row must be
        // rebound to swap their colors.
        selectPosition = position;
        notifyDataSetChanged();
    }
    public DynamicDistrictsChildAdapter(@Nullable List<DynamicBean.Districts.Child> data) {
        super(R.layout.child_map_item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicBean.Districts.Child content) {
        baseViewHolder.setText(R.id.price_text, content.getName());
        if (selectPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setBackgroundRes(R.id.price_text, R.color.layout_bg_gray).setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            baseViewHolder.setBackgroundRes(R.id.price_text, R.color.v3_white).setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.v3_black));
        }
    }

    /**
     * Does not refresh the list, so the new highlight appears only when rows are next bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
