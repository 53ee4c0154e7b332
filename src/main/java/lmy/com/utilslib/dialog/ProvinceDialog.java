/*
 * Lets the user pick a place across up to four administrative levels, with the caller supplying
 * every list. Eight string fields hold the current name and code of each level. Only the four
 * setters and the four wheel scroll listeners write them, and confirm reads them all at once. Each
 * setter picks row 0 and, through OnFindSearchListener, asks the caller for the level below, so
 * one setPData can ripple down to the last shown level. Both listeners should be set right after
 * building and before the first setter call; otherwise the ripple stops at the first level.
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

/**
 * Missing from the first commit; written from its callers.
 * 省市区(镇)选择：bottom sheet with province, city and district wheels, and a town wheel when built
 * with showTown true. It shows itself when built. Like CityDialog, the caller loads each level:
 * picking a row asks OnFindSearchListener for the next level, and the answer comes back through
 * setPData / setCData / setCoutryData / setTownData, each of which selects its first row and asks
 * for the level below it. Without the town wheel no town list is asked for and the town name and
 * code stay "".
 */
public class ProvinceDialog implements View.OnClickListener {
    TextView btnCancel, btnSure;
    Dialog dialog;
    /**
     * wvStreet holds the town level. It is built and hooked up even when hidden, but with showTown
     * false nothing ever asks for its data.
     */
    WheelView wvProvince, wvCity, wvDistrict, wvStreet;
    private Context context;
    private boolean showTown;
    FindProvinceAdapter findProvinceAdapter;
    FindCityAdapter findCityAdapter;
    FindCoutryAdapter findCoutryAdapter;
    FindTownAdapter findTownAdapter;
    /**
     * Both values are passed unchanged to each of the four wheel adapters.
     */
    private int maxTextSize = 14;
    private int minTextSize = 14;
    /**
     * Names and codes start as "", which is what confirm reports for any level whose list never
     * came or came back empty.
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
     * Receives the final choice; set through setCityListener.
     */
    private OnCityListener onCityListener;
    /**
     * Asked for the next level's list. Without it, the cascade stops after the level just filled.
     */
    private OnFindSearchListener mOnFindSearchListener;

