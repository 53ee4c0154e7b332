/*
 * Builds the "more" filter panel: a four-column grid of tag rows grouped under header rows, with
 * each row's checked state kept in a caller-supplied SparseBooleanArray keyed by adapter position.
 * Tapping a tag changes its stored flag. Tapping a header's clear control resets every tag that
 * belongs to that header. The bottom clear button delegates to the adapter's clear, and the
 * confirm button sends the adapter's getBonData string to the listener's moreDone. getMoreView
 * must run before setNewData, which does nothing while the adapter is still null.
 */
package com.ralrezo.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrezo.R;
import com.ralrezo.adapter.FindSearchMoreAdapter;
import com.ralrezo.model.FindHousingModel;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSearchHeadBean;

/**
 * @更多筛查
 */

public class FindSearchMore extends BaseFindSearch implements IBaseFrindSearch {

    private final FindHousingModel.OnFindHousingModelListener modelListener;
    private FindSearchMoreAdapter searchMoreAdapter;
    private RecyclerView recyclerView;
    private Context mContext;
    private TextView searchClear;
    private TextView searchBon;
    /**
     * Only passed on to the adapter constructor; its meaning is decided there.
     */
    private final int moreId;

    public FindSearchMore(FindHousingModel.OnFindHousingModelListener modelListener, int moreId) {
        this.modelListener = modelListener;
        this.moreId = moreId;
    }

    public View getMoreView(final SparseBooleanArray booleanArray, Context mContext) {
        this.mContext = mContext;
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.find_recycle_view, null);

        recyclerView = inflate.findViewById(R.id.recycle_view);
        searchClear = inflate.findViewById(R.id.search_clear);
        searchBon = inflate.findViewById(R.id.search_bon);
        // Four cells per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(manager);
        // Starts with no data so the empty view shows until setNewData. Headers and tags use
        // separate item layouts, and the adapter shares the same booleanArray that the click
        // handler writes.
        searchMoreAdapter = new FindSearchMoreAdapter(R.layout.find_item_more_tags, R.layout.find_item_more_head, null, booleanArray, moreId);


        recyclerView.setAdapter(searchMoreAdapter);
        searchMoreAdapter.setEmptyView(R.layout.empty_search_find, recyclerView);

        searchMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the full data list, header rows included, so it matches both
                // the bean and the key used in booleanArray.
                List<FindSearchHeadBean> data = searchMoreAdapter.getData();
                FindSearchHeadBean bean = data.get(position);

                int id = view.getId();
                if (id == R.id.find_tags_content) {
                    // Header rows carry no check state, so taps on them are ignored here.
                    if (!bean.isHeader) {
                        if (booleanArray.valueAt(position)) {
                            booleanArray.put(position, false);
                        } else {
                            booleanArray.put(position, true);
                        }
                    }
                } else if (id == R.id.item_more_clear) {
                    // The clear control only acts on header rows; its position is the group number
                    // that tags point back to.
                    if (bean.isHeader) {
                        clearModularSelect(data, position, booleanArray);
                    }
                }
                // Redraws the whole grid so changed check marks appear; this also runs for ignored
                // taps.
                searchMoreAdapter.notifyDataSetChanged();
            }
        });

        initClick(searchClear, searchBon, booleanArray);
        // Hands this instance to the base class so it can reach the adapter, context and list
        // through the interface methods.
        setIbbieSearch(this);
        return inflate;
    }

    private void initClick(TextView searchClear, TextView searchBon, final SparseBooleanArray booleanArray) {
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a click arriving before an adapter exists.
                if (searchMoreAdapter != null) {
                    searchMoreAdapter.clear();
                }
            }
        });

        searchBon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchMoreAdapter != null) {
                    // The adapter builds the result string from the current selection; the
                    // listener receives it unchanged.
                    String bonData = searchMoreAdapter.getBonData();
                    modelListener.moreDone(bonData);
                }
            }
        });
    }

    /**
     * 清除某一标签的状态
     */
    private void clearModularSelect(List<FindSearchHeadBean> data, int position, SparseBooleanArray booleanArray) {
        // Scans the whole list because a group's tags are found by their stored flag position, not
        // by a range. Example: header at 3 with tags at 4 and 5 whose getFlagPosition is 3 sets
        // keys 4 and 5 to false and leaves other groups alone.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            FindSearchHeadBean bean = data.get(i);
            if (!bean.isHeader && bean.t.getFlagPosition() == position) {
                booleanArray.put(i, false);
            }
        }
    }


    public void setNewData(List<FindSearchHeadBean> headData) {
        if (searchMoreAdapter != null) {
            // An empty list shows the error state and leaves the previous data and button
            // visibility as they were.
            if (headData.size() == 0) {
                loadErr();
            } else {
                // Check data is initialised before the list is replaced, so the adapter has state
                // for the new rows before it binds them.
                searchMoreAdapter.initCheckData(headData);
                searchMoreAdapter.setNewData(headData);
                // The clear and confirm buttons appear only once real data is present.
                searchClear.setVisibility(View.VISIBLE);
                searchBon.setVisibility(View.VISIBLE);
            }
        }

    }

    public FindSearchMoreAdapter getSearchMoreAdapter() {
        return searchMoreAdapter;
    }

    @Override
    public BaseQuickAdapter adapter() {
        return searchMoreAdapter;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public RecyclerView recycleView() {
        return recyclerView;
    }

    @Override
    public void loadErr() {
        super.loadErr();
    }
}
