/*
 * Shows the property search screen: a DropDownHouseMenu with five filter tabs whose pop-up views
 * and result view all come from FindHousingPresenter, plus a search bar whose left button shows
 * the city and whose right button runs a keyword search. init builds the tabs and subscribes on
 * RxBus to H5CityLocationBean events, which reset the city filter and the left button text;
 * onDestroy drops that subscription. initData then picks one of two presenter loads from the
 * cityTag extra. The presenter calls back through the IFindHousingView methods to close the menu,
 * read moreIds or reload.
 */
package com.ralrezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrezo.R;
import com.ralrezo.R2;
import com.ralrezo.presenter.FindHousingPresenter;
import com.ralrezo.view.IFindHousingView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.view.DropDownHouseMenu;
import lmy.com.utilslib.web.js.bean.H5CityLocationBean;

/**
 * 找房
 */
@Route(path = "/building/search/icon")
public class FindHousingAcivity extends BaseMvpTitleActivity<IFindHousingView, FindHousingPresenter<IFindHousingView>>
        implements IFindHousingView {


    @BindView(R2.id.drop_down)
    DropDownHouseMenu dropDown;
    @BindView(R2.id.search_ll_view)
    LinearLayout searchLlView;
    @BindView(R2.id.search_left_button)
    TextView searchLeftButton;
    @BindView(R2.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R2.id.search_right_button)
    TextView searchRightButton;
    String cityName;
    /**
     * Injected by ARouter in init, then read again from the intent extra "cityTag" in initData; a
     * non-empty value selects getFindDataMores instead of getFindData.
     */
    @Autowired
    String cityTag; //为了判断是跳转到更多找房还是跳转到找房

    @Autowired
    String searchName; //为了判断是否为搜索进来的

    /**
     * Filled from the route extra "id" and stays 0 when it is absent; it is handed to the
     * presenter in init and also returned by getMoreIds.
     */
    @Autowired(name="id")
    int moreIds; //为了判断是否为更多找房筛选


    @Override
    protected FindHousingPresenter<IFindHousingView> createPresent() {
        return new FindHousingPresenter<>(this);
    }


    @Override
    protected int getContentView() {
        return  R.layout.find_housing_activity;
    }

    @Override
    protected void initTitleBar() {
        // The toolbar is hidden and searchLlView takes its place as the title bar, so ImmersionBar
        // offsets the search bar rather than the toolbar.
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);
        searchLlView.setVisibility(View.VISIBLE);
        ImmersionBar.setTitleBar(this,searchLlView);
        ImmersionBar.with(this).init();
    }


    /**
     * Tab order must match the order popupViews are added in init; index 0 is the area tab that
     * setTabClickable and hideText address below.
     */
    private String[]  headers = {"区域","价格","户型","更多","排序"};
    private List<View> popupViews = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Copies the search city id and name into the shared temporary slots before any filter
        // view is built from them.
        InitApplication.temporaryCId = InitApplication.searchCId;
        InitApplication.temporaryName = InitApplication.searchName;
        etHomeSearch.setText(getIntent().getStringExtra("searchName"));
        // Injection must happen before searchName and moreIds are read below, or they keep their
        // defaults.
        ARouter.getInstance().inject(this);
        popupViews.add(mPresent.addCityView());
        popupViews.add(mPresent.addPriceView());
        popupViews.add(mPresent.addHouseTypeView());
        popupViews.add(mPresent.addMoreSearchView());
        popupViews.add(mPresent.addOrderView());

        // The presenter's result view becomes the menu's content, and searchName is passed along
        // with the tab headers and their pop-ups.
        dropDown.setDropDownMenu(Arrays.asList(headers), popupViews, mPresent.addShowFindView(),searchName);
        dropDown.setGoneSearchView(true);

        if(!TextUtils.isEmpty(searchName)){
            mPresent.setSearchTagsName(searchName);
        }

        mPresent.setFindMoreId(moreIds);

        // Each location event is first normalised so that null fields become "", which keeps the
        // isEmpty and contains checks below from failing.
        Disposable disposable = RxBus.getInstanceBus().doSubscribe(H5CityLocationBean.class, new Consumer<H5CityLocationBean>() {
            @Override
            public void accept(H5CityLocationBean h5CityLocationBean) throws Exception {
                String cityIds = h5CityLocationBean.cityIds;
                String districtId = h5CityLocationBean.districtId;
                String cityNames = h5CityLocationBean.cityNames;
                if (cityIds == null) {
                    cityIds = "";
                }
                if (districtId == null)
                    districtId = "";
                if (cityNames == null)
                    cityNames = "";
                // With both a city id and a district id, for example "12" and "305", the area tab
                // is locked; if either is empty it becomes clickable again.
                if (!TextUtils.isEmpty(cityIds) && !TextUtils.isEmpty(districtId)) {
                    dropDown.setTabClickable(false,0);
                } else {
                    dropDown.setTabClickable(true,0);
                }

                mPresent.setMoreCityId(cityIds,districtId);

                // A comma in cityNames marks several cities: the button shows a fixed label and
                // the area tab text is hidden. A null cityNames has already become "" above.
                if (cityNames.contains(",")) {
                   searchLeftButton.setText("多选城市");
                    dropDown.hideText(0,true);
                } else {
                    // A single city reloads the presenter's city data for that id and shows its
                    // name; the area tab text is shown again.
                    mPresent.initCityData(cityIds);
                    searchLeftButton.setText(cityNames);
                    dropDown.hideText(0,false);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // Registering the disposable under the event class lets onDestroy's unSubscribe call
        // dispose it by that same key.
        RxBus.getInstanceBus().addSubscription(H5CityLocationBean.class, disposable);
    }


    @Override
    protected void initData() {
        // The left button starts with the current city name until a location event replaces it.
        searchLeftButton.setText(InitApplication.currentCityName);
        cityTag = getIntent().getStringExtra("cityTag");
        if (!TextUtils.isEmpty(cityTag)) {
            mPresent.getFindDataMores();
        } else {
            getFindData();
        }

        // Filter conditions are requested on both branches.
        mPresent.getFindConditionData();
        searchRightButton.setText("搜索");
        // Removes the button's drawables so only the text label shows.
        searchRightButton.setCompoundDrawables(null, null, null, null);
        searchLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumperCityPager();
            }
        });
        //搜索
        searchRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text, even if empty, becomes the search tag before the presenter's
                // getFindData reloads results.
                String s = etHomeSearch.getText().toString().trim();
                mPresent.setSearchTagsName(s);
                mPresent.getFindData();
            }
        });

        //搜索
        etHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field opens the search record route and closes this screen, so
                // typing happens on that route.
                ARouter.getInstance().build("/home/search/record").navigation();
                finish();
            }
        });
    }

    public void jumperCityPager(){
        // Opens the web view route with the locate page passed as pagerUrl.
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.app.example/findHouse/locate?").navigation();
    }


    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams bound through this transformer end when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public void closeMenu() {
        dropDown.closeMenu();
    }

    @Override
    public void getFindData() {
        mPresent.getFindDataMore();
    }

    @Override
    public int getMoreIds() {
        return moreIds;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstanceBus().unSubscribe(H5CityLocationBean.class);
    }
}
