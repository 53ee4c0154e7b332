/*
 * Full-screen popup with four wheels for picking a province, city, district and street, filled
 * level by level as server data arrives. The host registers an OnFindSearchListener, then passes
 * province data to setPData. Each set method defaults the selection to the first entry and asks
 * the listener for the next level through that entry's id. The host answers by calling the next
 * set method, so the wheels cascade down to streets. Finishing a scroll on a wheel records its
 * name and code and requests the level below. The confirm button reports all eight recorded values
 * to the OnCityListener.
 */
package com.vallerex.network.broker.popwidow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vallerex.network.broker.R;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.wheelview.OnWheelScrollListener;
import lmy.com.utilslib.wheelview.WheelView;
import lmy.com.utilslib.wheelview.adapter.FindCityAdapter;
import lmy.com.utilslib.wheelview.adapter.FindCoutryAdapter;
import lmy.com.utilslib.wheelview.adapter.FindProvinceAdapter;
import lmy.com.utilslib.wheelview.adapter.FindTownAdapter;

public class ChangeDatePopwindow extends PopupWindow implements View.OnClickListener {
    WheelView wvProvince;
    WheelView wvCity;
    WheelView wvDistrict;
    WheelView wvStreet;
    TextView btnSure;
    TextView btnCancel;
    Unbinder unbinder;
    private Context context;
    private OnCityListener onCityListener;
    FindProvinceAdapter findProvinceAdapter;
    FindCityAdapter findCityAdapter;
    FindCoutryAdapter findCoutryAdapter;
    FindTownAdapter findTownAdapter;
    private int maxTextSize = 14;
    private int minTextSize = 14;
    /**
     * Current selection per level, kept in step with the wheels by the set methods and the scroll
     * listeners. These are what the confirm button reports, as names and codes in parallel.
     */
    private String provinceName = "", cityName = "", districtName = "", streetName = "";
    private String provinceCode = "", cityCode = "", districtCode = "", streetCode = "";
    /**
     * Must be set before setPData, setCData or setCoutryData receives a non-empty list, and before
     * any wheel finishes scrolling, because those paths call it without a null check.
     */
    private OnFindSearchListener mOnFindSearchListener;


