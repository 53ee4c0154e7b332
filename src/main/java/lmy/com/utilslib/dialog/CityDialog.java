/*
 * Shows a bottom-sheet picker with cascading wheels for province, city, district and street, where
 * the caller fetches the data for each level. setPData fills the province wheel and asks
 * OnFindSearchListener for the first province's cities. The matching fill is setCData, which asks
 * for the first city's districts, and so on down to setTownData. Stopping a wheel on an entry
 * records its name and code and requests the next level the same way. The confirm button reports
 * all eight recorded values to OnCityListener, and the find listener must be set before setPData
 * or any wheel scroll, since it is called without a null check.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.R;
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

public class CityDialog implements View.OnClickListener {
    TextView btnCancel, btnSure;
    Dialog dialog;
    WheelView wvProvince, wvCity, wvDistrict, wvStreet;
    Unbinder unbinder;
    private Context context;
    FindProvinceAdapter findProvinceAdapter;
    FindCityAdapter findCityAdapter;
    FindCoutryAdapter findCoutryAdapter;
    FindTownAdapter findTownAdapter;
    /**
     * Both sizes are 14 and are passed as a pair to every wheel adapter.
     */
    private int maxTextSize = 14;
    private int minTextSize = 14;
    /**
     * Names and codes start empty, so a level that never receives data is reported as an empty
     * string.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    private String streetName = "";
    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";
    private String streetCode = "";
    private OnCityListener onCityListener;
    private OnFindSearchListener mOnFindSearchListener;

    public CityDialog(Context context) {
        this.context = context;
        showBottomDialog();
        initWheelView();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog_city, null);
        wvProvince = (WheelView) view.findViewById(R.id.wv_province);
        wvCity = (WheelView) view.findViewById(R.id.wv_city);
        wvDistrict = (WheelView) view.findViewById(R.id.wv_district);
        wvStreet = (WheelView) view.findViewById(R.id.wv_street);
        // Only the province and city wheels are visible when the dialog opens; the district and
        // street wheels start hidden.
        wvDistrict.setVisibility(View.GONE);
        wvStreet.setVisibility(View.GONE);
        btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);


        dialog.setContentView(view);
        //点击对话框外部可关闭对话框
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //窗口宽度充满全屏，高度为包裹内容
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框
    }

    private void initWheelView() {

        wvProvince.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The adapter reads back the code and text for the wheel's current index. An empty
                // text leaves the earlier selection in place and requests nothing.
                String pid = findProvinceAdapter.getPid(wheel.getCurrentItem());
                String getText = (String) findProvinceAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(getText)) {
                    return;
                }
                provinceName = getText;
                provinceCode = pid;
                // Choosing a province requests its cities by code; setCData is the fill method for
                // that level.
                mOnFindSearchListener.onLoadData(pid);
            }
        });

        wvCity.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String pid = findCityAdapter.getPid(wheel.getCurrentItem());
                String getText = (String) findCityAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(getText)) {
                    return;
                }
                cityName = getText;
                cityCode = pid;
                mOnFindSearchListener.onCityData(pid);
            }
        });

        wvDistrict.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String pid = findCoutryAdapter.getPid(wheel.getCurrentItem());
                String getText = (String) findCoutryAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(getText)) {
                    return;
                }
                districtName = getText;
                districtCode = pid;
                mOnFindSearchListener.onCountryData(pid);
            }
        });
        wvStreet.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Street is the last level, so stopping here only records the name and code.
                String pid = findTownAdapter.getPid(wheel.getCurrentItem());
                String getText = (String) findTownAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(getText)) {
                    return;
                }
                streetName = getText;
                streetCode = pid;
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Confirm reports the current values, empty ones included, and then closes. Cancel closes
        // without reporting.
        if (v.getId() == R.id.btn_myinfo_sure) {
            if (onCityListener != null) {
                onCityListener.onClick(provinceName, cityName, districtName, streetName, provinceCode, cityCode, districtCode, streetCode);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_myinfo_cancel) {
            dialog.dismiss();
        }

    }

    public void setCityListener(OnCityListener onCityListener) {
        this.onCityListener = onCityListener;
    }


    /**
     * 省数据更新
     *
     * @param data
     */
    public void setPData(List<FindProvinceMoreBean> data) {
        // The next level is requested before this wheel's adapter is installed. For example, if
        // the first entry has id 11, the listener receives onLoadData("11").
        if (data.size() > 0) {
            mOnFindSearchListener.onLoadData(data.get(0).id);
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each entry is stored as the name, an @ and the id, so name A with id 11 becomes
            // A@11. The recorded selection is always the first entry, matching the wheel's
            // starting position, and an empty list keeps the previous province.
            list.add(data.get(i).name + "@" + data.get(i).id);
            provinceName = data.get(0).name;
            provinceCode = data.get(0).id;
        }
        findProvinceAdapter = new FindProvinceAdapter(context, list, 0, maxTextSize, minTextSize);
        wvProvince.setViewAdapter(findProvinceAdapter);
    }


    /**
     * 市数据更新
     *
     * @param data
     */
    public void setCData(List<FindCityMoreBean> data) {
        // The wheel is reset to index 0 so its position matches the first city recorded below.
        wvCity.setCurrentItem(0);
        if (data.size() > 0) {
            mOnFindSearchListener.onCityData(data.get(0).id);
        }
        // Clearing first means an empty city list reports an empty name and code. The other levels
        // keep their previous values when given an empty list.
        cityName = cityCode = "";
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).name + "@" + data.get(i).id);
            cityName = data.get(0).name;
            cityCode = data.get(0).id;
        }
        findCityAdapter = new FindCityAdapter(context, list, 0, maxTextSize, minTextSize);
        wvCity.setViewAdapter(findCityAdapter);
        wvCity.scroll(0, 1000);
    }


    /**
     * 区县数据更新
     *
     * @param data
     */
    public void setCoutryData(List<FindCountyMoreBean> data) {
        wvDistrict.setCurrentItem(0);
        if (data.size() > 0) {
            // Choosing the first district requests its streets, so a province change can cascade
            // down to the street wheel through the listener.
            mOnFindSearchListener.onCountryData(data.get(0).id);
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).name + "@" + data.get(i).id);
            districtName = data.get(0).name;
            districtCode = data.get(0).id;
        }
        findCoutryAdapter = new FindCoutryAdapter(context, list, 0, maxTextSize, minTextSize);
        wvDistrict.setViewAdapter(findCoutryAdapter);
    }


    /**
     * 乡镇数据更新
     *
     * @param data
     */
    public void setTownData(List<FindTownMoreBean> data) {
        // No further level is requested here; the chain ends at the street wheel.
        wvStreet.setCurrentItem(0);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).name + "@" + data.get(i).id);
            streetName = data.get(0).name;
            streetCode = data.get(0).id;
        }
        findTownAdapter = new FindTownAdapter(context, list, 0, maxTextSize, minTextSize);
        wvStreet.setViewAdapter(findTownAdapter);
    }

    public void setOnFindSearchListener(OnFindSearchListener l) {
        mOnFindSearchListener = l;
    }

    /**
     * Each method receives the code of the entry chosen one level up: onLoadData a province code,
     * onCityData a city code and onCountryData a district code.
     */
    public interface OnFindSearchListener {
        void onLoadData(String id);

        void onCityData(String id);

        void onCountryData(String id);
    }

    /**
     * Values arrive names first, then codes, each in province, city, district, street order.
     */
    public interface OnCityListener {
        void onClick(String provinceName, String cityName, String districtName, String streetName, String provinceCode, String cityCode, String districtCode, String streetCode);

    }


}
