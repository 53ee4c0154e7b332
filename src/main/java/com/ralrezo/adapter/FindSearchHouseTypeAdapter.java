/*
 * Binds house-type rows with a name and a checkbox, and reports clicks on the house_type_fl
 * container through the adapter's child-click listener. Row 0 hides its checkbox and is colored by
 * whether selectPosition is 0. Every other row shows a checkbox whose state comes from
 * checkBoolean.
 */
package com.ralrezo.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrezo.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchHouseTypeAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {
    public SparseBooleanArray checkBoolean = new SparseBooleanArray();
    private int selectPosition;

    /**
     * Stores the position without notifying, so the caller must refresh the list to recolor row 0.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public FindSearchHouseTypeAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(R.layout.find_item_house_type, data);
    }

    /**
     * Writes false for each current row; keys at or beyond the new size keep their old values.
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
        // get returns false for positions never put, so an uninitialised row shows unchecked.
        helper.setText(R.id.house_type_text, item.getName())
                .setChecked(R.id.house_type_check, checkBoolean.get(adapterPosition))
                .addOnClickListener(R.id.house_type_fl);

    }
}