    public ChangeDatePopwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.my_dialog_city, null);
        wvProvince = (WheelView) view.findViewById(R.id.wv_province);
        wvCity = (WheelView) view.findViewById(R.id.wv_city);
        wvDistrict = view.findViewById(R.id.wv_district);
        wvStreet = view.findViewById(R.id.wv_street);
        btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        initPopwindow();
        // The popup is already shown by initPopwindow before the scroll listeners are attached.
        initWheelView();
    }

    private void initWheelView() {
        //省监听
        wvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A wheel's adapter exists only after its set method has run, so scrolling must
                // follow the matching data load. An empty item text leaves the previous selection
                // and skips the next request.
                String province_id = findProvinceAdapter.getPid(wheel.getCurrentItem());
                String text = (String) findProvinceAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(text)) return;
                provinceName = text;
                provinceCode = province_id;
                // Asks the host for the cities of the newly chosen province; the host's answer
                // arrives through setCData.
                mOnFindSearchListener.onLoadData(province_id);
            }
        });
        //市监听
        wvCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String city_id = findCityAdapter.getPid(wheel.getCurrentItem());
                String text = (String) findCityAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(text)) return;
                cityName = text;
                cityCode = city_id;
                mOnFindSearchListener.onCityData(city_id);
            }
        });
        //区监听
        wvDistrict.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String district_id = findCoutryAdapter.getPid(wheel.getCurrentItem());
                String text = (String) findCoutryAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(text)) return;
                districtName = text;
                districtCode = district_id;
                mOnFindSearchListener.onCountryData(district_id);

            }
        });
        //街道监听
        wvStreet.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String street_id = findTownAdapter.getPid(wheel.getCurrentItem());
                String text = (String) findTownAdapter.getItemText(wheel.getCurrentItem());
                // The street wheel only records its selection; there is no lower level to request.
                if (TextUtils.isEmpty(text)) return;
                streetName = text;
                streetCode = street_id;
            }
        });
    }

    private void initPopwindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Shown at the bottom, anchored to a view inside its own content. Match-parent size makes
        // the translucent background fill the screen.
        this.showAtLocation(btnSure, Gravity.BOTTOM, 0, 0);

    }


    //确定按钮回调接口
    public interface OnCityListener {
        void onClick(String provieceName, String cityName, String regionName, String streetName, String provinceCode, String cityCode, String districtCode, String streetCode);
    }

    public void setCityListener(OnCityListener onCityListener) {
        this.onCityListener = onCityListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_myinfo_cancel:
                dismiss();
                break;
            case R.id.btn_myinfo_sure:
                if (onCityListener != null) {
                    // Levels never chosen report whatever value they last held, and district and
                    // street are cleared when a city has no districts. The popup closes whether or
                    // not a listener is set.
                    onCityListener.onClick(provinceName, cityName, districtName, streetName, provinceCode, cityCode, districtCode, streetCode);
                }
                dismiss();
                break;
        }
    }

    /**
     * 初始化 省
     *
     * @param bean
     */
    public void setPData(List<FindProvinceMoreBean> bean) {
        // A non-empty list triggers the city request for its first province at once, before the
        // adapter is built, so the cascade starts without any scrolling. An empty list requests
        // nothing and keeps the old provinceName and provinceCode.
        if (bean.size() > 0) {
            mOnFindSearchListener.onLoadData(bean.get(0).id);
        }
        //循环遍历取出 省 id 和 名称
        ArrayList<String>provinceList=new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            // Each wheel entry is the name and the id joined by "@", so a province named "A" with
            // id "11" becomes "A@11".
            String province_name = bean.get(i).name + "@" + bean.get(i).id;
            provinceList.add(province_name);
            // Re-assigned on every pass but always from index 0, so the default selection is the
            // first province, matching the new adapter's first row.
            provinceName = bean.get(0).name;
            provinceCode = bean.get(0).id;
        }
        //创建省adapter
        findProvinceAdapter = new FindProvinceAdapter(context, provinceList, 0, maxTextSize, minTextSize);
        wvProvince.setViewAdapter(findProvinceAdapter);
    }

    /**
     * 初始化 市
     *
     * @param cityData
     */
    public void setCData(List<FindCityMoreBean> cityData) {
        // Resetting to the first row keeps the wheel in line with cityName and cityCode, which are
        // taken from index 0 below.
        wvCity.setCurrentItem(0);
        if (cityData.size() > 0) {
            mOnFindSearchListener.onCityData(cityData.get(0).id);
        }
        //循环遍历取出 市 id 和 名称
        ArrayList<String>cityList=new ArrayList<>();
        for (int i = 0; i < cityData.size(); i++) {
            String city_name = cityData.get(i).name + "@" + cityData.get(i).id;
            cityList.add(city_name);
            cityName = cityData.get(0).name;
            cityCode = cityData.get(0).id;
        }
        //创建市adapter
        findCityAdapter = new FindCityAdapter(context, cityList, 0, maxTextSize, minTextSize);
        wvCity.setViewAdapter(findCityAdapter);
        wvCity.scroll(0,1000);
    }

    /**
     * 初始化 区
     *
     * @param coutryData
     */
    public void setCoutryData(List<FindCountyMoreBean> coutryData) {
        wvDistrict.setCurrentItem(0);
        if (coutryData.size() > 0) {
            mOnFindSearchListener.onCountryData(coutryData.get(0).id);
        } else {
            districtName = "";
            districtCode = "";
            streetName = "";
            streetCode = "";
            setTownData(new ArrayList<FindTownMoreBean>());
        }
        //循环遍历取出 区 id 和 名称
        ArrayList<String>coutryList=new ArrayList<>();
        for (int i = 0; i < coutryData.size(); i++) {
            String coutry_name = coutryData.get(i).name + "@" + coutryData.get(i).id;
            coutryList.add(coutry_name);
            districtName = coutryData.get(0).name;
            districtCode = coutryData.get(0).id;
        }
        //创建区adapter
        findCoutryAdapter = new FindCoutryAdapter(context, coutryList, 0, maxTextSize, minTextSize);
        wvDistrict.setViewAdapter(findCoutryAdapter);
    }

    /**
     * 初始化 街道
     *
     * @param streetData
     */
    public void setTownData(List<FindTownMoreBean> streetData) {
        // Reset to the first row so it matches streetName and streetCode from index 0. With an
        // empty list those two keep their previous values and the wheel gets an empty adapter.
        wvStreet.setCurrentItem(0);
        //循环遍历取出 街道 id 和 名称
        ArrayList<String>townList=new ArrayList<>();
        for (int i = 0; i < streetData.size(); i++) {
            String street_name = streetData.get(i).name + "@" + streetData.get(i).id;
            townList.add(street_name);
            streetName = streetData.get(0).name;
            streetCode = streetData.get(0).id;
        }
        //创建街道adapter
        findTownAdapter = new FindTownAdapter(context, townList, 0, maxTextSize, minTextSize);
        wvStreet.setViewAdapter(findTownAdapter);
    }
    //设置请求下一级数据的接口
    public void setOnFindSearchListener(OnFindSearchListener mOnFindSearchListener) {
        // Each callback receives the id of the first or scrolled-to entry of the level above. The
        // host is expected to answer with setCData, setCoutryData or setTownData respectively.
        this.mOnFindSearchListener = mOnFindSearchListener;
    }

    public interface OnFindSearchListener {
        void onLoadData(String entityId);
        void onCityData(String cityId);
        void onCountryData(String countryId);

    }
}
