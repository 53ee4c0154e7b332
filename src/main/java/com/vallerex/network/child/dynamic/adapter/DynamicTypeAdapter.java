/*
 * Lists building types as checkable rows whose checked state lives in checkBoolean, keyed by
 * adapter position. A checked row shows red text and a ticked box, and an unchecked row shows
 * black text. Taps on a row's frame are routed to the child click listener set by the owner of the
 * adapter.
 */
package com.vallerex.network.child.dynamic.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.DynamicBean;

public class DynamicTypeAdapter extends BaseQuickAdapter<DynamicBean.BuildTypes, BaseViewHolder> {
    private int selectPosition;
    /**
     * Positions with no entry read as false, so rows count as unchecked until an entry is put for
     * them.
     */
    public SparseBooleanArray checkBoolean = new SparseBooleanArray();


    public DynamicTypeAdapter(@Nullable List<DynamicBean.BuildTypes> data) {
        super(R.layout.child_dynamic_type, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Sets every position of the current data to unchecked; entries at positions beyond the
     * current size are left as they are.
     */
    public void initData() {
        for (int i = 0, len = mData.size(); i < len; i++) {
            checkBoolean.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicBean.BuildTypes content) {
        final int pos = baseViewHolder.getAdapterPosition();
        // The first row, position 0, never shows a checkbox; every later row does.
        if (pos == 0) {
            baseViewHolder.setGone(R.id.house_type_check, false);
        } else {
            baseViewHolder.setGone(R.id.house_type_check, true);
        }
        // The same flag drives both the text color here and the checkbox state below, so the two
        // always agree.
        if (checkBoolean.get(pos)) {
            baseViewHolder.setTextColor(R.id.house_type_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            baseViewHolder.setTextColor(R.id.house_type_text, mContext.getResources().getColor(R.color.v3_black));
        }

        baseViewHolder.setText(R.id.house_type_text, content.getName()).setChecked(R.id.house_type_check, checkBoolean.get(pos)).addOnClickListener(R.id.house_type_fl);
    }


}
