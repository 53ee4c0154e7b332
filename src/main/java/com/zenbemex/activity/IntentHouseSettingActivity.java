/*
 * Screen for setting up a house-hunting preference: five drop-down filter panels built by the
 * presenter report choices back through the IFindHousingView callbacks, and each callback rebuilds
 * a grid of tag chips headed by the current city name. The user also picks one of two options,
 * shown by swapping icons, and types a title. Submitting packs account, city, title and the option
 * code into JSON for the presenter's insertHouse, and the success callback closes the screen. The
 * isSex flag is the state shared between the option taps and the submit.
 */
package com.zenbemex.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zenbemex.R;
import com.zenbemex.adapter.HouseSetAdapter;
import com.zenbemex.presenter.FindHousingPresenter;
import com.zenbemex.view.IFindHousingView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.DropDownMenu;

/**
 * 功能描述：意向找房设置
 */
@Route(path = "/map/house/setting")
public class IntentHouseSettingActivity extends BaseMvpTitleActivity<IFindHousingView, FindHousingPresenter<IFindHousingView>>
        implements IFindHousingView {

    @BindView(R.id.map_house_set_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.map_house_remarks_ed)
    EditText myHouseRemarksEd;
    @BindView(R.id.map_house_num_tv)
    TextView myHouseNumTv;
    @BindView(R.id.map_house_set_yes_tv)
    TextView myHouseSetYesTv;
    @BindView(R.id.map_house_set_no_tv)
    TextView myHouseSetNoTv;
    @BindView(R.id.map_house_set_drop_down)
    DropDownMenu dropDown;

    HouseSetAdapter houseSetAdapter;
    String tag;
    private ImmersionBar immersionBar;
    /**
     * Header captions for the drop-down menu; init adds five panels to popupViews in this same
     * order, so both lists must be changed together when a filter is added or removed.
     */
    private String headers[] = { "区域", "价格", "户型", "更多", "排序"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * Option chosen by the two toggle views: false by default and after tapping the yes view, true
     * after tapping the no view; insertHouse sends true as "1" and false as "2".
     */
    boolean isSex;
    @Override
    protected FindHousingPresenter<IFindHousingView> createPresent() {
        return new FindHousingPresenter<>(this,1);
    }

    @Override
    protected int getContentView() {
        return R.layout.map_house_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        popupViews.add(mPresent.addCityView());
        popupViews.add(mPresent.addPriceView());
        popupViews.add(mPresent.addHouseTypeView());
        popupViews.add(mPresent.addMoreSearchView());
        popupViews.add(mPresent.addOrderView());
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_empty_view,null);
        dropDown.setDropDownMenu(Arrays.asList(headers), popupViews,view);
    }

    @Override
    protected void initOther() {
        // The trailing comma lets freshData split tag plus a selection into separate chips, e.g.
        // "上海," + "浦东,陆家嘴" gives three chips.
        tag = InitApplication.currentCityName+",";
        myHouseRemarksEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the trimmed length, so "  ab " reads "2/ 30"; only the count
                // is shown here.
                myHouseNumTv.setText(s.toString().trim().length()+"/ 30");

            }
        });
        // The grid does not take part in nested scrolling with its parent and lays chips out five
        // to a row.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,5, GridLayoutManager.VERTICAL, false));
        // Splitting on "-" leaves tag whole unless the city name holds a hyphen, so the grid
        // starts with one chip such as "上海,".
        houseSetAdapter = new HouseSetAdapter(Arrays.asList(tag.split("-")));
        recyclerView.setAdapter(houseSetAdapter);
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("意向找房设置");

        ImmersionBar.setTitleBar(this,toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {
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
        // Streams bound with this transformer end when the activity reaches DESTROY, so results
        // arriving later are not delivered to a finished screen.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind uses IntentHouseSettingActivity_ViewBinding to fill the @BindView
        // fields and hook up the @OnClick methods; until it runs those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.map_house_set_yes_tv, R.id.map_house_set_no_tv})
    public void onViewClicked(View view) {
        // Tapping yes clears isSex and tapping no sets it; either way changeSex redraws both
        // icons.
        if(view.getId()==R.id.map_house_set_yes_tv){
            isSex = false;
            changeSex(isSex);
        }else if(view.getId()==R.id.map_house_set_no_tv){
            isSex = true;
            changeSex(isSex);
        }
    }
    private void changeSex(boolean isYes) {
        // Drawables are loaded fresh on each call; setBounds to their minimum size is needed
        // because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing for
        // a drawable with empty bounds.
        Drawable yes = getResources().getDrawable(R.drawable.my_ic_other);
        Drawable no = getResources().getDrawable(R.drawable.my_ic_sex_un);
        yes.setBounds(0, 0, yes.getMinimumWidth(), yes.getMinimumHeight());
        no.setBounds(0, 0, no.getMinimumWidth(), no.getMinimumHeight());
        // isYes true (no tapped) gives the no view my_ic_other and the yes view my_ic_sex_un;
        // false reverses them, so the tapped view always shows my_ic_other.
        if(isYes){
            myHouseSetYesTv.setCompoundDrawables(no,null,null,null);
            myHouseSetNoTv.setCompoundDrawables(yes,null,null,null);
        }else {
            myHouseSetYesTv.setCompoundDrawables(yes,null,null,null);
            myHouseSetNoTv.setCompoundDrawables(no,null,null,null);
        }
    }

    @Override
    public void closeMenu() {
        dropDown.closeMenu();
    }

    @Override
    public void getFindData() {
       mPresent.getFindData();
    }

    @Override
    public void getRegionData(String cityId, String regionId, String district, String area) {
        // District and area are joined with a comma so freshData shows them as two chips after the
        // city, e.g. "上海,浦东,张江".
        String data = district + ","+area;
        freshData(data);
    }

    @Override
    public void getRegionSubway(String metroId, String stationId, String district,String area) {
        String data = district + ","+area;
        freshData(data);
    }

    @Override
    public void getPriceData(String min, String max) {
        String data =  max;
        freshData(data);
    }

    @Override
    public void getTypeData(String data) {
        freshData(data);
    }

    @Override
    public void getMoreData(String data) {
        freshData(data);
    }

    @Override
    public void getOrderByData(String data) {
        freshData(data);
    }

    @Override
    public void insertHouseSuc() {
        finish();
    }

    @Override
    public void insertHouseError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Each call rebuilds the chips from tag plus only the latest selection and replaces the
     * adapter, so earlier selections drop out of the grid; split discards trailing empty strings,
     * so an empty nextStr yields just the city chip.
     */
    private void freshData(String nextStr){
         String data = tag+nextStr;
        Log.e("data",data);
        houseSetAdapter = new HouseSetAdapter(Arrays.asList(data.split(",")));
        recyclerView.setAdapter(houseSetAdapter);

    }

    @OnClick({R.id.map_house_set_prompt_tv})
    public void insertHouse() {
        final String title = myHouseRemarksEd.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showShortToast("请输入标题");
            return;
        }

        // Report code is "1" if no was tapped last, and "2" if yes was tapped last or neither was
        // tapped.
        final String sex = isSex?"1":"2";
        Map map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        map.put("cityIds", ""+InitApplication.cityId);
        map.put("name",title);
        map.put("content", "上海市");
        map.put("report",sex);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("新增意向找房",json);

        // The presenter answers through insertHouseSuc, which closes the screen, or
        // insertHouseError, which shows the message as a toast.
        mPresent.insertHouse(json);


    }
}
