package com.zenbemex.adapter;

import android.util.SparseBooleanArray;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSearchHeadBean;

/**
 * Missing from the first commit; written from its callers.
 * Header and tag rows of the "more" panel, ticks kept in the caller's array; the same panel as
 * com.vallerex.network.child.screen.FindSearchMore, so this is that module's adapter of the same
 * name, on the row layouts the map module passes in.
 */
public class FindSearchMoreAdapter extends com.vallerex.network.child.mine.adapter.FindSearchMoreAdapter {

    public FindSearchMoreAdapter(int layoutResId, int sectionHeadResId, List<FindSearchHeadBean> data, SparseBooleanArray booleanArr) {
        super(layoutResId, sectionHeadResId, data, booleanArr);
    }
}
