/*
 * Builds the sort-order panel: one vertical single-choice list whose adapter starts empty with row
 * 0 selected. The adapter is public, so callers fill its rows and handle its taps, and the panel
 * registers itself with the base class like the other panels.
 */
package com.zenbemex.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbemex.R;
import com.zenbemex.adapter.FindSearchOrderAdapter;

/**
 * 查找房屋筛选 排序
 */
public class FindSearchOrder extends BaseFindSearch implements IBaseFrindSearch{

    private RecyclerView recycleView;
    /**
     * Public so the owner can load rows and read the selection.
     */
    public FindSearchOrderAdapter searchOrderAdapter;

    private Context mContext;

    /**
     * Inflates the list layout and attaches an empty adapter; rows must be supplied through
     * searchOrderAdapter.
     */
    public View getMoreView(Context mContext){
        this.mContext=mContext;
        View moreView= LayoutInflater.from(mContext).inflate(R.layout.recycle_view,null);
        recycleView=moreView.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        searchOrderAdapter=new FindSearchOrderAdapter(null);
        searchOrderAdapter.setSelectPosition(0);
        recycleView.setAdapter(searchOrderAdapter);

        setIbbieSearch(this);

        return moreView;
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
