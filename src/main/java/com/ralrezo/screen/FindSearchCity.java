/*
 * A three-level location filter panel. A top list of channels sets clickType; a second list
 * chooses a single item whose id is stored in districtId for "city" or subwayId for "subway"; a
 * third list allows several items to be checked, and their ids are gathered in idsSet. The confirm
 * button joins the checked ids with commas and sends them to the model listener together with the
 * district or subway id. getMoreView must run first, because it binds the views and registers this
 * object for the error view. The child adapters are created lazily, the first time
 * setCityChildData and setCityChildChildData receive data.
 */
package com.ralrezo.screen;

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
import com.ralrezo.R;
import com.ralrezo.R2;
import com.ralrezo.adapter.FindSearchCityChildChildAdapter;
import com.ralrezo.adapter.FindSearchPriceAdapter;
import com.ralrezo.adapter.FindSearchPriceChildAdapter;
import com.ralrezo.model.FindHousingModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * 价格和城市的数据类型一致
 */

public class FindSearchCity extends BaseFindSearch implements IBaseFrindSearch {
    @BindView(R2.id.price_click_ll)
    LinearLayout priceClickLl;
    @BindView(R2.id.price_recycle)
    RecyclerView priceRecycle;

    @BindView(R2.id.city_child_child_recycle)
    RecyclerView cityChildChildRecycle;
    @BindView(R2.id.price_child_recycle)
    RecyclerView priceChildRecycle;
    @BindView(R2.id.price_dome)
    TextView priceDome;
    @BindView(R2.id.search_clear)
    TextView searchClear;

    /**
     * These values are compared with ListBeanX.getType() to decide which id field a selection
     * updates.
     */
    private static final String CLICK_TYPE_CITY = "city";
    private static final String CLICK_TYPE_SUBWAY = "subway";
    private FindSearchPriceAdapter searchPriceAdapter;
    private FindSearchPriceChildAdapter priceChildAdapter;
    private FindSearchCityChildChildAdapter childChildAdapter;
    private Context mContext;
    private Unbinder unbinder;
    private final FindHousingModel.OnFindHousingModelListener modelListener;
    /**
     * Ids checked in the third list; a HashSet removes duplicates and does not keep a fixed order
     * in the confirm string.
     */
    private Set<Integer> idsSet = new HashSet<>();
    /**
     * Starts as "city", so the second-list selection goes to districtId until a channel with
     * another type is tapped.
     */
    private String clickType = CLICK_TYPE_CITY;
    /**
     * Both ids are reset to 0 by the clear button.
     */
    public int districtId;
    public int subwayId;

    public FindSearchCity(FindHousingModel.OnFindHousingModelListener listener) {
        modelListener = listener;
    }

    public View getMoreView(Context context) {
        mContext = context;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.find_recycle_city, null);
        // The bound views are null until this call, so initRecycle has to come after it.
        unbinder = ButterKnife.bind(this, contentView);
        initRecycle();
        // Registers this object so that loadErr can reach the context, the top adapter and the
        // list.
        setIbbieSearch(this);

        //点击筛选的按钮
        priceDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder stringBuilder = new StringBuilder();
                Iterator<Integer> iterator = idsSet.iterator();
                String str = null;
                while (iterator.hasNext()) {
                    int next = iterator.next();
                    stringBuilder.append(next);
                    stringBuilder.append(",");
                    str = stringBuilder.toString();
                }
                // Example: idsSet {3, 7} builds "3,7," and is cut to "3,7". With nothing checked,
                // str stays null and an empty string is sent.
                String lastStr = str == null ? "" : str.substring(0, str.lastIndexOf(","));

                // The id is sent as text. If clickType is neither "city" nor "subway", nothing is
                // sent.
                if (clickType.equals(CLICK_TYPE_CITY))
                    modelListener.hoseRegionCity(districtId + "", lastStr);
                else if (clickType.equals(CLICK_TYPE_SUBWAY))
                    modelListener.hoseRegionSubway(subwayId + "", lastStr);
            }
        });
        //点击清空的按钮
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets both ids, deselects the second list with -1 and unchecks the third
                // list. The top channel selection and clickType are kept.
                districtId = 0;
                subwayId = 0;

                idsSet.clear();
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
        return contentView;
    }

    private void initRecycle() {
        priceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        priceChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        cityChildChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));

        searchPriceAdapter = new FindSearchPriceAdapter(null);
        // The first channel is marked as selected from the start.
        searchPriceAdapter.setSelectPosition(0);
        priceRecycle.setAdapter(searchPriceAdapter);
        searchPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击同一个item不做处理
                if (searchPriceAdapter.getSelectPosition() == position) return;
                searchPriceAdapter.selectPosition(position);
