/*
 * Builds three header views for a city picker: the current-location city, a horizontal row of hot
 * cities and a horizontal row of saved history cities. Each view passes a chosen city name and id
 * to the IHomeCityView given to the constructor, which also supplies the Context used for
 * inflation. Only the location view keeps state in fields. The location callbacks write cityName
 * and isLocationing, and the click handlers read them. addNowLocationCity sets cityName before it
 * starts locating, so the callbacks have a label to write to.
 */
package com.valdalia.presenter.addView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvoza.dao.DaoCityHistory;
import com.syvoza.table.CityHistoryTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreza.baidu.LocationPresenter;
import com.valdalia.R;
import com.valdalia.adapter.CityHistoryAdapter;
import com.valdalia.adapter.CityHotAdapter;
import com.valdalia.view.IHomeCityView;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingCityBean;

public class CityHistoryViewSupply {

    private final IHomeCityView mView;
    private LocationPresenter locationPresenter;
    private TextView cityName;
    /**
     * True only after a location callback has reported a city. A refresh or a failure sets it back
     * to false, and while it is false the city label ignores taps.
     */
    private boolean isLocationing;

    public CityHistoryViewSupply(IHomeCityView mView) {
        this.mView = mView;
    }

    /**
     * 添加当前地址的View
     */
    public View addNowLocationCity() {
        // Inflated with no parent; the caller attaches the returned view wherever it needs it.
        View view = LayoutInflater.from(mView.onContext()).inflate(R.layout.home_add_now_location_city, null);
        ImageView cityRefresh = view.findViewById(R.id.city_refresh);
        cityName = view.findViewById(R.id.city_name);

        //重新定位
        cityRefresh.setOnClickListener(v -> {
            // Clears the flag first so the label can't be tapped while it shows the locating
            // placeholder. locationPresenter is already set here because mapLocationCity runs
            // before this view is returned.
            isLocationing = false;
            cityName.setText("定位中...");
            locationPresenter.againLocation();
        });

        //点击当前城市
        cityName.setOnClickListener(v ->
        {
            // Selection is passed on only after a successful fix, so placeholder or failure text
            // is never sent as a city; the current city always goes out with an id of 0.
            if (isLocationing)
                mView.clickSelectCity(cityName.getText().toString().trim(), 0);
        });

        //定位当前地址
        mapLocationCity();
        return view;
    }

    /**
     * 添加热门城市的View
     */
    public View addCityHotView(final List<HousingCityBean.CityHotListBean> cityHotListBeans) {
        View view = LayoutInflater.from(mView.onContext()).inflate(R.layout.home_add_location_city, null);
        TextView cityTitle = view.findViewById(R.id.city_title);
        TextView cityClear = view.findViewById(R.id.city_clear);
        cityTitle.setText("热门城市");
        // INVISIBLE rather than GONE keeps the space the clear button takes in the layout this
        // view shares with the history section.
        cityClear.setVisibility(View.INVISIBLE);
        RecyclerView cityRecycle = view.findViewById(R.id.city_recycle);
        cityRecycle.setLayoutManager(new LinearLayoutManager(mView.onContext(), LinearLayoutManager.HORIZONTAL, false));

        CityHotAdapter cityHotAdapter = new CityHotAdapter(cityHotListBeans);
        cityRecycle.setAdapter(cityHotAdapter);
        cityHotAdapter.setOnItemClickListener((baseAdapter, view1, position) ->
        {
            // Indexes the caller's list by adapter position, so that list has to stay in step with
            // what the adapter shows.
            HousingCityBean.CityHotListBean cityHotListBean = cityHotListBeans.get(position);
            mView.clickSelectCity(cityHotListBean.getName(), cityHotListBean.getId());
        });
        return view;
    }

    public View addCityHistoryView() {
        View view = LayoutInflater.from(mView.onContext()).inflate(R.layout.home_add_location_city, null);
        TextView cityClear = view.findViewById(R.id.city_clear);
        RecyclerView cityRecycle = view.findViewById(R.id.city_recycle);
        cityRecycle.setLayoutManager(new LinearLayoutManager(mView.onContext(), LinearLayoutManager.HORIZONTAL, false));
        List<CityHistoryTable> cityHistoryTables = DaoCityHistory.queryAllCity();
        // With no saved cities the whole section is hidden, but the adapter and listeners below
        // are still attached.
        if (cityHistoryTables.size() == 0) {
            view.setVisibility(View.GONE);
        }
        CityHistoryAdapter cityHistoryAdapter = new CityHistoryAdapter(cityHistoryTables);
        cityRecycle.setAdapter(cityHistoryAdapter);
        cityClear.setOnClickListener(v -> {
            // Deletes the stored rows, then empties the in-memory list that was handed to the
            // adapter and redraws it; the section itself is not hidden afterwards.
            DaoCityHistory.deleteAll();
            cityHistoryTables.clear();
            cityHistoryAdapter.notifyDataSetChanged();
        });
        cityHistoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Reads from the same list the clear button empties, so positions refer to the rows
            // currently shown.
            CityHistoryTable cityHistoryTable = cityHistoryTables.get(position);
            mView.clickSelectCity(cityHistoryTable.getCityHistoryName(), cityHistoryTable.getCityHistoryId());
        });
        return view;
    }

    /**
     * 开启定位
     */
    private void mapLocationCity() {
        // A new LocationPresenter is created on each call, so every addNowLocationCity call
        // replaces the one the refresh button uses.
        locationPresenter = new LocationPresenter(mView.onContext());
        locationPresenter.setOnLocationListener(new LocationPresenter.OnLocationListener() {
            @Override
            public void onLocationCity(String city, String bdLocation, double latitude, double longitude) {
                // A successful fix makes the label tappable. The null check only matters if a
                // callback arrives while no label exists.
                isLocationing = true;
                if (cityName != null)
                    cityName.setText(city);
            }

            @Override
            public void onLocationErr() {
                // Failure makes the label ignore taps, so the failure text is never selected as a
                // city.
                isLocationing = false;
                if (cityName != null) {
                    cityName.setText("定位失败");
                }
            }
        });
        locationPresenter.startLocation();
    }
}
