package com.telletra.reporthistory;

import android.content.Context;

import java.util.List;

import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

/**
 * Missing from the first commit; written from its callers (the report-history list fragments).
 * Rows of the status/side drop-down: one row an entry, showing its name, in list order, so a row's
 * position is the entry's index (the callers' item click reads the entry there).
 */
public class BaoBeiListRecycleViewAdapter extends BaseRecyclerViewAdapter<MyBaoBeanBean> {

    public BaoBeiListRecycleViewAdapter(Context context, List<MyBaoBeanBean> data) {
        super(context, R.layout.item_report_baobei_status, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBaoBeanBean item) {
        holder.setText(R.id.report_baobei_status_tv, item.name);
    }
}
