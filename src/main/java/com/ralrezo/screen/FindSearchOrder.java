/*
 * Builds the sort panel: a single-column list whose adapter starts empty with the first row
 * selected. getMoreView inflates the layout, attaches that adapter and registers itself with the
 * base class through setIbbieSearch. The three interface methods then expose the adapter, context
 * and list to that base class.
 */
package com.ralrezo.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrezo.R;
import com.ralrezo.adapter.FindSearchOrderAdapter;

/**
 * @筛查排序
 */

public class FindSearchOrder extends BaseFindSearch implements IBaseFrindSearch {

    private Context mContext;
    private RecyclerView recycleView;

    /**
     * Public so callers can fill or read the adapter directly; it stays null until getMoreView has
     * run.
     */
    public FindSearchOrderAdapter searchOrderAdapter;

    public View getMoreView(Context mContext) {
        this.mContext = mContext;
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.recycle_view, null);

        recycleView = inflate.findViewById(R.id.recycle_view);

        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        searchOrderAdapter = new FindSearchOrderAdapter(null);
        // The first option counts as chosen before any data or click arrives.
        searchOrderAdapter.setSelectPosition(0);
        recycleView.setAdapter(searchOrderAdapter);

        setIbbieSearch(this);
        return inflate;
    }


    @Override
    public BaseQuickAdapter adapter() {
        return searchOrderAdapter;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public RecyclerView recycleView() {
        return recycleView;
    }

}
