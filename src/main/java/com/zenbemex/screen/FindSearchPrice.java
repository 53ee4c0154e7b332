/*
 * Builds a two-level price filter panel: a list of price ranges and a child list of units. It
 * keeps the chosen range name and unit name and passes both to the model listener when the confirm
 * view is tapped. getMoreView must run first, because it inflates and binds the views and creates
 * the range adapter. setNewData fills the ranges, and the first call to setPriceChildData creates
 * the child adapter. Picking another range swaps in that range's child items and resets the unit
 * to the first one, while the panel registers itself through setIbbieSearch as an
 * IBaseFrindSearch.
 */
package com.zenbemex.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbemex.R;
import com.zenbemex.R2;
import com.zenbemex.adapter.FindSearchPriceAdapter;
import com.zenbemex.adapter.FindSearchPriceChildAdapter;
import com.zenbemex.model.FindHousingModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchPrice extends BaseFindSearch implements IBaseFrindSearch {

    @BindView(R2.id.price_click_ll)
    LinearLayout priceClickLl;
    @BindView(R2.id.price_recycle)
    RecyclerView priceRecycle;
    @BindView(R2.id.price_child_recycle)
    RecyclerView priceChildRecycle;
    @BindView(R2.id.input_min_range)
    EditText inputMinRange;
    @BindView(R2.id.input_max_range)
    EditText inputMaxRange;
    @BindView(R2.id.price_dome)
    TextView priceDome;
    private Unbinder unbinder;
    private FindSearchPriceAdapter searchPriceAdapter;
    private FindSearchPriceChildAdapter priceChildAdapter;
    private Context mContext;
    /**
     * Collects the range names from each non-empty setNewData call; the HashSet drops duplicates
     * and nothing here clears it.
     */
    private Set<String> set = new HashSet<>();
    //价格名称
    private String loaPriceName;
    //单位
    private String unitPriceName;
    /**
     * Receives the chosen range and unit names on confirm; it is set once by the constructor.
     */
    private final FindHousingModel.OnFindHousingModelListener modelListener;

    public FindSearchPrice(FindHousingModel.OnFindHousingModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * Call this before setNewData or setPriceChildData, because both use the views bound and the
     * adapter created here. The view is inflated without a parent, so the caller must attach it.
     */
    public View getMoreView(Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_recycle_price, null);
        // The returned Unbinder is kept so that unBind can clear the bound view fields later.
        unbinder = ButterKnife.bind(this, view);
        initRecycle();
        setIbbieSearch(this);
        priceDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever names are current; both are still null if no data has arrived.
                modelListener.hosePrice(loaPriceName, unitPriceName);
            }
        });
        return view;
    }

    private void initRecycle() {
        priceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        priceChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        searchPriceAdapter = new FindSearchPriceAdapter(null);
        // The first range starts highlighted, which matches the default loaPriceName that
        // setNewData sets.
        searchPriceAdapter.setSelectPosition(0);
        priceRecycle.setAdapter(searchPriceAdapter);
        searchPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A tap on the range that is already selected is ignored, so the unit choice is
                // not reset.
                if (searchPriceAdapter.getSelectPosition() == i) return;
                searchPriceAdapter.selectPosition(i);
                FindSachaMoreBean.ListBeanX bean = (FindSachaMoreBean.ListBeanX) searchPriceAdapter.getData().get(i);
                loaPriceName = bean.getName();
                List<FindSachaMoreBean.ListBeanX.ListBean> list = bean.getList();
                // If setPriceChildData has not run yet, only the range name changes and
                // unitPriceName keeps its old value. Example: with ranges A (selected) and B,
                // tapping B sets loaPriceName to B's name, highlights child 0 and sets
                // unitPriceName to B's first child's name.
                if (priceChildAdapter != null) {
                    priceChildAdapter.setSelectPosition(0);
                    FindSachaMoreBean.ListBeanX.ListBean listBean = list.get(0);
                    unitPriceName = listBean.getName();
                    priceChildAdapter.setNewData(list);
                }
            }
        });
    }


    /**
     * 创建需要放入的数据源
     */
    public void setPriceChildData(List<FindSachaMoreBean.ListBeanX.ListBean> list) {
        // The first call creates the child adapter and its click handler, and later calls only
        // reset the highlight to 0 and replace the data. In both cases the unit falls back to the
        // first item, so an empty list throws at list.get(0).
        if (priceChildAdapter == null) {
            priceChildAdapter = new FindSearchPriceChildAdapter(list);
            priceChildAdapter.setSelectPosition(0);
            priceChildRecycle.setAdapter(priceChildAdapter);
            initPriceChildClick();
        } else {
            priceChildAdapter.setSelectPosition(0);
            priceChildAdapter.setNewData(list);
        }
        //默认为第一个数值
        unitPriceName = list.get(0).getName();
    }

    private void initPriceChildClick() {
        priceChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A tap on the current unit returns early; otherwise the unit name is stored
                // before the highlight moves.
                if (priceChildAdapter.getSelectPosition() == i) return;
                FindSachaMoreBean.ListBeanX.ListBean bean = (FindSachaMoreBean.ListBeanX.ListBean) priceChildAdapter.getData().get(i);
                unitPriceName = bean.getName();
                priceChildAdapter.selectPosition(i);
            }
        });
    }


    public void setNewData(List<FindSachaMoreBean.ListBeanX> list) {
        // Before getMoreView the range adapter is null and the data is dropped.
        if (searchPriceAdapter == null) return;
        // An empty list goes to loadErr, and the stored range and unit names keep their previous
        // values.
        if (list.size() == 0) {
            loadErr();
        }else {
            for (FindSachaMoreBean.ListBeanX bean : list) {
                String rangeName = bean.getName();
                set.add(rangeName);
            }
            searchPriceAdapter.setSelectPosition(0);
            searchPriceAdapter.setNewData(list);
            // The range panel appears only after non-empty data arrives.
            priceClickLl.setVisibility(View.VISIBLE);
            //默认第0个
            loaPriceName = list.get(0).getName();
        }
    }


    @Override
    public BaseQuickAdapter adapter() {
        // Null until getMoreView has run.
        return searchPriceAdapter;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public RecyclerView recycleView() {
        // Gives the range list, not the unit list.
        return priceRecycle;
    }

    public void unBind() {
        // The null check lets unBind run before getMoreView; a second call makes the binding throw
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
