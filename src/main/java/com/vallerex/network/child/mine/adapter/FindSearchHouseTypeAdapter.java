/*
 * Shows house-type filter rows where row 0 is a plain text option and every other row carries a
 * checkbox. Row 0 is highlighted through selectPosition. The other rows are checked through the
 * public checkBoolean array, which callers update. Taps on each row's container go to the
 * adapter's child-click listener.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchHouseTypeAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {
    /**
     * The default of 0 highlights the first row until set. setSelectPosition does not refresh the
     * list, so the caller must notify afterwards.
     */
    private int selectPosition;

    public SparseBooleanArray checkBoolean = new SparseBooleanArray();

    public FindSearchHouseTypeAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(R.layout.child_map_item_house_type, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Adds false for every current position without clearing, so keys beyond the current size
     * survive from earlier data.
     */
    public void initData() {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            checkBoolean.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
        int adapterPosition = helper.getAdapterPosition();
        // Only the first row hides its checkbox and uses the text colour to show selection. Other
        // rows keep whatever text colour their recycled view last had.
        if (adapterPosition == 0) {
            helper.setGone(R.id.house_type_check, false);
            if (selectPosition == 0) {
                helper.setTextColor(R.id.house_type_text, mContext.getResources().getColor(R.color.color_d14e33));
            } else {
                helper.setTextColor(R.id.house_type_text, mContext.getResources().getColor(R.color.v3_black));
            }
        } else {
            helper.setGone(R.id.house_type_check, true);
        }

        // get returns false for a missing key, so rows never registered in checkBoolean show
        // unchecked.
        helper.setText(R.id.house_type_text, item.getName())
                .setChecked(R.id.house_type_check, checkBoolean.get(adapterPosition))
                .addOnClickListener(R.id.house_type_fl);
    }
}
