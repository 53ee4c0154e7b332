/*
 * Builds the house-type filter panel as a single list. Row 0 means any type: tapping it resets all
 * flags, clears the set and sends an empty string at once. Taps on other rows toggle each row's
 * flag and add or remove its name in set. The confirm button joins the names with commas and
 * passes them to houseType. The clear button is hidden in this panel.
 */
package com.zenbemex.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbemex.R;
import com.zenbemex.adapter.FindSearchHouseTypeAdapter;
import com.zenbemex.model.FindHousingModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 *筛选房屋类型*/

public class FindSearchHouseType extends BaseFindSearch implements IBaseFrindSearch{

    private RecyclerView recyclerView;
    private FindSearchHouseTypeAdapter typeAdapter;

    private Context mContext;

    /**
     * Names of the checked types; a set, so a name is held at most once.
     */
    private Set<String> set=new HashSet<>();

    //回调
    private final FindHousingModel.OnFindHousingModelListener modelListener;


    public FindSearchHouseType(FindHousingModel.OnFindHousingModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * Inflates the panel, binds its views and adapter, and registers this object with the base
     * class.
     */
    public View getMoreView(Context mContext){
        this.mContext=mContext;
        View moreView= LayoutInflater.from(mContext).inflate(R.layout.map_recycle_view,null);
        bindViewId(moreView);
        setIbbieSearch(this);
        return moreView;
    }

    private void bindViewId(View moreView){
        recyclerView=moreView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView clear= moreView.findViewById(R.id.search_clear);
        TextView bon= moreView.findViewById(R.id.search_bon);
        // Hidden, since tapping row 0 already does the resetting.
        clear.setVisibility(View.GONE);
        bon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins names as in the area panel: {"A","B"} gives "A,B," and then "A,B"; an
                // empty set sends "".
                StringBuilder sbName=new StringBuilder();
                String nameResult=null;
                for (String s:set) {
                    sbName.append(s);
                    sbName.append(",");
                    nameResult=sbName.toString();
                }

                if(nameResult!=null) {
                    String result2 = nameResult.substring(0, nameResult.lastIndexOf(","));
                    modelListener.houseType(result2);
                }else{
                    modelListener.houseType("");
                }
            }
        });

        initAdapter();
    }

    private void initAdapter(){
        typeAdapter=new FindSearchHouseTypeAdapter(null);
        // Row 0 starts selected until another row is tapped.
        typeAdapter.setSelectPosition(0);
        recyclerView.setAdapter(typeAdapter);

        //点击房屋类型
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on this child view of a row are handled.
                if (view.getId() == R.id.house_type_fl) {
                        // Row 0 sends the empty choice right away, without waiting for confirm.
                        if(position==0){
                            typeAdapter.setSelectPosition(0);
                            typeAdapter.initData();
                            modelListener.houseType("");
                            typeAdapter.notifyDataSetChanged();
                            set.clear();
                        }else {
                            // Tapping any other row drops the row 0 mark, then flips this row's
                            // flag and mirrors the change in set.
                            typeAdapter.setSelectPosition(-1);
                            List<FindSachaMoreBean.ListBeanX> typeModelData=typeAdapter.getData();
                            if(typeAdapter.checkBoolean.get(position)){
                                typeAdapter.checkBoolean.put(position,false);
                                set.remove(typeModelData.get(position).getName());

                            }else{
                                typeAdapter.checkBoolean.put(position,true);
                                set.add(typeModelData.get(position).getName());
                            }
                            typeAdapter.notifyDataSetChanged();
                        }
                }

            }
        });
    }

    /**
     * Ignored before getMoreView. An empty list shows the error state; new rows reset every flag
     * and the set, so old picks do not outlive a data change.
     */
    public void setNewData(List<FindSachaMoreBean.ListBeanX> data){
        if(typeAdapter!=null){
            if(data.size()==0){
                loadErr();
            }else{
                typeAdapter.setNewData(data);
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
