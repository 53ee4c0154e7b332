/*
 * Shows grouped tags in a four-column grid, where header rows start sections and tag rows can be
 * ticked. The ticks live in the SparseBooleanArray passed to getMoreView, which is handed to the
 * adapter and changed here, keyed by adapter position. Tag taps flip their entry, and a header's
 * clear control unticks every tag whose flagPosition equals that header's position. The confirm
 * button sends the adapter's getBonData and getBonDataName to the listener, and the clear button
 * calls the adapter's clear.
 */
package com.vallerex.network.child.screen;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.FindSearchMoreAdapter;
import com.vallerex.network.child.model.FindHousingModel;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSearchHeadBean;

public class FindSearchMore extends BaseFindSearch implements IBaseFrindSearch {

    private RecyclerView recyclerView;
    private TextView searchClear;
    private TextView searchBon;
    private Context mContext;
    private FindSearchMoreAdapter searchMoreAdapter;
    private final FindHousingModel.OnFindHousingModelListener modelListener;


    public FindSearchMore(FindHousingModel.OnFindHousingModelListener onFindHousingModelListener) {
        this.modelListener = onFindHousingModelListener;
    }

    /**
     * checkChild comes from the caller and is shared with the adapter, so ticks are written
     * through this same array by both.
     */
    public View getMoreView(SparseBooleanArray checkChild, Context context) {

        mContext = context;
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.child_map_recycle_view, null);
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.recycle_view);
        searchClear = (TextView) viewRoot.findViewById(R.id.search_clear);
        searchBon = (TextView) viewRoot.findViewById(R.id.search_bon);
        // Four spans per row, so four tags fit side by side.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        searchMoreAdapter = new FindSearchMoreAdapter(R.layout.child_map_item_more_tags, R.layout.child_map_item_more_head, null, checkChild);
        recyclerView.setAdapter(searchMoreAdapter);
        // Shown while the adapter has no rows.
        searchMoreAdapter.setEmptyView(R.layout.empty_search_find, recyclerView);

        searchMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<FindSearchHeadBean> data = searchMoreAdapter.getData();
                FindSearchHeadBean headBean = data.get(position);
                int id = view.getId();
                if (id == R.id.find_tags_content) {
                    // Header rows do not toggle on a tag-content tap.
                    if (!headBean.isHeader) {
                        if (checkChild.valueAt(position)) {
                            checkChild.put(position, false);
                        } else {
                            checkChild.put(position, true);

                        }
                    }
                } else if (id == R.id.item_more_clear) {
                    // The clear control only acts on header rows.
                    if (headBean.isHeader) {
                        clearModularSelect(data, position, checkChild);
                    }
                }
                // Redraws after every child tap, even one that changed nothing.
                searchMoreAdapter.notifyDataSetChanged();
            }
        });
        initClick(searchClear, searchBon, checkChild);
        setIbbieSearch(this);
        return viewRoot;
    }

    private void initClick(TextView searchClear, TextView searchBon, SparseBooleanArray checkBoolean) {
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchMoreAdapter != null) {
                    searchMoreAdapter.clear();
                }
            }
        });
        searchBon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchMoreAdapter != null) {
                    String bonData = searchMoreAdapter.getBonData();
                    String bonDataName = searchMoreAdapter.getBonDataName();
                    modelListener.moreDone(bonData, bonDataName);

                }
            }
        });
    }

    /**
     * Scans every row; for a header at position 3 whose tags sit at 4, 5 and 6 with flagPosition
     * 3, entries 4, 5 and 6 become false and other sections are untouched.
     */
    private void clearModularSelect(List<FindSearchHeadBean> data, int position, SparseBooleanArray checkBoolean) {
        for (int i = 0, size = data.size(); i < size; i++) {
            FindSearchHeadBean bean = data.get(i);
            if (!bean.isHeader) {
                int flagPosition = bean.t.getFlagPosition();
                if (flagPosition == position) {
                    checkBoolean.put(i, false);
                }
            }
        }
    }

    /**
     * Acts only after getMoreView; the clear and confirm buttons appear only once a non-empty list
     * arrives, and an empty list goes to loadErr.
     */
    public void setNewData(List<FindSearchHeadBean> list) {
        if (searchMoreAdapter != null) {
            if (list.size() == 0) {
                loadErr();
            } else {
                searchMoreAdapter.setNewData(list);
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



    /**
     * Only forwards to the base loadErr.
     */
    @Override
    public void loadErr() {
        super.loadErr();
    }

}