    public ProvinceDialog(Context context, boolean showTown) {
        this.context = context;
        this.showTown = showTown;
        // Order matters: initWheelView adds listeners to the wheels that showBottomDialog looks
        // up, so swapping the calls would hit null fields. The dialog is already on screen before
        // the caller can set any listener.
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
        wvDistrict.setVisibility(View.VISIBLE);
        // Only this wheel depends on showTown; the district wheel is made visible in both modes.
        wvStreet.setVisibility(showTown ? View.VISIBLE : View.GONE);
        btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void initWheelView() {
        wvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            // An empty text means there is no row (no data yet), so nothing changes.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Null until setPData has run, so a scroll before the first data is ignored.
                if (findProvinceAdapter == null) {
                    return;
                }
                String text = (String) findProvinceAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                provinceName = text;
                // The same current index picks both the text and the code, so name and code always
                // come from one row.
                provinceCode = findProvinceAdapter.getPid(wheel.getCurrentItem());
                if (mOnFindSearchListener != null) {
                    // The caller is expected to answer with setCData, which resets the city and
                    // then asks for districts in turn.
                    mOnFindSearchListener.onLoadData(provinceCode);
                }
            }
        });

        wvCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (findCityAdapter == null) {
                    return;
                }
                String text = (String) findCityAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                cityName = text;
                cityCode = findCityAdapter.getPid(wheel.getCurrentItem());
                if (mOnFindSearchListener != null) {
                    // Answered through setCoutryData, which in turn may ask for towns.
                    mOnFindSearchListener.onCityData(cityCode);
                }
            }
        });

        wvDistrict.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (findCoutryAdapter == null) {
                    return;
                }
                String text = (String) findCoutryAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                districtName = text;
                districtCode = findCoutryAdapter.getPid(wheel.getCurrentItem());
                // Without the town wheel, the district is the last level, so the choice is only
                // recorded, as for the town.
                if (showTown && mOnFindSearchListener != null) {
                    mOnFindSearchListener.onCountryData(districtCode);
                }
            }
        });

        wvStreet.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            // The town is the last level: the choice is only recorded.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (findTownAdapter == null) {
                    return;
                }
                String text = (String) findTownAdapter.getItemText(wheel.getCurrentItem());
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                streetName = text;
                streetCode = findTownAdapter.getPid(wheel.getCurrentItem());
            }
        });
    }

    /**
     * Confirm hands over the names, then the codes, of the current rows; levels never loaded come
     * through as "".
     */
    @Override
    public void onClick(View v) {
        // Cancel, a tap outside and the back key all close without calling onCityListener; only
        // this branch reports a choice.
        if (v.getId() == R.id.btn_myinfo_sure) {
            if (onCityListener != null) {
                onCityListener.onClick(provinceName, cityName, districtName, streetName,
                        provinceCode, cityCode, districtCode, streetCode);
            }
            // Closes even when no listener is set.
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_myinfo_cancel) {
            dialog.dismiss();
        }
    }

    public void setCityListener(OnCityListener onCityListener) {
        this.onCityListener = onCityListener;
    }

    public void setOnFindSearchListener(OnFindSearchListener l) {
        mOnFindSearchListener = l;
    }

    /**
     * 省数据更新. Rows are "name@id", the form the wheel adapters' getItemText and getPid split.
     */
    public void setPData(List<FindProvinceMoreBean> data) {
        // For example, a bean with name "X" and id "11" becomes the row "X@11".
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).name + "@" + data.get(i).id);
        }
        findProvinceAdapter = new FindProvinceAdapter(context, list, 0, maxTextSize, minTextSize);
        wvProvince.setViewAdapter(findProvinceAdapter);
        // The first row is recorded below directly, so the result does not depend on the wheel
        // reporting this change to its scroll listener.
        wvProvince.setCurrentItem(0);
        // With an empty list, the wheel is emptied but provinceName and provinceCode keep their
        // earlier values, and nothing below is asked for.
        if (data.size() > 0) {
            provinceName = data.get(0).name;
            provinceCode = data.get(0).id;
            if (mOnFindSearchListener != null) {
                mOnFindSearchListener.onLoadData(provinceCode);
            }
        }
    }

    /**
     * 市数据更新
     */
    public void setCData(List<FindCityMoreBean> data) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).name + "@" + data.get(i).id);
        }
        findCityAdapter = new FindCityAdapter(context, list, 0, maxTextSize, minTextSize);
        wvCity.setViewAdapter(findCityAdapter);
        wvCity.setCurrentItem(0);
        // Cleared first, so an empty city list leaves "" rather than the previous province's city.
        // The district and town fields are not touched here and change only when their own setters
        // run.
        cityName = "";
        cityCode = "";
        if (data.size() > 0) {
            cityName = data.get(0).name;
            cityCode = data.get(0).id;
            if (mOnFindSearchListener != null) {
                mOnFindSearchListener.onCityData(cityCode);
            }
        }
    }

    /**
     * 区县数据更新
     */
    public void setCoutryData(List<FindCountyMoreBean> data) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).name + "@" + data.get(i).id);
        }
        findCoutryAdapter = new FindCoutryAdapter(context, list, 0, maxTextSize, minTextSize);
        wvDistrict.setViewAdapter(findCoutryAdapter);
        wvDistrict.setCurrentItem(0);
        // Same reset as for cities. With an empty district list no town list is asked for, so the
        // town fields keep whatever they held.
        districtName = "";
        districtCode = "";
        if (data.size() > 0) {
            districtName = data.get(0).name;
            districtCode = data.get(0).id;
            // Only with showTown is the town list requested; otherwise the cascade ends at the
            // district.
            if (showTown && mOnFindSearchListener != null) {
                mOnFindSearchListener.onCountryData(districtCode);
            }
        }
    }

    /**
     * 乡镇数据更新
     */
    public void setTownData(List<FindTownMoreBean> data) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).name + "@" + data.get(i).id);
        }
        findTownAdapter = new FindTownAdapter(context, list, 0, maxTextSize, minTextSize);
        wvStreet.setViewAdapter(findTownAdapter);
        wvStreet.setCurrentItem(0);
        // The town is the bottom level, so filling it asks for nothing further.
        streetName = "";
        streetCode = "";
        if (data.size() > 0) {
            streetName = data.get(0).name;
            streetCode = data.get(0).id;
        }
    }

    /**
     * Each call carries the code of the row just chosen: onLoadData gets a province code and is
     * answered by setCData, onCityData gets a city code and is answered by setCoutryData, and
     * onCountryData gets a district code and is answered by setTownData.
     */
    public interface OnFindSearchListener {
        void onLoadData(String id);

        void onCityData(String id);

        void onCountryData(String id);
    }

    /**
     * Arguments come in level order, province first, with all names before all codes. Levels never
     * loaded arrive as "".
     */
    public interface OnCityListener {
        void onClick(String provinceName, String cityName, String districtName, String streetName,
                     String provinceCode, String cityCode, String districtCode, String streetCode);
    }
}
