/*
 * Binds a list of districts into a single-choice list: the row whose position equals
 * selectPosition gets a gray background and red text, and every other row gets a white background
 * and black text. Callers change the choice through selectPosition, which redraws all rows, or
 * through setSelectPosition, which only stores the index.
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
public class DynamicDistrictsAdapter extends BaseQuickAdapter<DynamicBean.Districts, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    private int selectPosition;

    /**
     * 设置选中位置并刷新列表
     * @param position
     */
    public void selectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public DynamicDistrictsAdapter(@Nullable List<DynamicBean.Districts> data) {
        super(R.layout.child_map_item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicBean.Districts content) {
        baseViewHolder.setText(R.id.price_text, content.getName());
        // The stored index is compared with the holder's current adapter position, so it must
        // count rows the same way the adapter does.
        if (selectPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setBackgroundRes(R.id.price_text, R.color.layout_bg_gray).setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            baseViewHolder.setBackgroundRes(R.id.price_text, R.color.v3_white).setTextColor(R.id.price_text, mContext.getResources().getColor(R.color.v3_black));
        }
    }

    /**
     * Stores the index without redrawing; rows already on screen keep their old colors until they
     * are bound again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
