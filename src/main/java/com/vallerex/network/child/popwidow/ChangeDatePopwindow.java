/*
 * A full-screen popup with up to four linked wheels for province, city, district and street. Each
 * level's list arrives through a setter, which stores the first entry as the current choice and
 * reports that entry's id to OnFindSearchListener. Scrolling a wheel to a new entry reports its id
 * the same way. A listener that fetches the next level and passes it to the matching setter
 * therefore keeps the lower wheels in step. The street level reports nothing, and confirm hands
 * the type plus all eight names and codes to OnCityListener.
 */
package com.vallerex.network.child.popwidow;

import android.app.Activity;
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

import com.vallerex.network.child.R;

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
    /**
     * 区域，省份
     */
    FindProvinceAdapter findProvinceAdapter;
    /**
     * Each adapter exists only after its setter has run, and the scroll listener of that wheel
     * reads it.
     */
    FindCityAdapter findCityAdapter;
    FindCoutryAdapter findCoutryAdapter;
    FindTownAdapter findTownAdapter;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Both values are 14 and are passed to every adapter as its max and min text size.
     */
    private int maxTextSize = 14;
    private int minTextSize = 14;
    /**
     * These hold the current choice per level as name and code. Each starts as an empty string,
     * and these are what the confirm button reports.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    private String streetName = "";

    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";
    private String streetCode = "";


    /**
     * This listener must be set before setPData or any wheel scroll, because both call it without
     * a null check.
     */
    private OnFindSearchListener mOnFindSearchListener;

    /**
     * The popup is shown as soon as it is built, before any data or listeners are set. type
     * chooses which wheels are visible and must not be null, because a switch on a null string
     * throws.
     */
    public ChangeDatePopwindow(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        View view = View.inflate(context, R.layout.child_dialog_city, null);

        wvProvince = (WheelView) view.findViewById(R.id.child_wv_province);
        wvCity = (WheelView) view.findViewById(R.id.child_wv_city);
        wvDistrict = (WheelView) view.findViewById(R.id.child_wv_district);
        wvStreet = (WheelView) view.findViewById(R.id.child_wv_street);
        btnSure = (TextView) view.findViewById(R.id.child_date_myinfo_sure);
        btnCancel = (TextView) view.findViewById(R.id.child_date_myinfo_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        initView(type);
        initPopwindow();
        initWheelView();
    }

    private String type;

    /**
     * 是否可见
     *
     * @param type
     */
    private void initView(String type) {
        // censusAddress keeps only the province and city wheels; homeAddress and workAddress hide
        // only the street wheel; any other type keeps all four.
        switch (type) {
            case "censusAddress":
                wvDistrict.setVisibility(View.GONE);
                wvStreet.setVisibility(View.GONE);
                break;
            case "homeAddress":
                wvStreet.setVisibility(View.GONE);
                break;
            case "workAddress":
                wvStreet.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * wheel滚动事件监听
     */
    private void initWheelView() {
        // 省份滚动事件监听
        wvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Reads the entry under the wheel once scrolling stops. An empty name leaves the
                // previous choice unchanged. findProvinceAdapter is created only in setPData, so
                // province data must arrive before this wheel can be scrolled.
                String pid = findProvinceAdapter.getPid(wheel.getCurrentItem());
                String name = (String) findProvinceAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                provinceName = name;
                provinceCode = pid;
                // Reports the chosen province's id, just as setPData does for the first province.
                mOnFindSearchListener.onLoadData(pid);
            }
        });
        //城市滚动事件监听
        wvCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String pid = findCityAdapter.getPid(wheel.getCurrentItem());
                String name = (String) findCityAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                cityName = name;
                cityCode = pid;
                // Reports the chosen city's id, in the same way setCData does for the first city.
                mOnFindSearchListener.onCityData(pid);
            }
        });
        // 区域滚动事件监听
        wvDistrict.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String pid = findCoutryAdapter.getPid(wheel.getCurrentItem());
                String name = (String) findCoutryAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                districtName = name;
                districtCode = pid;
                // Reports the chosen district's id, in the same way setCoutryData does for the
                // first district.
                mOnFindSearchListener.onCountryData(pid);
            }
        });
        // 街道滚动事件监听
        wvStreet.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String pid = findTownAdapter.getPid(wheel.getCurrentItem());
                String name = (String) findTownAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                streetName = name;
                // The street is the last level, so no listener call follows.
                streetCode = pid;
            }
        });
    }


    private void initPopwindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);//设置pop可获得焦点
        this.setOutsideTouchable(true);//点击外部隐藏pop
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));// 设置弹出窗体的背景
        // The window is anchored to the activity's decor view, whose window token is already valid.
        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : btnSure;
        // Any Context that is not an Activity falls back to the popup's own confirm button as the
        // anchor.
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private OnCityListener onCityListener;

    /**
     * 设置省数据
     */
    public void setPData(List<FindProvinceMoreBean> findProvinceBeans) {
        // A non-empty list reports its first province id at once, so the next level can load
        // without a scroll. An empty list skips this and leaves the previous province choice in
        // place.
        if (findProvinceBeans.size() > 0) {
            mOnFindSearchListener.onLoadData(findProvinceBeans.get(0).id);
        }
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < findProvinceBeans.size(); i++) {
            // Each row is stored as name + "@" + id, so name "A" with id "10" becomes "A@10".
            list.add(findProvinceBeans.get(i).name + "@" + findProvinceBeans.get(i).id);
            // These are set on every pass but always to entry 0, so after the loop the default
            // choice is the first province.
            provinceName = findProvinceBeans.get(0).name;
            provinceCode = findProvinceBeans.get(0).id;
        }
        findProvinceAdapter = new FindProvinceAdapter(context, list, 0, maxTextSize, minTextSize);
        wvProvince.setViewAdapter(findProvinceAdapter);
    }

    /**
     * 设置城市
     *
     * @param findCityBeans
     */
    public void setCData(List<FindCityMoreBean> findCityBeans) {
        // The wheel goes back to its first row before the new cities are set, which matches the
        // first-city default stored below.
        wvCity.setCurrentItem(0);
        if (findCityBeans.size() > 0) {
            // As with provinces, the first city's id is reported at once when the list is
            // non-empty.
            mOnFindSearchListener.onCityData(findCityBeans.get(0).id);
        }
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < findCityBeans.size(); i++) {
            list.add(findCityBeans.get(i).name + "@" + findCityBeans.get(i).id);
            cityName = findCityBeans.get(0).name;
            cityCode = findCityBeans.get(0).id;
        }
        findCityAdapter = new FindCityAdapter(context, list, 0, maxTextSize, minTextSize);
        wvCity.setViewAdapter(findCityAdapter);
        wvCity.scroll(0, 1000);
    }

    /**
     * 设置区县
     *
     * @param findCountryBeans
     */
    public void setCoutryData(List<FindCountyMoreBean> findCountryBeans) {
        // The wheel resets to row 0, and the first district's id is reported at once, as in the
        // setters above.
        wvDistrict.setCurrentItem(0);
        if (findCountryBeans.size() > 0) {
            mOnFindSearchListener.onCountryData(findCountryBeans.get(0).id);
        }
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < findCountryBeans.size(); i++) {
            list.add(findCountryBeans.get(i).name + "@" + findCountryBeans.get(i).id);
            districtName = findCountryBeans.get(0).name;
            districtCode = findCountryBeans.get(0).id;
        }
        findCoutryAdapter = new FindCoutryAdapter(context, list, 0, maxTextSize, minTextSize);
        wvDistrict.setViewAdapter(findCoutryAdapter);
    }
