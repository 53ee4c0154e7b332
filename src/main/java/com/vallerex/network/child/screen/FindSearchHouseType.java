/*
 * Shows a single list of house types where row 0 stands for no limit and every other row can be
 * ticked on its own. Tapping row 0 resets the adapter's marks, empties the set and sends "" to the
 * listener at once. Other rows toggle their mark and add or remove their name in the set. The
 * confirm button joins the names with commas and sends them, or sends nothing when none are
 * ticked.
 */
package com.vallerex.network.child.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.FindSearchHouseTypeAdapter;
import com.vallerex.network.child.model.FindHousingModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchHouseType extends BaseFindSearch implements IBaseFrindSearch {


    private RecyclerView recyclerView;
    private Context mContext;
    private FindSearchHouseTypeAdapter typeAdapter;
    private final FindHousingModel.OnFindHousingModelListener modelListener;

    /**
     * Names of the ticked rows; being a set, a name shared by two rows is stored only once.
     */
    private Set<String> set = new HashSet<>();

    public FindSearchHouseType(FindHousingModel.OnFindHousingModelListener onFindHousingModelListener) {
        this.modelListener = onFindHousingModelListener;
    }

    public View getMoreView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.child_map_recycle_view, null);
        bindViewId(view);
        setIbbieSearch(this);
        return view;
    }

    private void bindViewId(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView searchClear = (TextView) view.findViewById(R.id.search_clear);
        TextView bon = (TextView) view.findViewById(R.id.search_bon);

        // This panel has no clear action, so the clear button is hidden.
        searchClear.setVisibility(View.GONE);

        bon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For ticked names A and B the builder ends as "A,B," (order per the hash set),
                // and cutting at the last comma gives "A,B".
                StringBuilder builder = new StringBuilder();
                String substring = null;
                for (String s : set) {
                    builder.append(s);
                    builder.append(",");
                    substring = builder.toString();
                }
                // With nothing ticked, substring stays null and no callback is made.
                if (substring != null) {
                    int i = substring.lastIndexOf(",");
                    String substring1 = substring.substring(0, i);
                    modelListener.houseType(substring1);
                }
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        typeAdapter = new FindSearchHouseTypeAdapter(null);
        // Row 0 starts selected, matching the state where no type is ticked.
        typeAdapter.setSelectPosition(0);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.house_type_fl:
                        // Row 0 sends its empty filter directly, without waiting for the confirm
                        // button.
                        if (position == 0) {
                            typeAdapter.setSelectPosition(0);
                            //通知 不限状态 刷新数据集合
                            typeAdapter.initData();
                            modelListener.houseType("");
                            typeAdapter.notifyDataSetChanged();
                            set.clear();
                            return;
                        }
                        // Ticking any other row removes the highlight from row 0.
                        typeAdapter.setSelectPosition(-1);
                        List<FindSachaMoreBean.ListBeanX> data = typeAdapter.getData();
                        if (typeAdapter.checkBoolean.get(position)) {
                            //如果选取了再次点击，则删除该下标
                            typeAdapter.checkBoolean.put(position, false);
                            set.remove(data.get(position).getName());
                        } else {
                            //如果未选取，则选取该下标
                            typeAdapter.checkBoolean.put(position, true);
                            set.add(data.get(position).getName());
                        }

                        typeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Acts only after getMoreView has created the adapter; an empty list goes to loadErr, and a
     * non-empty one is followed by initData so the marks match the new rows.
     */
    public void setNewData(List<FindSachaMoreBean.ListBeanX> list) {
        if (typeAdapter != null) {
            if (list.size() == 0) {
                loadErr();
            } else {
                typeAdapter.setNewData(list);
                typeAdapter.initData();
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
