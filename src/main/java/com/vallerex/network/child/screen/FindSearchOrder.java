/*
 * Shows a single list of sort orders with the first row preselected; no click handling is set up
 * here, and the adapter is a public field open to outside code. getMoreView creates the view,
 * layout manager and adapter, so adapter(), onContext() and recycleView() return null before it
 * runs.
 */
package com.vallerex.network.child.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.FindSearchOrderAdapter;

public class FindSearchOrder extends BaseFindSearch implements IBaseFrindSearch {


    private RecyclerView recycleView;
    private Context mContext;
    public FindSearchOrderAdapter searchOrderAdapter;

    public View getMoreView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_view, null);
        recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created without data, with row 0 marked as the selected order.
        searchOrderAdapter = new FindSearchOrderAdapter(null);
        searchOrderAdapter.setSelectPosition(0);
        recycleView.setAdapter(searchOrderAdapter);
        setIbbieSearch(this);
        return view;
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
