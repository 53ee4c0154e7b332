/*
 * Shows a house search screen with a search bar in place of the toolbar and a drop-down filter
 * menu. The menu's five panels and the content view under it all come from LookHousePresenter.
 * After ARouter injects the routed keyword into parameter, init builds the menu. initData then
 * runs a first house request with that keyword and wires the left button to the /home/city route
 * and the right button to a keyword search. The activity also acts as IFindHousingView, giving the
 * presenter its context and a lifecycle binding that ends on destroy.
 */
package com.zenbemex.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.zenbemex.R;
import com.zenbemex.R2;
import com.zenbemex.presenter.LookHousePresenter;
import com.zenbemex.view.IFindHousingView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.DropDownMenu;

@Route(path = "/map/find/house")
public class LookHouseActivity extends BaseMvpTitleActivity<IFindHousingView, LookHousePresenter<IFindHousingView>> implements IFindHousingView {

    @BindView(R2.id.search_left_button)
    TextView searchLeftButton;
    @BindView(R2.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R2.id.search_right_button)
    TextView searchRightButton;
    @BindView(R2.id.search_ll_view)
    LinearLayout searchLlView;
    @BindView(R2.id.look_house_ly)
    LinearLayout lookLy;
    @BindView(R2.id.drop_down)
    DropDownMenu dropDown;

    /**
     * Filled from the intent extra "requestData" by the ARouter injection in init. It is null when
     * the caller gives no such extra, and it is passed unchanged as the first argument of the
     * initial request.
     */
    @Autowired(name = "requestData")
    String parameter;

    /**
     * Titles for the drop-down menu. Entry i pairs with popupViews entry i, since both go to
     * setDropDownMenu as parallel lists, so their order and count must match.
     */
    private String[] headers = {"区域", "价格", "户型", "更多", "排序"};
    /**
     * Filled in init with exactly five presenter views, in the same order as headers.
     */
    private List<View> popupViews = new ArrayList<>();

    @Override
    protected LookHousePresenter<IFindHousingView> createPresent() {
        return new LookHousePresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.map_look_house_layout;
    }

    @Override
    protected void initTitleBar() {
        // The toolbar stays registered as the action bar but is hidden. The search bar layout
        // takes its place, and ImmersionBar pads it below the status bar.
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);
        searchLlView.setVisibility(View.VISIBLE);
        ImmersionBar.setTitleBar(this, searchLlView);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void init(Bundle mSaveInstance) {
        // Injection must run before initData reads parameter; otherwise the first request would
        // get null.
        ARouter.getInstance().inject(this);
        etHomeSearch.setFocusableInTouchMode(true);
        popupViews.add(mPresent.addCityView());
        popupViews.add(mPresent.addPriceView());
        popupViews.add(mPresent.addHouseTypeView());
        popupViews.add(mPresent.addMoreSearchView());
        popupViews.add(mPresent.addOrderView());
        // The third argument is the view shown beneath the menu, also built by the presenter.
        dropDown.setDropDownMenu(Arrays.asList(headers), popupViews, mPresent.addShowFindView());
    }

    @Override
    protected void initData() {

        mPresent.getFindConditionData();
        // Requests houses with the routed keyword and every other string filter empty.
        // searchHouseData repeats this same call with the typed text in place of parameter.
        mPresent.requestHouseData(parameter, "", "", "", "",
                "", "", "", "", "", "", "", 1);
        searchRightButton.setText("搜索");
        // Clears the compound drawables so the right button shows only its text.
        searchRightButton.setCompoundDrawables(null, null, null, null);
        searchLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumperCityPager();
            }
        });
        searchRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHouseData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so changes to these shared values made while this screen was
        // hidden show on return. An empty searchName falls back to currentCityName.
        searchLeftButton.setText(InitApplication.searchName.equals("") ? InitApplication.currentCityName :
                InitApplication.searchName);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through LookHouseActivity_ViewBinding after the base class
        // has handled creation.
        ButterKnife.bind(this);
    }

    /**
     * Navigates to the /home/city route with no extras; nothing is returned here directly.
     */
    public void jumperCityPager() {
        ARouter.getInstance()
                .build("/home/city")
                .navigation();
    }

    public void searchHouseData() {
        // For example, input "  abc " is trimmed to "abc" and searched. Input of only spaces trims
        // to empty, shows a toast, and sends no request.
        String search = etHomeSearch.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            ToastUtils.showShortToast("请输入搜索内容");
            return;
        }
        mPresent.requestHouseData(search, "", "", "", "",
                "", "", "", "", "", "", "", 1);
    }

    @Override
    public void getFindData() {
        // Forwards straight to the presenter; this view adds no logic of its own.
        mPresent.getFindData();
    }

    /**
     * Load errors and the filter callbacks below are no-ops here, so this activity starts no new
     * request when they fire.
     */
    @Override
    public void onLoadError() {

    }

    @Override
    public void closeMenu() {

    }

    @Override
    public void getRegionData(String areaId, String id, String buildId, String streetId) {

    }

    @Override
    public void getRegionSubway(String line, String station, String areaId, String areaIds) {

    }

    @Override
    public void getPriceData(String minPrice, String maxPrice) {

    }

    @Override
    public void getTypeData(String type) {

    }

    @Override
    public void getMoreData(String more) {

    }

    @Override
    public void getOrderByData(String orderBy) {

    }

    @Override
    public void insertHouseError(String msg) {

    }

    @Override
    public void insertHouseSuc() {

    }
}
