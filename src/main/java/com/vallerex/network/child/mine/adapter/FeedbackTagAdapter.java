/*
 * Shows feedback categories as a single-choice checklist. A SparseBooleanArray keyed by list
 * position holds the checked state. selectFeedback clears every entry, marks one and redraws.
 * getSelectFeedbackId returns the id of the first checked item, or 0 when none is checked.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.BaseListBean;

public class FeedbackTagAdapter extends BaseQuickAdapter<BaseListBean, BaseViewHolder> {

    private SparseBooleanArray sparseBoolean = new SparseBooleanArray();

    public FeedbackTagAdapter(@Nullable List<BaseListBean> data) {
        super(R.layout.child_item_feedback, data);
        // Runs once in the constructor, so items added to the data later have no entry;
        // SparseBooleanArray.get then reports them as false.
        initData();
    }

    private void initData() {
        for (int i = 0; i < mData.size(); i++) {
            sparseBoolean.put(i, false);
        }
    }


    public void selectFeedback(int position) {

        for (int i = 0; i < mData.size(); i++) {
            sparseBoolean.put(i, false);
        }

        sparseBoolean.put(position, true);
        this.notifyDataSetChanged();
    }

    public int getSelectFeedbackId() {
        // Walks the keys from 0 upward using get, so a missing key counts as unchecked. The 0
        // result is the "no selection" value.
        for (int i = 0; i < sparseBoolean.size(); i++) {
            if (sparseBoolean.get(i)) {
                return mData.get(i).getId();
            }
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseListBean item) {
        // The checkbox is driven by position, not by the item, so the state follows the row index.
        helper.setChecked(R.id.feedback_check, sparseBoolean.get(helper.getAdapterPosition()));
        helper.setText(R.id.feedback_name, item.getName());
    }
}
