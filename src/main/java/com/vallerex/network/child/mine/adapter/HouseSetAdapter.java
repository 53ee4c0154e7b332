package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

/**
 * Shows each string as a single tag.
 */
public class HouseSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HouseSetAdapter(@Nullable List<String> data) {
        super(R.layout.child_house_set_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.house_set_tag_tv, item);
    }
}
