/*
 * Two-pane price filter: the left list holds price categories, and the right list holds the
 * entries of the chosen category. Three strings record the state: category name and type from the
 * left selection, and entry name from the right selection. The confirm view passes them to the
 * listener's hosePrice. Expected order is getMoreView, then setNewData, then setPriceChildData,
 * which creates the right adapter on its first call. unBind releases the views bound by
 * ButterKnife.
 */
package com.ralrezo.screen;

import android.annotation.SuppressLint;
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
import com.ralrezo.R;
import com.ralrezo.R2;
import com.ralrezo.adapter.FindSearchPriceAdapter;
import com.ralrezo.adapter.FindSearchPriceChildAdapter;
import com.ralrezo.model.FindHousingModel;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * 价格筛查
 */
public class FindSearchPrice extends BaseFindSearch implements IBaseFrindSearch {

    private final FindHousingModel.OnFindHousingModelListener modelListener;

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

    private Context mContext;
    private Unbinder unbinder;
    private FindSearchPriceAdapter searchPriceAdapter;
    private FindSearchPriceChildAdapter priceChildAdapter;

    /**
     * Name of the selected left-hand category, set by setNewData or a left click.
     */
    private String loaPriceName;

    /**
     * Name of the selected right-hand entry, set by setPriceChildData or a click in either list.
     */
    private String unitPriceName;

    /**
     * Type of the selected category, kept alongside its name.
     */
    private String priceType;

    public FindSearchPrice(FindHousingModel.OnFindHousingModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public View getMoreView(Context mContext) {
        this.mContext = mContext;
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.find_recycle_price, null);
        // Binding must happen before initRecycle, because initRecycle uses the bound RecyclerView
        // fields.
        unbinder = ButterKnife.bind(this, inflate);

        initRecycle();

        setIbbieSearch(this);
        priceDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever is currently stored; each value is null until the matching setter
                // or click has assigned it.
                modelListener.hosePrice(loaPriceName, unitPriceName, priceType);
            }
        });
        return inflate;
    }

    private void initRecycle() {
        priceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        priceChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));

        searchPriceAdapter = new FindSearchPriceAdapter(null);
        searchPriceAdapter.setSelectPosition(0);

        priceRecycle.setAdapter(searchPriceAdapter);

        searchPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected category returns early, keeping the right list and
                // its selected entry.
                if (searchPriceAdapter.getSelectPosition() == position) {
                    return;
                }
                searchPriceAdapter.selectPosition(position);
                FindSachaMoreBean.ListBeanX beanX = searchPriceAdapter.getData().get(position);

                loaPriceName = beanX.getName();
                priceType = beanX.getType();

                // The right list is refilled from the tapped category's own children.
                List<FindSachaMoreBean.ListBeanX.ListBean> list = beanX.getList();

                // Before setPriceChildData has created the right adapter, only the category name
                // and type change here.
                if (priceChildAdapter != null) {
                    priceChildAdapter.setSelectPosition(0);
                    // Resets the entry to the first child, so the category needs at least one;
                    // list.get(0) throws IndexOutOfBoundsException on an empty list.
                    FindSachaMoreBean.ListBeanX.ListBean bean = list.get(0);
                    unitPriceName = bean.getName();
                    priceChildAdapter.setNewData(list);
                }
            }
        });

    }

    /**
     * 设置右边Recycle的数据
     */
    public void setPriceChildData(List<FindSachaMoreBean.ListBeanX.ListBean> beanList) {
        // The first call creates the adapter and attaches its click handler once; later calls only
        // reset the selection and swap the data.
        if (priceChildAdapter == null) {
            priceChildAdapter = new FindSearchPriceChildAdapter(beanList);
            priceChildAdapter.setSelectPosition(0);
            priceChildRecycle.setAdapter(priceChildAdapter);
            initPriceChildClick();
        } else {
            priceChildAdapter.setSelectPosition(0);
            priceChildAdapter.setNewData(beanList);
        }
        // beanList must not be empty; the stored entry always resets to its first element to match
        // selection 0.
        unitPriceName = beanList.get(0).getName();
    }

    private void initPriceChildClick() {
        priceChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the selected entry changes nothing.
                if (priceChildAdapter.getSelectPosition() == position) {
                    return;
                }
                FindSachaMoreBean.ListBeanX.ListBean bean = priceChildAdapter.getData().get(position);

                unitPriceName = bean.getName();
                priceChildAdapter.selectPosition(position);
            }
        });
    }


    /**
     * Ignored before getMoreView. An empty list shows the error state; otherwise the first
     * category becomes the stored name and type, matching the initial selection 0.
     */
    public void setNewData(List<FindSachaMoreBean.ListBeanX> beanList) {
        if (searchPriceAdapter != null) {
            if (beanList.size() == 0) {
                loadErr();
            } else {
                searchPriceAdapter.setNewData(beanList);
                priceClickLl.setVisibility(View.VISIBLE);

                FindSachaMoreBean.ListBeanX beanX = beanList.get(0);
                loaPriceName = beanX.getName();
                priceType = beanX.getType();
            }
        }
    }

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
     * Does nothing if getMoreView never ran. A second call reaches the binding's unbind again,
     * which throws because its bindings are already cleared.
     */
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
