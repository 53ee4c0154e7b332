package com.zenbemex.adapter;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Missing from the first commit; written from its callers.
 * The tags of the intention house-search settings, one per string; the same tag list as
 * com.vallerex.network.child.mine.adapter.HouseSetAdapter.
 */
public class HouseSetAdapter extends com.vallerex.network.child.mine.adapter.HouseSetAdapter {

    public HouseSetAdapter(@Nullable List<String> data) {
        super(data);
    }
}
