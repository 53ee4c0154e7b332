package com.valdalia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.syvoza.helper.DaoHelper;
import com.syvoza.table.CityHistoryTable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.valdalia.R;
import com.valdalia.adapter.CitySortAdapter;
import com.valdalia.presenter.HomeCityPresenter;
import com.valdalia.view.IHomeCityView;

import java.util.ArrayList;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.city.sort.SortModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Missing from the first commit; written from its callers (HomeNewFragment starts it for result
 * 10000 and reads "cityName"/"cityId"; LookHouseActivity and NewHouseListFragment open route
 * /home/city and then read InitApplication's city) and from HomeCityPresenter / IHomeCityView /
 * CitySortAdapter / CityHistoryViewSupply.
 * 选择城市: a search box over the city list; the list's headers are the located city, the hot cities
 * and the visited cities, then every city sorted by pinyin with its letter. Picking a city makes it
 * the app's city, records it in the visited cities, hands it back and closes.
 */
@Route(path = "/home/city")
public class HomeCityActivity extends BaseMvpTitleActivity<IHomeCityView, HomeCityPresenter> implements IHomeCityView {

    EditText searchEdt;
    RecyclerView cityRecycle;
    CitySortAdapter citySortAdapter;
    /**
     * True once the city list has been seen in the adapter; the presenter can filter only then.
     */
    boolean cityLoaded;
    private ImmersionBar immersionBar;

    @Override
    protected HomeCityPresenter createPresent() {
        return new HomeCityPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.home_city_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleText("选择城市");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        searchEdt = (EditText) findViewById(R.id.home_city_search_edt);
        cityRecycle = (RecyclerView) findViewById(R.id.home_city_recycle);
        cityRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The presenter appends the cities to the adapter's own list, so it starts as an empty list.
        citySortAdapter = new CitySortAdapter(new ArrayList<SortModel>());
        cityRecycle.setAdapter(citySortAdapter);
        // The located city is the first header; the presenter adds hot and visited cities after it.
        citySortAdapter.addHeaderView(mPresent.cityHistoryViewSupply.addNowLocationCity());
        citySortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SortModel sortModel = citySortAdapter.getData().get(position);
                clickSelectCity(sortModel.getName(), sortModel.getCityId());
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!citySortAdapter.getData().isEmpty()) {
                    cityLoaded = true;
                }
                // Before the list arrives there is nothing to filter.
                if (cityLoaded) {
                    mPresent.filterData(s.toString().trim());
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.requestData();
    }

    @Override
    public CitySortAdapter cityAdapter() {
        return citySortAdapter;
    }

    /**
     * pos is the city's id; the located city comes with 0, and then the id cached for its name
     * (if any) is used, else the id of the same-named city in the whole loaded list (a search
     * shows only part of it).
     */
    @Override
    public void clickSelectCity(String name, int pos) {
        int cityId = pos != 0 ? pos : Hawk.get(name, 0);
        for (SortModel city : mPresent.dataAllCitys) {
            if (cityId == 0 && city.getName().equals(name)) {
                cityId = city.getCityId();
            }
        }
        InitApplication.currentCityName = name;
        InitApplication.cityId = cityId;
        // The name is unique in the table, so choosing a visited city again replaces its row.
        DaoHelper.getDaoSession().getCityHistoryTableDao()
                .insertOrReplace(new CityHistoryTable(null, name, cityId));

        Intent data = new Intent();
        data.putExtra("cityName", name);
        data.putExtra("cityId", cityId);
        setResult(Activity.RESULT_OK, data);
        // A screen that opened the picker by route reads the new city itself; the home page, when
        // it did not start the picker, hears of it through this event.
        if (getCallingActivity() == null) {
            EventBus.getDefault().post("城市id");
        }
        finish();
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }
}
