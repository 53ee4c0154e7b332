/*
 * Builds a three-level location filter panel: a group list, an item list and a multi-select
 * sub-item list, where each group's type ("city" or "subway") decides which field pair an item
 * choice is saved into. A group tap resets the lower lists to that group's first item. An item tap
 * records that item's id and name and swaps in its sub-items. Sub-item taps toggle entries in a
 * set of ids and a set of names, which the confirm button joins into comma lists and sends to the
 * listener with the current district or subway. getMoreView must run first, since it binds the
 * views and creates the group adapter; setCityChildData and setCityChildChildData then create the
 * item and sub-item adapters on their first call.
 */
package com.vallerex.network.child.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.FindSearchCityChildChildAdapter;
import com.vallerex.network.child.mine.adapter.FindSearchPriceAdapter;
import com.vallerex.network.child.mine.adapter.FindSearchPriceChildAdapter;
import com.vallerex.network.child.model.FindHousingModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchCity extends BaseFindSearch implements IBaseFrindSearch {

    @BindView(R.id.price_click_ll)
    LinearLayout priceClickLl;
    private Context mContext;
    @BindView(R.id.price_recycle)
    RecyclerView priceRecycle;
    @BindView(R.id.price_child_recycle)
    RecyclerView priceChildRecycle;
    @BindView(R.id.city_child_child_recycle)
    RecyclerView cityChildChildRecycle;
    private FindSearchPriceAdapter searchPriceAdapter;
    private FindSearchPriceChildAdapter priceChildAdapter;
    private FindSearchCityChildChildAdapter childChildAdapter;
    /**
     * Receives the confirmed selection through hoseRegionCity or hoseRegionSubway; set once in the
     * constructor.
     */
    private final FindHousingModel.OnFindHousingModelListener modelListener;
    /**
     * districtId and districtName hold the item picked while clickType is city, and subwayId and
     * subwayName hold it while clickType is subway; both pairs are kept side by side and only the
     * clear button resets all four.
     */
    public int districtId;
    public String districtName;
    public int subwayId;
    public String subwayName;
    private Unbinder unbinder;
    @BindView(R.id.price_dome)
    TextView priceDome;
    /**
     * Sub-item ids and names that are currently ticked, kept in two separate hash sets, so the
     * joined strings follow hash order rather than tap order and a repeated value is stored once.
     */
    private Set<Integer> idsSet = new HashSet<>();
    private Set<String> idsSetName = new HashSet<>();
    @BindView(R.id.search_clear)
    TextView searchClear;

    private static final String CLICK_TYPE_CITY = "city";
    private static final String CLICK_TYPE_SUBWAY = "subway";

    /**
     * Replaced by the tapped group's getType(); a value other than "city" or "subway" makes item
     * taps record nothing and the confirm button send nothing.
     */
    private String clickType = CLICK_TYPE_CITY;

    public FindSearchCity(FindHousingModel.OnFindHousingModelListener onFindHousingModelListener) {
        this.modelListener = onFindHousingModelListener;
    }


    public View getMoreView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.child_recycle_city, null);
        // The bound RecyclerViews and TextViews are null until this runs, so initRecycle and the
        // click wiring below must follow it.
        unbinder = ButterKnife.bind(this, view);
        initRecycle();
        setIbbieSearch(this);
        priceDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder gains a trailing comma per entry and substring stays null while the
                // set is empty; for ids {12, 7} it ends as "12,7," (order per the hash set), and
                // the trim below cuts at the last comma to give "12,7".
                StringBuilder builder = new StringBuilder();
                String substring = null;
                for (Integer s : idsSet) {
                    builder.append(s);
                    builder.append(",");
                    substring = builder.toString();
                }
                StringBuilder builder2 = new StringBuilder();
                String substring2 = null;
                for (String s : idsSetName) {
                    builder2.append(s);
                    builder2.append(",");
                    substring2 = builder2.toString();
                }
                String substring3;
                // An empty selection is sent as "" rather than null.
                if (substring == null) {
                    substring3 = "";
                } else {
                    substring3 = substring.substring(0, substring.lastIndexOf(","));
                }

                String substring4;
                if (substring2 == null) {
                    substring4 = "";
                } else {
                    substring4 = substring2.substring(0, substring2.lastIndexOf(","));
                }

                if (clickType.equals(CLICK_TYPE_CITY)) {
                    // The id is turned into text by concatenation, so a cleared id of 0 is sent as
                    // "0".
                    modelListener.hoseRegionCity("" + districtId, substring3, districtName, substring4);
                } else if (clickType.equals(CLICK_TYPE_SUBWAY)) {
                    modelListener.hoseRegionSubway("" + subwayId, substring3, subwayName, substring4);
                }
            }
        });

        //清空按钮
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets both field pairs and both sets, but leaves clickType and the group
                // selection as they are; -1 leaves no item highlighted.
                districtId = 0;
                districtName = "";
                subwayId = 0;
                subwayName = "";
                idsSet.clear();
                idsSetName.clear();
                if (priceChildAdapter != null) {
                    priceChildAdapter.setSelectPosition(-1);
                    priceChildAdapter.notifyDataSetChanged();
                }

                if (childChildAdapter != null) {
                    childChildAdapter.initSelectData();
                    childChildAdapter.notifyDataSetChanged();
                }
            }
        });
        return view;
    }


    private void initRecycle() {
        //一级列表
        priceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        //二级列表
        priceChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        //三级列表
        cityChildChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));

        // Created without data, with the first group preselected; rows arrive later through
        // setNewData.
        searchPriceAdapter = new FindSearchPriceAdapter(null);
        searchPriceAdapter.setSelectPosition(0);
        priceRecycle.setAdapter(searchPriceAdapter);

        searchPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the already selected group is ignored, so its current item and sub-item
                // picks survive.
                if (searchPriceAdapter.getSelectPosition() == position) return;
                searchPriceAdapter.selectPosition(position);
                FindSachaMoreBean.ListBeanX bean = (FindSachaMoreBean.ListBeanX) adapter.getData().get(position);
                // clickType has to be updated before the first item is recorded below, so the id
                // lands in the field pair of the new group.
                clickType = bean.getType();
                List<FindSachaMoreBean.ListBeanX.ListBean> list = bean.getList();
                // Before setCityChildData has created the item adapter, a group tap only changes
                // the selection and clickType. Past that point, a group with no items empties the
                // item list and hides the sub-item list.
                if (priceChildAdapter != null) {

                    if (list.isEmpty()) {
                        priceChildAdapter.setNewData(list);
                        cityChildChildRecycle.setVisibility(View.GONE);
                        idsSet.clear();
                        idsSetName.clear();
                        return;
                    }
                    // Mirrors setCityChildData: the first item is auto-selected and its id and
                    // name recorded under the new clickType.
                    priceChildAdapter.setSelectPosition(0);
                    FindSachaMoreBean.ListBeanX.ListBean listBean = list.get(0);
                    if (clickType.equals(CLICK_TYPE_CITY)) {
                        districtId = listBean.getId();
                        districtName = listBean.getName();
                    } else if (clickType.equals(CLICK_TYPE_SUBWAY)) {
                        subwayId = listBean.getId();
                        subwayName = listBean.getName();
                    }
                    priceChildAdapter.setNewData(list);

                    if (childChildAdapter != null) {
                        // Resets the sub-item list to the first item's children, so it matches the
                        // item that was just auto-selected. The sub-item list is shown only when
                        // that item has sub-items.
                        cityChildChildRecycle.setVisibility(list.get(0).getChild().size() == 0 ? View.GONE : View.VISIBLE);
                        childChildAdapter.setNewData(list.get(0).getChild());
                        childChildAdapter.initSelectData();
                    }

                    // Sub-item picks from the previous group no longer match any shown row, so
                    // both sets are emptied.
                    idsSet.clear();
                    idsSetName.clear();
                }
            }
        });
    }


    /**
     * On the first call creates the item adapter and hooks its click listener once; later calls
     * only swap the data. Either way the first item is selected and its id and name stored for the
     * current clickType, so the list must be non-empty because list.get(0) is read.
     */
    public void setCityChildData(List<FindSachaMoreBean.ListBeanX.ListBean> list) {

        if (priceChildAdapter == null) {
            priceChildAdapter = new FindSearchPriceChildAdapter(list);
            priceChildAdapter.setSelectPosition(0);
            priceChildRecycle.setAdapter(priceChildAdapter);
            initCityChildClick();
        } else {
            priceChildAdapter.setSelectPosition(0);
            priceChildAdapter.setNewData(list);
        }

        if (clickType.equals(CLICK_TYPE_CITY)) {
            districtId = list.get(0).getId();
            districtName = list.get(0).getName();
        } else if (clickType.equals(CLICK_TYPE_SUBWAY)) {
            subwayId = list.get(0).getId();
            subwayName = list.get(0).getName();
        }


    }

    /**
     * Same first-call pattern as setCityChildData; initSelectData runs in both branches, while
     * idsSet and idsSetName are left unchanged.
     */
    public void setCityChildChildData(List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> list) {

        //第一次之后设置数据，避免多次执行
        if (childChildAdapter == null) {
            childChildAdapter = new FindSearchCityChildChildAdapter(list);
            cityChildChildRecycle.setAdapter(childChildAdapter);
            initCityChildChildClick();
        } else {
            childChildAdapter.setNewData(list);
        }
        childChildAdapter.initSelectData();
    }


    /**
     * Called only when the item adapter is first created, so the listener is set once.
     */
    private void initCityChildClick() {
        priceChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on the selected item is ignored, so its ticked sub-items are kept.
                if (priceChildAdapter.getSelectPosition() == position) return;
                FindSachaMoreBean.ListBeanX.ListBean listBean = (FindSachaMoreBean.ListBeanX.ListBean) adapter.getData().get(position);
                priceChildAdapter.selectPosition(position);

                if (clickType.equals(CLICK_TYPE_CITY)) {
                    districtId = listBean.getId();
                    districtName = listBean.getName();
                } else if (clickType.equals(CLICK_TYPE_SUBWAY)) {
                    subwayId = listBean.getId();
                    subwayName = listBean.getName();
                }

                List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> childList = listBean.getChild();
                idsSet.clear();
                idsSetName.clear();
                // With no sub-items the list is only hidden, and its old rows stay in the adapter.
                // The else branch uses childChildAdapter directly, so setCityChildChildData must
                // have run before an item with sub-items is tapped.
                if (childList.size() == 0) {
                    cityChildChildRecycle.setVisibility(View.GONE);
                } else {
                    cityChildChildRecycle.setVisibility(View.VISIBLE);
                    childChildAdapter.setNewData(childList);
                    childChildAdapter.initSelectData();
                }

            }
        });
    }

    private void initCityChildChildClick() {
        childChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the row's flag and adds or removes the id and name together,
                // keeping the two sets in step with the ticked rows.
                FindSachaMoreBean.ListBeanX.ListBean.ChildListBean listBean = (FindSachaMoreBean.ListBeanX.ListBean.ChildListBean) adapter.getData().get(position);
                if (childChildAdapter.cityBoolean.valueAt(position)) {
                    childChildAdapter.cityBoolean.put(position, false);
                    //避免重新删除造成下标越界，所以采用set集合进行删除，并且set集合添加数据的时候可以进行去重操作
                    idsSet.remove(listBean.getId());
                    idsSetName.remove(listBean.getName());
                } else {
                    childChildAdapter.cityBoolean.put(position, true);
                    idsSet.add(listBean.getId());
                    idsSetName.add(listBean.getName());
                }
                // Redraws every row so the changed tick shows.
                childChildAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Does nothing before getMoreView has created the group adapter; an empty list goes to loadErr
     * instead, and only a non-empty one shows priceClickLl.
     */
    public void setNewData(List<FindSachaMoreBean.ListBeanX> list) {
        if (searchPriceAdapter != null) {
            if (list.size() == 0) {
                loadErr();
            } else {
                searchPriceAdapter.setNewData(list);
                priceClickLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The three interface methods hand the group adapter, the context and the group RecyclerView
     * to the base type.
     */
    @Override
    public BaseQuickAdapter adapter() {
        return searchPriceAdapter;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public RecyclerView recycleView() {
        return priceRecycle;
    }


    /**
     * Does nothing if getMoreView never ran; a second call reaches the binding's unbind again,
     * which throws IllegalStateException.
     */
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
