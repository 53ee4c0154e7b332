/*
 * The constructor builds the hidden dialog and starts the request at once, so the wheels fill
 * whenever the reply arrives, whether or not showDialog has been called yet. The reply goes
 * through findLines to setLines, which stores the lines and fills the line wheel. setLines then
 * calls showStations, which stores the chosen line's stations and fills the station wheel;
 * scrolling the line wheel calls showStations again. mLines and mStations are the state the
 * completion click reads, and the positions it takes from both wheels index these two lists.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.wheelview.OnWheelScrollListener;
import lmy.com.utilslib.wheelview.WheelView;
import lmy.com.utilslib.wheelview.adapter.AbstractWheelTextAdapter1;

/**
 * Missing from the first commit; written from its callers.
 * 选择地铁：bottom sheet with a metro line wheel and a station wheel for one city. It is built
 * hidden (showDialog shows it, as with BaseListWheelDialog) and loads the city's lines and stations
 * at once from secondHouseScreenInfo, the house lists' screen data: the option of type "subway"
 * (as FindSearchCity reads it) holds the lines, each line its stations. "完成" closes it and hands
 * the chosen line and station to OnMetroSelectListener; it does nothing until a line with a station
 * is there. A city without metro data gets a toast.
 */
public class SelectMetroInfoDialog implements View.OnClickListener {
    private static final String TYPE_SUBWAY = "subway";

    private Context mContext;
    Dialog dialog;
    TextView mTvTitle, mTvCancel, mTvComplete;
    WheelView mLineWheel, mStationWheel;
    private int maxTextSize = 14;
    private int minTextSize = 14;
    /**
     * Both lists start empty so the bounds checks in showStations and onClick work before the
     * reply has come.
     */
    private List<FindSachaMoreBean.ListBeanX.ListBean> mLines = new ArrayList<>();
    private List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> mStations = new ArrayList<>();
    private OnMetroSelectListener mOnMetroSelectListener;

    public SelectMetroInfoDialog(Context context, String cityCode) {
        this.mContext = context;
        buildDialog();
        loadMetro(cityCode);
    }

    private void buildDialog() {
        dialog = new Dialog(mContext, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_metro, null);
        mTvTitle = (TextView) view.findViewById(R.id.select_metro_title);
        mTvCancel = (TextView) view.findViewById(R.id.select_metro_cancel);
        mTvComplete = (TextView) view.findViewById(R.id.select_metro_complete);
        mLineWheel = (WheelView) view.findViewById(R.id.select_metro_line_wv);
        mStationWheel = (WheelView) view.findViewById(R.id.select_metro_station_wv);
        mTvTitle.setText("选择地铁");
        mTvCancel.setText("取消");
        mTvComplete.setText("完成");
        mTvCancel.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);

        mLineWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            // Another line shows its own stations, starting from the first.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                showStations(wheel.getCurrentItem());
            }
        });

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void loadMetro(String cityCode) {
        Map<String, Object> map = new HashMap<>();
        // The body is this map serialized by Gson into one JSON object with the single key
        // cityIds.
        map.put("cityIds", cityCode);
        Observable<BaseHttpResult<List<FindSachaMoreBean>>> observable =
                Api.getDefault().secondHouseScreenInfo(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(false, mContext)
                .subscriber(new ProgressSubscriber<List<FindSachaMoreBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindSachaMoreBean> groups) {
                        // This runs whatever the reply holds: no subway data gives an empty list,
                        // so setLines still resets both wheels and shows the toast.
                        setLines(findLines(groups));
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    private static List<FindSachaMoreBean.ListBeanX.ListBean> findLines(List<FindSachaMoreBean> groups) {
        if (groups != null) {
            for (FindSachaMoreBean group : groups) {
                if (group == null || group.getList() == null) {
                    continue;
                }
                for (FindSachaMoreBean.ListBeanX kind : group.getList()) {
                    if (kind != null && TYPE_SUBWAY.equals(kind.getType()) && kind.getList() != null) {
                        return kind.getList();
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    private void setLines(List<FindSachaMoreBean.ListBeanX.ListBean> lines) {
        mLines = lines;
        // The toast is only a notice: the empty list still goes on to clear both wheels below.
        if (mLines.isEmpty()) {
            ToastUtils.showShortToast("该城市暂无地铁信息");
        }
        List<String> names = new ArrayList<>();
        for (FindSachaMoreBean.ListBeanX.ListBean line : mLines) {
            names.add(line.getName());
        }
        mLineWheel.setViewAdapter(new TextListAdapter(mContext, names));
        // Each load goes back to the first line, and showStations(0) shows that line's stations,
        // so both wheels agree.
        mLineWheel.setCurrentItem(0);
        showStations(0);
    }

    private void showStations(int linePosition) {
        // The default is a fresh empty list, so a position past the end (for example 0 with no
        // lines) or a line with no child list leaves the station wheel empty.
        mStations = new ArrayList<>();
        if (linePosition < mLines.size() && mLines.get(linePosition).getChild() != null) {
            mStations = mLines.get(linePosition).getChild();
        }
        List<String> names = new ArrayList<>();
        for (FindSachaMoreBean.ListBeanX.ListBean.ChildListBean station : mStations) {
            names.add(station.getName());
        }
        mStationWheel.setViewAdapter(new TextListAdapter(mContext, names));
        mStationWheel.setCurrentItem(0);
    }

    /**
     * This must be called to see the dialog; the constructor never shows it.
     */
    public void showDialog() {
        dialog.show();
    }

    public void setOnMetroSelectListener(OnMetroSelectListener onMetroSelectListener) {
        this.mOnMetroSelectListener = onMetroSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_metro_cancel) {
            dialog.dismiss();
        } else if (v.getId() == R.id.select_metro_complete) {
            int linePosition = mLineWheel.getCurrentItem();
            int stationPosition = mStationWheel.getCurrentItem();
            if (linePosition >= mLines.size() || stationPosition >= mStations.size()) {
                return;
            }
            FindSachaMoreBean.ListBeanX.ListBean line = mLines.get(linePosition);
            FindSachaMoreBean.ListBeanX.ListBean.ChildListBean station = mStations.get(stationPosition);
            // The dialog closes before the callback, and the listener gets the ids and names of
            // the items read just above.
            dialog.dismiss();
            if (mOnMetroSelectListener != null) {
                mOnMetroSelectListener.onMetroSelect(line.getId(), line.getName(), station.getId(), station.getName());
            }
        }
    }

    public interface OnMetroSelectListener {
        void onMetroSelect(long lineId, String lineName, long stationId, String stationName);
    }

    /**
     * One wheel's texts, in the same row layout as BaseListWheelDialog's wheel.
     */
    class TextListAdapter extends AbstractWheelTextAdapter1 {
        /**
         * Row texts in the order of the list the wheel mirrors: index i here is index i of mLines
         * or mStations, since the names are built from them in order.
         */
        private List<String> mList;

        TextListAdapter(Context context, List<String> list) {
            // Each row inflates my_city_item, and its text goes into the tempValue view set just
            // below.
            super(context, R.layout.my_city_item, 0, 0, maxTextSize, minTextSize);
            this.mList = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mList.get(index);
        }

        @Override
        public int getItemsCount() {
            return mList.size();
        }
    }
}