/**
     * 设置乡镇
     *
     * @param findTownBeans
     */
    public void setTownData(List<FindTownMoreBean> findTownBeans) {
        // Unlike the other setters, towns report nothing onward. The wheel only resets, and the
        // first town becomes the default choice.
        wvStreet.setCurrentItem(0);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < findTownBeans.size(); i++) {
            list.add(findTownBeans.get(i).name + "@" + findTownBeans.get(i).id);
            streetName = findTownBeans.get(0).name;
            streetCode = findTownBeans.get(0).id;
        }
        findTownAdapter = new FindTownAdapter(context, list, 0, maxTextSize, minTextSize);
        wvStreet.setViewAdapter(findTownAdapter);
    }


    public void setOnFindSearchListener(OnFindSearchListener findSearchListener) {
        this.mOnFindSearchListener = findSearchListener;
    }

    Unbinder unbinder;

    @Override
    public void onClick(View v) {
        // Confirm sends the stored choices even for wheels hidden by type. Those values stay ""
        // unless a setter or scroll filled them. Both buttons close the popup.
        if (v.getId() == R.id.child_date_myinfo_sure) {
            //点击确定
            if (onCityListener != null) {
                onCityListener.onAddressClick(type, provinceName, cityName, districtName, streetName, provinceCode,
                        cityCode, districtCode, streetCode);
            }

            dismiss();
        } else if (v.getId() == R.id.child_date_myinfo_cancel) {
            //点击取消
            dismiss();
        }
    }


    public void setCityListener(OnCityListener onCityListener) {
        this.onCityListener = onCityListener;
    }

    /**
     * Receives the type given to the constructor, then the four names, then the four codes, each
     * group in province-to-street order.
     */
    public interface OnCityListener {
        void onAddressClick(String type, String procinve, String cti, String dis, String stree, String
                provinveId, String cityId, String disId, String streeId);
    }

    /**
     * Each method receives the id of the level just chosen: onLoadData gets a province, onCityData
     * a city and onCountryData a district.
     */
    public interface OnFindSearchListener {

        void onLoadData(String cityCode);

        void onCityData(String province);

        void onCountryData(String city);
    }
}
