/*
 * A multi-select house-type filter panel. Row 0 acts as a reset: tapping it clears every check and
 * sends an empty filter at once. Tapping any other row toggles its check and keeps that row's name
 * in set. The confirm button joins the checked names with commas and sends them through houseType.
 * getMoreView must run before setNewData, because the adapter is created during binding. The panel
 * also registers itself so that loadErr can place a retry view in its list.
 */
package com.ralrezo.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrezo.R;
import com.ralrezo.adapter.FindSearchHouseTypeAdapter;
import com.ralrezo.model.FindHousingModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchHouseType extends BaseFindSearch implements IBaseFrindSearch{
    private RecyclerView recyclerView;
    private FindSearchHouseTypeAdapter typeAdapter;
    private Context mContext;
    /**
     * Names of the checked rows, not ids; rows that share a name collapse into a single entry.
     */
    private Set<String> set=new HashSet<>();
    private final FindHousingModel.OnFindHousingModelListener modelListener;

    public FindSearchHouseType(FindHousingModel.OnFindHousingModelListener listener) {
        modelListener= listener;
    }

    public View getMoreView(Context context) {
        this.mContext=context;
        View contentView= LayoutInflater.from(context).inflate(R.layout.find_recycle_view, null);
        bindViewId(contentView);
        setIbbieSearch(this);
        return contentView;
    }
    private void bindViewId(final View v){
        recyclerView = v.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView search_clear = v.findViewById(R.id.search_clear);
        TextView search_bon = v.findViewById(R.id.search_bon);
        // This panel has no clear button; row 0 does the reset instead.
        search_clear.setVisibility(View.GONE);
        search_bon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder stringBuilder=new StringBuilder();
                Iterator<String> iterator = set.iterator();
                String str=null;
                while (iterator.hasNext()){
                    String next = iterator.next();
                    stringBuilder.append(next);
                    stringBuilder.append(",");
                    str=stringBuilder.toString();
                }
                // Nothing is sent when no row is checked. Example: with the names "x" and "y"
                // checked, "x,y," is cut to "x,y", though HashSet order may put "y" first.
                if (str!=null){
                    String substring = str.substring(0, str.lastIndexOf(","));
                    modelListener.houseType(substring);
                }

            }
        });
        initAdapter();
    }

    private void initAdapter() {
        typeAdapter=new FindSearchHouseTypeAdapter(null);
        // Row 0 starts marked as selected.
        typeAdapter.setSelectPosition(0);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's house_type_fl child react.
                if (view.getId()==R.id.house_type_fl){
                    // The reset path sends the empty filter right away, without waiting for the
                    // confirm button.
                    if (position==0){
                        typeAdapter.setSelectPosition(0);
                        typeAdapter.initData();
                        modelListener.houseType("");
                        typeAdapter.notifyDataSetChanged();
                        set.clear();
                        return;
                    }
                    // Checking any other row removes the mark from row 0.
                    typeAdapter.setSelectPosition(-1);
                    List<FindSachaMoreBean.ListBeanX> data = typeAdapter.getData();
                    // Toggles the row's checked flag and adds or removes its name to match, so
                    // tapping a row twice leaves it unchecked.
                    if (typeAdapter.checkBoolean.get(position)){
                        typeAdapter.checkBoolean.put(position,false);
                        set.remove(data.get(position).getName());
                    }else {
                        typeAdapter.checkBoolean.put(position,true);
                        set.add(data.get(position).getName());
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Before getMoreView nothing happens. An empty list shows the retry view; otherwise the rows
     * are replaced and all checks and names are cleared.
     */
    public void setNewData(List<FindSachaMoreBean.ListBeanX> newData){
        if (typeAdapter!=null){
            if (newData.size()==0)loadErr();
            else {
                typeAdapter.setNewData(newData);
                typeAdapter.initData();
                set.clear();
            }
        }

    }

    @Override
    public BaseQuickAdapter adapter() {
        return typeAdapter;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public RecyclerView recycleView() {
        return recyclerView;
    }

}
