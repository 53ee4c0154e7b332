/*
 * Shows a house-search list under a five-tab drop-down filter menu (area, price, unit type, more,
 * sort). initView injects any passed arguments, asks the presenter for each tab's popup view and
 * for the result view, and forwards the search name and id. A bus subscription for city-location
 * events keeps the presenter's city and district in step and locks the area tab when both are set.
 * initData loads the list and then the filter conditions, and onDestroyView drops the bus
 * subscription.
 */
package com.ralrezo.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrezo.R;
import com.ralrezo.R2;
import com.ralrezo.presenter.FindHousingPresenter;
import com.ralrezo.view.IFindHousingView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.view.DropDownHouseMenu;
import lmy.com.utilslib.web.js.bean.H5CityLocationBean;

/**
 * 非点击更多找房页面
 */
public class FindHousingFragment extends BaseItemMvpFragment<IFindHousingView, FindHousingPresenter<IFindHousingView>> implements IFindHousingView {

    @BindView(R2.id.drop_down)
    DropDownHouseMenu dropDown;

    /**
     * Filled from the "searchName" argument; null when none is passed.
     */
    @Autowired
    String searchName;   //搜索字段

    /**
     * Filled from the "id" argument; stays 0 when absent.
     */
    @Autowired(name = "id")
    int moreIds = 0;

    private String headers[] = {"区域", "价格", "户型", "更多", "排序"};
    private List<View> popupViews = new ArrayList<>();


    @Override
    protected int getFragmentView() {
        return R.layout.find_fragment_housiong;
    }

    @Override
    protected FindHousingPresenter<IFindHousingView> createPresent() {
        return new FindHousingPresenter<>(this);
    }

    @Override
    protected void initView() {
        // Must run before searchName and moreIds are read below.
        ARouter.getInstance().inject(this);
        // Popups are added in the same order as headers, area first and sort last.
        popupViews.add(mPresent.addCityView());
        popupViews.add(mPresent.addPriceView());
        popupViews.add(mPresent.addHouseTypeView());
        popupViews.add(mPresent.addMoreSearchView());
        popupViews.add(mPresent.addOrderView());
        dropDown.setDropDownMenu(Arrays.asList(headers), popupViews, mPresent.addShowFindView(), searchName);
        ImmersionBar.setTitleBar(getActivity(), dropDown.getSearchView());
        ImmersionBar.with(this).init();
        // An empty or null search name is not forwarded to the presenter.
        if (!TextUtils.isEmpty(searchName)) {
            mPresent.setSearchTagsName(searchName);
        }
        mPresent.setFindMoreId(moreIds);

        Disposable disposable1 = RxBus.getInstanceBus().doSubscribe(H5CityLocationBean.class, new Consumer<H5CityLocationBean>() {
            @Override
            public void accept(H5CityLocationBean h5CityLocationBean) throws Exception {
                String cityId = h5CityLocationBean.cityIds;
                String districtId = h5CityLocationBean.districtId;
                // Nulls become empty strings, so the presenter never receives null ids.
                if (cityId == null) {
                    cityId = "";
                }
                if (districtId == null) {
                    districtId = "";
                }
                // The area tab is locked only when both ids are present; for example, an empty
                // city with district "5" leaves the tab clickable and sends ("", "5").
                if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(districtId)) {
                    dropDown.setTabClickable(false, 0);
                } else {
                    dropDown.setTabClickable(true, 0);
                }
                mPresent.setMoreCityId(cityId, districtId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // Stored under H5CityLocationBean.class, the same key that onDestroyView passes to
        // unSubscribe.
        RxBus.getInstanceBus().addSubscription(H5CityLocationBean.class, disposable1);
    }

    @Override
    protected void initData() {
        getFindData();
        //条件查询数据
        mPresent.getFindConditionData();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams using this transformer end when the fragment's view is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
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
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstanceBus().unSubscribe(H5CityLocationBean.class);
    }
}
