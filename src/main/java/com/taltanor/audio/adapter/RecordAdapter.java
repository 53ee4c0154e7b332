/*
 * List adapter over plain strings, built with only the data list and no layout id; its convert
 * hook binds nothing to the row.
 */
package com.taltanor.audio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecordAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
