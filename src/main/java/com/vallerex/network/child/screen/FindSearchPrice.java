/*
 * Builds the price panel of a search filter: a two-level picker where a list of price groups
 * drives a second list of price options, and a confirm view reports the chosen pair. getMoreView
 * must run first, because it inflates and binds the layout and creates the group adapter. After
 * that, setNewData fills the groups and setPriceChildData fills the options, while row clicks keep
 * loaPriceName and unitPriceName in step with the highlighted rows. Tapping the confirm view
 * passes both names to the listener given at construction, and unBind releases the bound views.
 */
package com.vallerex.network.child.screen;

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
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.FindSearchPriceAdapter;
import com.vallerex.network.child.mine.adapter.FindSearchPriceChildAdapter;
import com.vallerex.network.child.model.FindHousingModel;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * 搜索 - 更多 - 价格
 */
public class FindSearchPrice extends BaseFindSearch implements IBaseFrindSearch {

    @BindView(R.id.price_click_ll)
    LinearLayout priceClickLl;
    @BindView(R.id.price_recycle)
    RecyclerView priceRecycle;
    @BindView(R.id.price_child_recycle)
    RecyclerView priceChildRecycle;
    @BindView(R.id.price_dome)
    TextView priceDome;

    /**
     * Adapter for the group list; null until getMoreView runs, which is why setNewData does
     * nothing when called before then.
     */
    private FindSearchPriceAdapter searchPriceAdapter;

    /**
     * Adapter for the options list, created lazily by the first setPriceChildData; while it is
     * null, a group click changes only loaPriceName.
     */
    private FindSearchPriceChildAdapter priceChildAdapter;

    @BindView(R.id.input_min_range)
    EditText inputMinRange;

    @BindView(R.id.input_max_range)
    EditText inputMaxRange;


    private Context mContext;

    /**
     * Name of the highlighted group and the first argument of hosePrice; set from the first group
     * on load and from each newly tapped group.
     */
    private String loaPriceName;

    /**
     * Name of the highlighted option and the second argument of hosePrice; reset to the first
     * option whenever the option list is replaced.
     */
    private String unitPriceName;


    private final FindHousingModel.OnFindHousingModelListener modelListener;

    private Unbinder unbinder;

    public FindSearchPrice(FindHousingModel.OnFindHousingModelListener modelListener) {
        this.modelListener = modelListener;
    }


    public View getMoreView(Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_recycle_price,null);
        unbinder = ButterKnife.bind(this,view);
        initRecycle();
        // Hands this panel to the inherited setIbbieSearch as its IBaseFrindSearch, exposing the
        // group adapter, group list and context.
        setIbbieSearch(this);
        priceDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names are read at click time, so whatever the latest clicks and loads left is
                // sent; either can still be null if no data has arrived.
                modelListener.hosePrice(loaPriceName,unitPriceName);
            }
        });
        return view;
    }

    /**
     * 价格
     */
    private void initRecycle() {
        priceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        priceChildRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        searchPriceAdapter = new FindSearchPriceAdapter(null);
        // Row 0 is highlighted before any data, matching setNewData, which takes the first group's
        // name as loaPriceName.
        searchPriceAdapter.setSelectPosition(0);
        priceRecycle.setAdapter(searchPriceAdapter);
        searchPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row already selected is ignored, so neither name nor the option list
                // is reset.
                if (searchPriceAdapter.getSelectPosition() == position) {
                    return;
                }
                searchPriceAdapter.selectPosition(position);
                FindSachaMoreBean.ListBeanX data = searchPriceAdapter.getData().get(position);
                loaPriceName = data.getName();
                List<FindSachaMoreBean.ListBeanX.ListBean> list = data.getList();
                // Example: with options already shown, tapping group 2 gives the options adapter
                // group 2's sub-list with row 0 highlighted, and unitPriceName becomes that
                // sub-list's first name; the sub-list must not be empty.
                if (priceChildAdapter != null){
                    priceChildAdapter.setSelectPosition(0);
                    FindSachaMoreBean.ListBeanX.ListBean listBean = list.get(0);
                    unitPriceName = listBean.getName();

                    priceChildAdapter.setNewData(list);
                }
            }
        });
    }

    // 设置价格数据
    public void setPriceChildData(List<FindSachaMoreBean.ListBeanX.ListBean> list){
        // The first call creates the adapter and attaches the click handler via
        // initPriceChildClick; later calls only swap data. This needs getMoreView first, since it
        // uses the bound options list.
        if (priceChildAdapter == null){
            priceChildAdapter = new FindSearchPriceChildAdapter(list);
            priceChildAdapter.setSelectPosition(0);
            priceChildRecycle.setAdapter(priceChildAdapter);
            initPriceChildClick();
        }else {
            priceChildAdapter.setSelectPosition(0);
            priceChildAdapter.setNewData(list);
        }
        // Requires a non-empty list; the first option becomes the chosen one, matching the row-0
        // highlight set above.
        unitPriceName = list.get(0).getName();
    }

    private void initPriceChildClick() {
        priceChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the already highlighted option is ignored and leaves unitPriceName as
                // it was.
                if (priceChildAdapter.getSelectPosition() == position){
                    return;
                }
                FindSachaMoreBean.ListBeanX.ListBean data = priceChildAdapter.getData().get(position);
                unitPriceName = data.getName();
                priceChildAdapter.selectPosition(position);
            }
        });
    }

    public void setNewData(List<FindSachaMoreBean.ListBeanX> data){
        if (searchPriceAdapter != null){
            // An empty list goes to the inherited loadErr and leaves the adapter, the row
            // visibility and loaPriceName untouched here.
            if (data.size() == 0){
                loadErr();
            }else {
                searchPriceAdapter.setNewData(data);
                // The price row layout becomes visible only once real groups have arrived.
                priceClickLl.setVisibility(View.VISIBLE);
                loaPriceName =  data.get(0).getName();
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
     * The guard covers calls made before getMoreView; a second call after one bind reaches the
     * binding's already-cleared exception.
     */
    public void unBind() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
