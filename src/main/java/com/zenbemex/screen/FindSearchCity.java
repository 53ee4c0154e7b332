/*
 * Builds the area/subway filter panel as three linked lists: a top list of categories, each typed
 * as area or subway, a second list of districts or lines, and a third, multi-select list of their
 * sub-items. A tap on the top list records the category type in clickType. A second-level tap
 * stores its id and name in the district or subway field pair, chosen by that type. Third-level
 * taps add to or remove from the idsSet/idsSetName pair. The confirm button joins both sets into
 * comma-separated strings and passes them to the listener callback matching clickType. getMoreView
 * must run before the data setters, because they use the views it binds.
 */
package com.zenbemex.screen;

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
import com.zenbemex.R;
import com.zenbemex.adapter.FindSearchCityChildChildAdapter;
import com.zenbemex.adapter.FindSearchPriceAdapter;
import com.zenbemex.adapter.FindSearchPriceChildAdapter;
import com.zenbemex.model.FindHousingModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * 查找房屋筛选 区域/地铁
 */
public class FindSearchCity extends BaseFindSearch implements IBaseFrindSearch {

    /**区域*/
    private final static String CLICK_TYPE_CITY="city";
    /**地铁*/
    private final static String CLICK_TYPE_SUBWAY="subway";

    /**
     * Filled by ButterKnife.bind in getMoreView; null before that call and again after unBind.
     */
    @BindView(R.id.price_click_ll)
    LinearLayout priceClickLl;
    @BindView(R.id.price_recycle)
    RecyclerView priceRecycle;
    @BindView(R.id.price_child_recycle)
    RecyclerView priceChildRecycle;
    @BindView(R.id.city_child_child_recycle)
    RecyclerView cityChildChildRecycle;
    @BindView(R.id.price_dome)
    TextView priceDome;
    @BindView(R.id.search_clear)
    TextView searchClear;
    private FindSearchPriceAdapter searchPriceAdapter;
    private FindSearchPriceChildAdapter priceChildAdapter;

    private FindSearchCityChildChildAdapter childChildAdapter;

    /**
     * Ids of the checked third-level items; as a set it ignores repeats, and its iteration order,
     * which is the order of the joined result, is not fixed.
     */
    private Set<Integer> idsSet = new HashSet<>();

    /**
     * Names of the checked third-level items, kept apart from the ids, so two items sharing a name
     * take one entry here but two in idsSet.
     */
    private Set<String> idsSetName = new HashSet<>();

    private Context mContext;
    private Unbinder unbinder;
    /**
     * Receives the confirmed selection; set once in the constructor.
     */
    private final FindHousingModel.OnFindHousingModelListener modelListener;


    /**
     * 区域id
     */
    public int districtId;

    /**
     * 区域名称
     */
    public String districtName;

    /**
     * 地铁id
     */
    public int subwayId;
    /**
     * 地铁名称
     */
    public String subwayName;

    /**当前选中的类型：区域或地铁*/
    private String clickType=CLICK_TYPE_CITY;

