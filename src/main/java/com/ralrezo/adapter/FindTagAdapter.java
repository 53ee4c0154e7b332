/*
 * Shows each string of the list as the text of the home_text_tag view in the find_tags_text
 * layout, with no selection or click handling of its own.
 */
package com.ralrezo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrezo.R;

import java.util.List;

public class FindTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FindTagAdapter(@Nullable List<String> data) {
        super(R.layout.find_tags_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.home_text_tag,item);
    }
}
