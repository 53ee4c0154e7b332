/*
 * Builds a two-level location filter made of a city list and a list of the chosen city's
 * districts. Tapping a city stores its id and name and loads its districts into the second list.
 * Tapping a district stores the district's id and name. These four values are shared: the confirm
 * handler passes them to OnDistictsClick, and setData and the clear handler reset all four to
 * null. Because getMoreView creates both adapters, it must run before setData.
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
import com.vallerex.network.child.dynamic.adapter.DynamicDistrictsAdapter;
import com.vallerex.network.child.dynamic.adapter.DynamicDistrictsChildAdapter;

import java.util.List;

import lmy.com.utilslib.bean.child.DynamicBean;

public class FindDynamicDisticts {
    @BindView(R.id.district_city_recycle)
    RecyclerView districtCityRecycle;
    @BindView(R.id.district_town_recycle)
    RecyclerView districtTownRecycle;
    @BindView(R.id.district_clear)
    TextView districtClear;
    @BindView(R.id.district_dome)
    TextView districtDome;
    private Context mContext;
    private Unbinder unbinder;


    /**
     * All four are null until a row is tapped, and null means nothing is chosen at that level.
     * Confirm passes them on exactly as they are.
     */
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;


    private DynamicDistrictsAdapter searchPriceAdapter;
    private DynamicDistrictsChildAdapter priceChildAdapter;

    /**
     * mData must hold at least one city, because the first city's child list fills the district
     * list. Any stored choice is reset to nothing.
     */
    public void setData(List<DynamicBean.Districts> mData) {

        if (mData != null) {
            searchPriceAdapter.setNewData(mData);
            priceChildAdapter.setNewData(mData.get(0).getChild());
            cityId = null;
            cityName = null;
            districtId = null;
            districtName = null;
        }

    }

    public View getMoreView(Context mContext) {
        this.mContext = mContext;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.child_district_view, null);

        unbinder = ButterKnife.bind(this, mView);

        initRecycle();


        districtDome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDistictsClick != null) {

                    onDistictsClick.onDistictsCity(cityId, cityName, districtId, districtName);

                }
            }
        });
        districtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchPriceAdapter != null) {
                    // The city highlight goes back to row 0 and the district list is emptied with
                    // no row highlighted.
                    searchPriceAdapter.setSelectPosition(0);
                    searchPriceAdapter.notifyDataSetChanged();
                }

                if (priceChildAdapter != null) {
                    priceChildAdapter.setNewData(null);
                    priceChildAdapter.setSelectPosition(-1);
                }
                cityId = null;
                cityName = null;
                districtId = null;
                districtName = null;
            }
        });


        return mView;
    }

    private void initRecycle() {
        districtCityRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        districtTownRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        searchPriceAdapter = new DynamicDistrictsAdapter(null);
        priceChildAdapter = new DynamicDistrictsChildAdapter(null);
        // Both lists start with row 0 highlighted. The click handlers compare against this
        // position to ignore repeat taps.
        searchPriceAdapter.setSelectPosition(0);
        priceChildAdapter.setSelectPosition(0);

        districtCityRecycle.setAdapter(searchPriceAdapter);
        districtTownRecycle.setAdapter(priceChildAdapter);
        initClick();
        initChildClick();

    }

    private void initClick() {
        searchPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the city that is already highlighted keeps the stored choice and the
                // district list as they are.
                if (searchPriceAdapter.getSelectPosition() == position) {
                    return;
                }

                searchPriceAdapter.selectPosition(position);

                DynamicBean.Districts childDistricts = searchPriceAdapter.getData().get(position);

                // Concatenating with "" turns the values into Strings, so id 12 is stored as "12".
                cityId = childDistricts.getId() + "";
                cityName = childDistricts.getName() + "";

                List<DynamicBean.Districts.Child> childList = childDistricts.getChild();

                if (priceChildAdapter != null) {
                    // The district highlight returns to row 0 whenever a different city is chosen.
                    priceChildAdapter.setSelectPosition(0);
                    // City row 0 shows no districts. Its id and name are still stored, and any
                    // earlier district choice is cleared.
                    if (position == 0) {
                        districtId = null;
                        districtName = null;
                        priceChildAdapter.setNewData(null);
                        return;
                    }

                    // This assumes the city has at least one district, because an empty child list
                    // throws. districtId and districtName are reset here as well.
                    if (childList.get(0) != null) {
                        DynamicBean.Districts.Child cityChild = childList.get(0);
                        districtId = null;
                        districtName = null;

                        priceChildAdapter.setNewData(childList);
                    }
                }
            }
        });

    }

    private void initChildClick() {

        priceChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the district that is already highlighted changes nothing.
                if (priceChildAdapter.getSelectPosition() == position) {
                    return;
                }
                DynamicBean.Districts.Child cityChild = priceChildAdapter.getData().get(position);

                // The id and name are stored before the highlight moves, and confirm reads these
                // fields rather than the highlight. For example, a district with id 305 is stored
                // as "305".
                districtId = cityChild.getId() + "";
                districtName = cityChild.getName() + "";
                priceChildAdapter.selectPosition(position);

            }
        });
    }


    /**
     * Receives the four stored values when confirm is tapped. With no listener set, confirming has
     * no effect.
     */
    OnDistictsClick onDistictsClick;

    public interface OnDistictsClick {
        void onDistictsCity(String cityId, String cityName, String districtId, String districtName);

    }

    public void setOnDistictsClick(OnDistictsClick onDistictsClick) {
        this.onDistictsClick = onDistictsClick;
    }
}