    /**
     * Only stores the listener; no view exists until getMoreView is called.
     */
    public FindSearchCity(FindHousingModel.OnFindHousingModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * Inflates the panel, binds its views, sets up the top list and wires the confirm and clear
     * buttons, then returns the root view for the caller to show.
     */
    public View getMoreView(Context mContext) {
        this.mContext = mContext;
        View moreView = LayoutInflater.from(mContext).inflate(R.layout.map_recycle_city, null);
        unbinder = ButterKnife.bind(this, moreView);
        initRecycle();
        // Hands this object to the base class, which reaches the adapter, context and list through
        // the interface methods below.
        setIbbieSearch(this);

        //确定
        priceDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins every id with a trailing comma; idResult stays null when the set is empty,
                // e.g. ids {3, 7} give "3,7," here.
                StringBuilder sb = new StringBuilder();
                String idResult = null;
                for (Integer s : idsSet) {
                    sb.append(s);
                    sb.append(",");
                    idResult = sb.toString();
                }
                StringBuilder sbName = new StringBuilder();
                String nameResult = null;
                for (String s : idsSetName) {
                    sbName.append(s);
                    sbName.append(",");
                    nameResult = sbName.toString();
                }
                String result = "";
                // Null means nothing was checked, so an empty string is sent.
                if (idResult == null) {
                    result = "";
                } else {
                    // Cuts the last comma: in "3,7," lastIndexOf(",") is 3, leaving "3,7".
                    result = idResult.substring(0, idResult.lastIndexOf(","));
                }

                String result2 = "";
                if (nameResult == null) {
                    result2 = "";
                } else {
                    result2 = nameResult.substring(0, nameResult.lastIndexOf(","));
                }

                // Only the id/name pair of the current type is sent; the other pair is ignored.
                // With no second-level pick the id goes out as "0".
                if (clickType.equals(CLICK_TYPE_CITY)) {
                    modelListener.hoseRegionCity(districtId + "", result, districtName, result2);
                }else if(clickType.equals(CLICK_TYPE_SUBWAY)){
                    modelListener.hoseRegionSubway(subwayId + "", result, subwayName, result2);
                }

            }
        });

        //清除
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both pairs and the checked sets, but keeps clickType and the top-list
                // selection.
                districtId = 0;
                districtName = "";
                subwayId = 0;
                subwayName = "";
                idsSet.clear();
                idsSetName.clear();

               // Either adapter may still be null if its data setter was never called.
               if(priceChildAdapter!=null) {
                   priceChildAdapter.setSelectPosition(-1);
                   priceChildAdapter.notifyDataSetChanged();
               }
               if(childChildAdapter!=null){
                    childChildAdapter.initSelectData();
                    childChildAdapter.notifyDataSetChanged();
               }
            }
        });


        return moreView;
    }



    /**
     * All three lists are vertical; only the top adapter is made here, the other two are created
     * on first use by their data setters.
     */
    private void initRecycle() {
        priceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        priceChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        cityChildChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));


        // Starts with no rows, which arrive through setNewData; row 0 is marked selected from the
        // start.
        searchPriceAdapter = new FindSearchPriceAdapter(null);
        searchPriceAdapter.setSelectPosition(0);
        priceRecycle.setAdapter(searchPriceAdapter);

        searchPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeat tap on the selected category returns early, so its current picks are
                // not wiped.
                if(searchPriceAdapter.getSelectPosition() == position ) {
                    return;
                }
                searchPriceAdapter.selectPosition(position);
                FindSachaMoreBean.ListBeanX parent = (FindSachaMoreBean.ListBeanX) searchPriceAdapter.getData().get(position);
                //记录当前类型
                clickType=parent.getType();
                List<FindSachaMoreBean.ListBeanX.ListBean> child = parent.getList();

                // Until setCityChildData has created the second adapter, a category tap neither
                // shows children nor clears the sets.
                if (priceChildAdapter != null) {
                    priceChildAdapter.setSelectPosition(-1);
                    priceChildAdapter.setNewData(child);
                    if (childChildAdapter != null) {
                        childChildAdapter.initSelectData();
                        childChildAdapter.setNewData(null);
                    }
                    idsSet.clear();
                    idsSetName.clear();
                }


            }
        });

    }

    /**设置第二级数据*/
    public void setCityChildData(List<FindSachaMoreBean.ListBeanX.ListBean> child) {
        // The first call creates the adapter and its click handler; later calls only swap the
        // rows, and both paths clear the selection.
        if (priceChildAdapter == null) {
            priceChildAdapter = new FindSearchPriceChildAdapter(child);
            priceChildAdapter.setSelectPosition(-1);
            priceChildRecycle.setAdapter(priceChildAdapter);
            initCityChildClick();
        } else {
            priceChildAdapter.setSelectPosition(-1);
            priceChildAdapter.setNewData(child);
        }

    }

    /**初始化第三级列表*/
    public void setCityChildChildData(List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean>  childList){
        // Creates the third-level adapter once with no rows; its rows are filled by second-level
        // taps.
        if(childChildAdapter==null){
            childChildAdapter=new FindSearchCityChildChildAdapter(null);
            cityChildChildRecycle.setAdapter(childChildAdapter);
            initCityChildChildClick();
        }

    }

    /**第二级点击*/
    private void initCityChildClick() {
        // The handler uses childChildAdapter when the tapped item has children, so
        // setCityChildChildData must have run before such a tap.
        priceChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //重复点击当前项不处理
                if(priceChildAdapter.getSelectPosition() == position ){
                    return;
                }

                FindSachaMoreBean.ListBeanX.ListBean listBean= (FindSachaMoreBean.ListBeanX.ListBean) priceChildAdapter.getData().get(position);

                priceChildAdapter.selectPosition(position);

                // Stores the pick in the district or subway fields according to the category
                // chosen in the top list.
                if(clickType.equals(CLICK_TYPE_CITY)) {
                    districtId = listBean.getId();
                    districtName = listBean.getName();
                }else if(clickType.equals(CLICK_TYPE_SUBWAY)){
                    subwayId=listBean.getId();
                    subwayName=listBean.getName();
                }

                List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> childList=listBean.getChild();

                // Switching the second-level item drops every third-level pick made under the
                // previous one.
                idsSet.clear();
                idsSetName.clear();

                //没有第三级数据时隐藏第三级列表
                if(childList.size()==0){
                    cityChildChildRecycle.setVisibility(View.GONE);
                }else{
                    // Shows the new child rows and resets their checked flags so no old marks
                    // carry over.
                    cityChildChildRecycle.setVisibility(View.VISIBLE);
                    childChildAdapter.setNewData(childList);
                    childChildAdapter.initSelectData();
                }
            }
        });
    }

    /**第三级点击，可多选*/
    private void initCityChildChildClick(){
        childChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FindSachaMoreBean.ListBeanX.ListBean.ChildListBean childListBean= (FindSachaMoreBean.ListBeanX.ListBean.ChildListBean) childChildAdapter.getData().get(position);


                String name=childListBean.getName();

                // The item with this fixed name acts as an exclusive choice: every flag is unset,
                // only its own is set, and both sets are emptied, so confirm sends empty id and
                // name strings.
                if(name.equals("\u4e0d\u9650")){
                    for (int i = 0; i < childChildAdapter.getData().size(); i++) {
                        childChildAdapter.cityBoolean.put(i, false);
                    }
                    //只选中"不限"
                    childChildAdapter.cityBoolean.put(position,true);
                    idsSet.clear();
                    idsSetName.clear();
                }else {
                    // Any other item toggles: the first tap checks it and adds its id and name, a
                    // second tap unchecks it and removes them.
                    if (childChildAdapter.cityBoolean.valueAt(position)) {
                        childChildAdapter.cityBoolean.put(position, false);
                        idsSet.remove(childListBean.getId());
                        idsSetName.remove(childListBean.getName());
                    } else {
                        childChildAdapter.cityBoolean.put(position, true);
                        idsSet.add(childListBean.getId());
                        idsSetName.add(childListBean.getName());
                    }
                }

                // Redraws the whole list, since the exclusive branch may change every row.
                childChildAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing before getMoreView has created the adapter; an empty list shows the base class
     * error state instead of rows.
     */
    public void setNewData(List<FindSachaMoreBean.ListBeanX> data) {
        if (searchPriceAdapter != null) {
            if (data.size() == 0) {
                loadErr();
            } else {
                searchPriceAdapter.setNewData(data);
                // The button row is shown only once real data has arrived.
                priceClickLl.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The three overrides give the base class the top adapter, context and list it works with.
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
     * Releases the ButterKnife bindings, after which all bound view fields are null; safe to call
     * before getMoreView.
     */
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