//                点击主频道的时候的逻辑
                FindSachaMoreBean.ListBeanX listBeanX = searchPriceAdapter.getData().get(position);
                // The channel's type decides which id field is updated from here on.
                clickType = listBeanX.getType();
                List<FindSachaMoreBean.ListBeanX.ListBean> list = listBeanX.getList();
                // Until setCityChildData has created the second adapter, tapping a channel only
                // changes the selection and clickType.
                if (priceChildAdapter != null) {
                    priceChildAdapter.setSelectPosition(0);

                    // The first child of the new channel becomes the selection, so a channel with
                    // an empty list throws IndexOutOfBoundsException here.
                    FindSachaMoreBean.ListBeanX.ListBean listBean = list.get(0);
                    // Only the id that matches the new type is updated; the other id keeps its old
                    // value.
                    if (clickType.equals(CLICK_TYPE_CITY))
                        districtId = listBean.getId();
                    else if (clickType.equals(CLICK_TYPE_SUBWAY))
                        subwayId = listBean.getId();

                    priceChildAdapter.setNewData(list);

                    if (childChildAdapter != null) {
                        childChildAdapter.setNewData(list.get(0).getChild());
                        childChildAdapter.initSelectData();
                        // The third list is hidden when the first second-level item has no
                        // children.
                        cityChildChildRecycle.setVisibility(list.get(0).getChild().size() == 0 ? View.GONE : View.VISIBLE);
                    }
                    // Checked ids from the previous channel no longer apply, so they are dropped.
                    idsSet.clear();
                }

            }
        });
    }

    /**
     * The first call creates the adapter and attaches the click handler; later calls only replace
     * the rows. Either way, the first item is selected.
     */
    public void setCityChildData(List<FindSachaMoreBean.ListBeanX.ListBean> listBean) {
        if (priceChildAdapter == null) {
            priceChildAdapter = new FindSearchPriceChildAdapter(listBean);
            priceChildAdapter.setSelectPosition(0);
            priceChildRecycle.setAdapter(priceChildAdapter);
            //城市子频道的点击事件
            initCityChildClick();
        } else {
            priceChildAdapter.setSelectPosition(0);

            priceChildAdapter.setNewData(listBean);
        }

        //初始化 districtId 的值
        if (clickType.equals(CLICK_TYPE_CITY))
            districtId = listBean.get(0).getId();
        else if (clickType.equals(CLICK_TYPE_SUBWAY))
            subwayId = listBean.get(0).getId();
    }

    public void setCityChildChildData(List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> childListBeans) {
        if (childChildAdapter == null) {
            childChildAdapter = new FindSearchCityChildChildAdapter(childListBeans);
            cityChildChildRecycle.setAdapter(childChildAdapter);
            //城市子频道的子频道点击
            initCityChildChildClick();
        } else
            childChildAdapter.setNewData(childListBeans);
        // Checked states are reset on both paths, so new rows always start unchecked.
        childChildAdapter.initSelectData();
    }

    /**
     * 城市子频道的点击事件
     */
    private void initCityChildClick() {
        priceChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //点击同一个item不做处理
                if (priceChildAdapter.getSelectPosition() == i) return;
                FindSachaMoreBean.ListBeanX.ListBean listBean = priceChildAdapter.getData().get(i);
                priceChildAdapter.selectPosition(i);
                if (clickType.equals(CLICK_TYPE_CITY))
                    districtId = listBean.getId();
                else if (clickType.equals(CLICK_TYPE_SUBWAY))
                    subwayId = listBean.getId();

                List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> childList = listBean.getChild();

                // Switching the second-level item drops all checked third-level ids. When the new
                // item has no children, the third list is hidden but keeps its old rows.
                idsSet.clear();
                if (childList.size() == 0) {
                    cityChildChildRecycle.setVisibility(View.GONE);
                } else {
                    cityChildChildRecycle.setVisibility(View.VISIBLE);
                    // Needs setCityChildChildData to have run already; otherwise childChildAdapter
                    // is null here.
                    childChildAdapter.setNewData(childList);
                    childChildAdapter.initSelectData();
                }
            }
        });
    }

    /**
     * 城市子频道的子频道点击
     */
    private void initCityChildChildClick() {
        childChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                FindSachaMoreBean.ListBeanX.ListBean.ChildListBean childListBean = childChildAdapter.getData().get(i);

                // Toggles the row's checked flag and keeps idsSet in step with it, so a second tap
                // on a row removes its id.
                if (childChildAdapter.cityBoolean.valueAt(i)) {
                    childChildAdapter.cityBoolean.put(i, false);
                    idsSet.remove(childListBean.getId());
                } else {
                    childChildAdapter.cityBoolean.put(i, true);
                    idsSet.add(childListBean.getId());
                }
                childChildAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 城市的频道数据
     */
    public void setNewData(List<FindSachaMoreBean.ListBeanX> newData) {
        // Data that arrives before getMoreView has created the adapter is ignored; an empty list
        // shows the retry view instead.
        if (searchPriceAdapter != null) {
            if (newData.size() == 0) loadErr();
            else {
                searchPriceAdapter.setNewData(newData);
                // The confirm and clear bar becomes visible only once channel data has arrived.
                priceClickLl.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The error view is placed in the top channel list.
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

    public void unBind() {
        // The null check covers calls made before getMoreView has bound anything.
        if (unbinder != null)
            unbinder.unbind();
    }

}
