/*
 * Builds a building-type filter panel from a vertical list in which position 0 is the default row
 * that stands for no chosen type. getMoreView inflates the layout, binds the views and creates the
 * adapter and its click handlers, so it must run before setData. The item, confirm and clear
 * handlers all share one set of chosen type names. Tapping a type selects only that type, and
 * tapping it again returns the selection to position 0. Confirm passes the chosen name, or null,
 * to OnDistictsTypeClick.
 */
package com.vallerex.network.child.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.dynamic.adapter.DynamicTypeAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.child.DynamicBean;

public class FindDynamicBuildType {
    @BindView(R.id.build_types_recycle)
    RecyclerView buildTypesRecycle;
    @BindView(R.id.build_types_clear)
    TextView buildTypesClear;
    @BindView(R.id.build_types_dome)
    TextView buildTypesDome;
    private Context mContext;
    private Unbinder unbinder;

    DynamicTypeAdapter dynamicTypeAdapter;
    /**
     * Names of the chosen types. The item handler clears it before each add, so it holds at most
     * one name, and empty means position 0 is the selection.
     */
    private Set<String> set = new HashSet<>();
    /**
     * The adapter is created in getMoreView, so this must be called after it. When the set is
     * empty, position 0 is marked as selected; otherwise the existing flags are left alone.
     */
    public void setData(List<DynamicBean.BuildTypes> mData, int select){


        if (mData != null){
            dynamicTypeAdapter.setNewData(mData);
            if(set.size()<1){
                dynamicTypeAdapter.setSelectPosition(0);
                dynamicTypeAdapter.checkBoolean.put(0,true);
            }

        }
    }

    public View getMoreView(Context mContext){
        this.mContext = mContext;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.child_build_type_view, null);

        // Binding fills buildTypesRecycle, which initRecycle uses next, so this order must be
        // kept.
        unbinder = ButterKnife.bind(this, mView);

        initRecycle();


        buildTypesDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder stringBuilder = new StringBuilder();
                // stays null when nothing is selected
                String buildTypesStr = null;
                for (String i : set) {
                    stringBuilder.append(i);
                    stringBuilder.append(",");
                    buildTypesStr = stringBuilder.toString();
                }
                if (buildTypesStr != null) {
                    // The trailing comma is cut at its last index. For example, {"A"} builds "A,"
                    // and becomes "A", and two names "A,B," would become "A,B".
                    buildTypesStr = buildTypesStr.substring(0, buildTypesStr.lastIndexOf(","));
                }
                // With no listener set, confirming has no effect.
                if (onDistictsClick != null) {

                    onDistictsClick.onDistictsTypeCity(buildTypesStr);

                }
            }
        });
        buildTypesClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Flags are reset and position 0 is marked before the set is emptied, which leaves
                // the same state setData treats as having nothing chosen.
                dynamicTypeAdapter.initData();
                dynamicTypeAdapter.setSelectPosition(0);
                dynamicTypeAdapter.checkBoolean.put(0,true);
                dynamicTypeAdapter.notifyDataSetChanged();
                set.clear();

            }
        });


        return mView;
    }
    private void initRecycle() {
        buildTypesRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        dynamicTypeAdapter = new DynamicTypeAdapter(null);
        // -1 leaves no row highlighted until setData or the clear button marks position 0.
        dynamicTypeAdapter.setSelectPosition(-1);

        buildTypesRecycle.setAdapter(dynamicTypeAdapter);
        initClick();
    }
    private void initClick(){
        dynamicTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.house_type_fl:
                        List<DynamicBean.BuildTypes> list = dynamicTypeAdapter.getData();

                        // Choosing position 0 marks it, unmarks every other row and drops the
                        // stored name.
                        if(position == 0){
                            dynamicTypeAdapter.checkBoolean.put(0,true);
                            for(int j = 1; j < list.size();j++){
                                dynamicTypeAdapter.checkBoolean.put(j,false);
                                set.clear();
                            }
                        }else {
                            dynamicTypeAdapter.checkBoolean.put(0,false);

                            // Tapping a type that is already marked unmarks it. If the set is then
                            // empty, position 0 is marked again.
                            if(dynamicTypeAdapter.checkBoolean.get(position)){
                                dynamicTypeAdapter.checkBoolean.put(position,false);
                                set.remove(list.get(position).getName());
                                if(set.size()<1){
                                    dynamicTypeAdapter.setSelectPosition(0);
                                    dynamicTypeAdapter.checkBoolean.put(0,true);
                                }
                            }else {
                                // Tapping an unmarked type replaces any earlier choice. All flags
                                // and the set are cleared, and then only this row is marked and
                                // its name stored. For example, with "A" chosen, tapping "B"
                                // leaves the set as {"B"}.
                                for(int j = 0; j < list.size();j++){
                                    dynamicTypeAdapter.checkBoolean.put(j,false);
                                    set.clear();
                                }
                                dynamicTypeAdapter.checkBoolean.put(position,true);
                                set.add(list.get(position).getName());
                            }

                        }
                        // A single redraw after the flags change covers all three branches.
                        dynamicTypeAdapter.notifyDataSetChanged();
                        break;
                        default:
                            break;
                }

            }
        });

    }


    /**
     * Receives the joined type string when confirm is tapped.
     */
    OnDistictsTypeClick  onDistictsClick;
    public interface OnDistictsTypeClick{
        void onDistictsTypeCity(String  buildTypes);

    }
    public void setOnDistictsTypeClick(OnDistictsTypeClick onDistictsClick){
        this.onDistictsClick = onDistictsClick;
    }
}
