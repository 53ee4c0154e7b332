/*
 * Builds the "more conditions" panel as a four-column grid of tags grouped under header rows.
 * Checked state lives in a SparseBooleanArray supplied by the caller, keyed by list position and
 * shared with the adapter. Tapping a tag flips its flag. Tapping a header's clear control unchecks
 * every tag in that group. Clear and confirm go through adapter methods, and confirm passes the
 * adapter's result strings to moreDone.
 */
package com.zenbemex.screen;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbemex.R;
import com.zenbemex.adapter.FindSearchMoreAdapter;
import com.zenbemex.model.FindHousingModel;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSearchHeadBean;

/**
 * 查找房屋筛选 更多条件
 */
public class FindSearchMore extends BaseFindSearch implements IBaseFrindSearch{
    //回调
    private final FindHousingModel.OnFindHousingModelListener modelListener;
    private TextView searchClear,searchBon;
    private RecyclerView recyclerView;
    private FindSearchMoreAdapter searchMoreAdapter;

    private Context mContext;

    public FindSearchMore(FindHousingModel.OnFindHousingModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * checkBoolean belongs to the caller and is changed both here and by the adapter, so whoever
     * holds it sees the current picks.
     */
    public View getMoreView(final SparseBooleanArray checkBoolean, final Context mContext){
        this.mContext=mContext;
        View moreView= LayoutInflater.from(mContext).inflate(R.layout.map_recycle_view,null);
        recyclerView=moreView.findViewById(R.id.recycle_view);
        searchClear=moreView.findViewById(R.id.search_clear);
        searchBon=moreView.findViewById(R.id.search_bon);
        // Four columns, with a header and tag layout given to the adapter below.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        searchMoreAdapter=new FindSearchMoreAdapter(R.layout.map_item_more_tags,R.layout.map_item_more_head,null,checkBoolean);
        recyclerView.setAdapter(searchMoreAdapter);
        // Shown while the adapter has no rows.
        searchMoreAdapter.setEmptyView(R.layout.empty_search_find,recyclerView);

        searchMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<FindSearchHeadBean> data=searchMoreAdapter.getData();
                FindSearchHeadBean dataItem=data.get(position);
                int viewId=view.getId();
                if (viewId == R.id.find_tags_content) {
                        // Header rows ignore tag taps; only non-header rows toggle.
                        if(!dataItem.isHeader) {
                            if (checkBoolean.valueAt(position)) {
                                checkBoolean.put(position, false);
                            } else {
                                checkBoolean.put(position, true);
                            }
                        }
                } else if (viewId == R.id.item_more_clear) {
                        // The clear control acts only on header rows.
                        if(dataItem.isHeader){
                            clearModularSelect(data,position,checkBoolean);
                        }
                }
                // Redraws the whole grid, since a group clear can change many rows.
                searchMoreAdapter.notifyDataSetChanged();
            }
        });

        initClick(searchClear,searchBon,checkBoolean);

        setIbbieSearch(this);

        return moreView;
    }

    /**
     * Clear delegates to the adapter; confirm reads the id and name strings the adapter builds
     * from its flags.
     */
    private void initClick(TextView searchClear, TextView searchBon,SparseBooleanArray checkBoolean){
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(searchMoreAdapter!=null){
                    searchMoreAdapter.clear();
                }
            }
        });

        searchBon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(searchMoreAdapter!=null){
                    String result=searchMoreAdapter.getBonData();
                    String resultName=searchMoreAdapter.getBonDataName();
                    modelListener.moreDone(result,resultName);
                }
            }
        });
    }

    /**清除当前模块选中的数据*/
    private void clearModularSelect(List<FindSearchHeadBean> data,int position,SparseBooleanArray checkBoolean){
        // Walks every row and unsets each tag whose flagPosition equals the header's position;
        // e.g. a header at 4 with tags at 5 and 6 carrying flagPosition 4 clears 5 and 6. Tags
        // must store their header's list position for this to match.
        int size=data.size();
        for (int i = 0; i < size; i++) {
            FindSearchHeadBean bean=data.get(i);
            if(bean.isHeader){
                continue;
            }
            if(bean.t.getFlagPosition()==position){
                checkBoolean.put(i,false);
            }
        }
    }

    /**
     * Ignored before getMoreView. An empty list shows the error state; otherwise the rows are set
     * and the clear and confirm buttons are shown.
     */
    public void setNewData(List<FindSearchHeadBean> strings){
        if(searchMoreAdapter!=null){
            if(strings.size()==0) {
                loadErr();
            }else{
                searchMoreAdapter.setNewData(strings);
                searchClear.setVisibility(View.VISIBLE);
                searchBon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives callers direct access to the adapter and its result methods.
     */
    public FindSearchMoreAdapter getSearchMoreAdapter(){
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
     *显示错误
     * */
    @Override
    public void loadErr() {
        super.loadErr();
    }
}
