/*
 * Lists nearby community names as tags and cycles their text through three colours by row
 * position.
 */
package com.valdalia.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

/**
 * 描述: 附近小区
 */

public class NearbyTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NearbyTagAdapter(@Nullable List<String> data) {
        super(R.layout.home_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.home_build_shop_tv, item);
        setItemColor(helper);
    }

    private void setItemColor(BaseViewHolder helper) {
        // Layout position modulo 3 picks one of three colours; for example, position 4 gives 1 and
        // takes the second colour, the same as position 1. Header rows count in the layout
        // position, so they shift the cycle.
        switch (helper.getLayoutPosition() % 3) {
            case 0:
                helper.setTextColor(R.id.home_build_shop_tv, Color.parseColor("#3347D1"));
                break;
            case 1:
                helper.setTextColor(R.id.home_build_shop_tv, Color.parseColor("#D14E33"));
                break;
            case 2:
                helper.setTextColor(R.id.home_build_shop_tv, Color.parseColor("#D19B33"));
                break;
        }
    }
}
