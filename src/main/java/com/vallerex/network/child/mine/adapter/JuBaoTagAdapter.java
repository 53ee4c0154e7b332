/*
 * Shows report reasons as check rows, at most one of them checked, and reports the informType of
 * the chosen reason. A SparseBooleanArray keyed by row index holds the checked state.
 * selectFeedback rewrites it and redraws, convert reads it for each row, and getSelectFeedbackId
 * scans it.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.JuBaoBean;

public class JuBaoTagAdapter extends BaseQuickAdapter<JuBaoBean.ContentBean, BaseViewHolder> {
    private SparseBooleanArray sparseBoolean = new SparseBooleanArray();

    public JuBaoTagAdapter(@Nullable List<JuBaoBean.ContentBean> data) {
        super(R.layout.child_item_feedback, data);
        initData();
    }

    private void initData() {
        for (int i = 0; i < mData.size(); i++) {
            sparseBoolean.put(i, false);
        }
    }

    public void selectFeedback(int index) {
        for (int i = 0; i < mData.size(); i++) {
            sparseBoolean.put(i, false);
        }
        // Clearing every row first keeps the choice single; an index outside the list is still
        // stored as true.
        sparseBoolean.put(index, true);
        notifyDataSetChanged();
    }

    public int getSelectFeedbackId() {
        for (int i = 0; i < sparseBoolean.size(); i++) {
            if (sparseBoolean.get(i)) {
                return mData.get(i).getInformType();
            }
        }
        // 0 means no row is checked.
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, JuBaoBean.ContentBean item) {
        // Missing keys read as false, so rows added after construction show unchecked.
        helper.setChecked(R.id.feedback_check, sparseBoolean.get(helper.getAdapterPosition()))
                .setText(R.id.feedback_name, item.getDesc());
    }
}
