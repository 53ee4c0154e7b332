/*
 * Shows a bottom-anchored dialog with three wheel pickers, each over its own string list, and
 * reports a combined selection. The constructor seeds each text with its list's first entry and
 * builds the views, and showDialog displays them. Each wheel has its own scroll listener, which
 * updates that wheel's index and text once scrolling settles. On Complete the three texts are
 * joined with the suffixes 室, 厅 and 卫 into one string, and only the first wheel's index is passed
 * on. Dismissing by Cancel, back or a touch outside sends nothing.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.wheelview.OnWheelScrollListener;
import lmy.com.utilslib.wheelview.WheelView;
import lmy.com.utilslib.wheelview.adapter.AbstractWheelTextAdapter1;

public class BaseThreeListWheelDialog implements View.OnClickListener {
    private Context mContext;
    Dialog dialog;
    private LinearLayout mTotalLl;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvComplete;
    private WheelView mWheelView1;
    private WheelView mWheelView2;
    private WheelView mWheelView3;
    private int maxTextSize = 14;
    private int minTextSize = 14;

    /**
     * The lists feed the wheels by position: mList feeds the first wheel, mList2 the second and
     * mList3 the third.
     */
    private List<String> mList;
    private List<String> mList2;
    private List<String> mList3;

    private BaseWheelTypeAdapter mBaseWheelTypeAdapter;
    private BaseWheelTypeAdapter mBaseWheelTypeAdapter2;
    private BaseWheelTypeAdapter mBaseWheelTypeAdapter3;

    /**
     * Each text pairs with the index of the same number, and that wheel's scroll listener
     * refreshes both together.
     */
    private String currentText = "";
    private String currentText2 = "";
    private String currentText3 = "";

    /**
     * Receives the joined text; it is null until the setter is called.
     */
    private OnBaseThreeWheelTypeSelect mOnBaseThreeWheelTypeSelect;
    private int currentIndex = 0;
    private int currentIndex2 = 0;
    private int currentIndex3 = 0;
    private String currentType;

    public BaseThreeListWheelDialog(Context context, List<String> mList, List<String> mList2, List<String> mList3, String title, String currentType) {
        this.mContext = context;
        this.mList = mList;
        this.mList2 = mList2;
        this.mList3 = mList3;
        this.currentType = currentType;
        // Each list is checked separately, so a null or empty list leaves only its own text empty.
        if (this.mList != null && this.mList.size() > 0) {
            this.currentText = mList.get(0);
        }
        if (this.mList2 != null && this.mList2.size() > 0) {
            this.currentText2 = mList2.get(0);
        }
        if (this.mList3 != null && this.mList3.size() > 0) {
            this.currentText3 = mList3.get(0);
        }
        showBottomDialog(title);
    }

    public void setOnBaseThreeWheelTypeSelect(OnBaseThreeWheelTypeSelect onBaseThreeWheelTypeSelect) {
        this.mOnBaseThreeWheelTypeSelect = onBaseThreeWheelTypeSelect;
    }

    private void showBottomDialog(String title) {
        dialog = new Dialog(mContext, R.style.MyDialog);
        // This layout has its own root id, but its title, cancel and complete ids match those used
        // by the single-wheel dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_three_list_wheel, null);
        mTotalLl = (LinearLayout) view.findViewById(R.id.id_three_list_wheel_total_ll);
        mTvTitle = (TextView) view.findViewById(R.id.wv_base_title_tv);
        mTvCancel = (TextView) view.findViewById(R.id.select_shop_type_cancel_tv);
        mTvComplete = (TextView) view.findViewById(R.id.select_shop_type_complete_tv);
        mWheelView1 = (WheelView) view.findViewById(R.id.wv_base_list_1);
        mWheelView2 = (WheelView) view.findViewById(R.id.wv_base_list_2);
        mWheelView3 = (WheelView) view.findViewById(R.id.wv_base_list_3);
        mTvCancel.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
        mTvTitle.setText(title);

        // The three adapters are independent, so scrolling one wheel never changes another wheel's
        // position or text.
        mBaseWheelTypeAdapter = new BaseWheelTypeAdapter(mContext, mList, 0, maxTextSize, minTextSize);
        mWheelView1.setViewAdapter(mBaseWheelTypeAdapter);
        mWheelView1.setCurrentItem(currentIndex);

        mBaseWheelTypeAdapter2 = new BaseWheelTypeAdapter(mContext, mList2, 0, maxTextSize, minTextSize);
        mWheelView2.setViewAdapter(mBaseWheelTypeAdapter2);
        mWheelView2.setCurrentItem(currentIndex2);

        mBaseWheelTypeAdapter3 = new BaseWheelTypeAdapter(mContext, mList3, 0, maxTextSize, minTextSize);
        mWheelView3.setViewAdapter(mBaseWheelTypeAdapter3);
        mWheelView3.setCurrentItem(currentIndex3);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each listener reads through its own adapter. Wiring a wheel to another wheel's adapter
        // would report labels from the wrong list.
        mWheelView1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentText = (String) mBaseWheelTypeAdapter.getItemText(wheel.getCurrentItem());
                currentIndex = wheel.getCurrentItem();
            }
        });
        mWheelView2.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentText2 = (String) mBaseWheelTypeAdapter2.getItemText(wheel.getCurrentItem());
                currentIndex2 = wheel.getCurrentItem();
            }
        });
        mWheelView3.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentText3 = (String) mBaseWheelTypeAdapter3.getItemText(wheel.getCurrentItem());
                currentIndex3 = wheel.getCurrentItem();
            }
        });
    }

    public void showDialog() {
        // The background colour is set on each show, immediately before the window appears.
        mTotalLl.setBackgroundColor(mContext.getResources().getColor(R.color.v3_white));
        dialog.show();
    }

    /**
     * Same thin list-backed adapter as in the single-wheel dialog, with one instance per wheel.
     */
    class BaseWheelTypeAdapter extends AbstractWheelTextAdapter1 {
        private List<String> mList;

        public BaseWheelTypeAdapter(Context context, List<String> list, int currentItem,
                                    int maxsize, int minsize) {
            super(context, R.layout.my_city_item, 0, currentItem, maxsize, minsize);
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

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_shop_type_cancel_tv) {
            dialog.dismiss();
        }else if (v.getId() == R.id.select_shop_type_complete_tv){
            // With no listener set, Complete reports nothing and leaves the dialog open.
            if (mOnBaseThreeWheelTypeSelect != null){
                // Example: texts "3", "2" and "1" give "3室2厅1卫". The index argument carries only
                // the first wheel's position.
                mOnBaseThreeWheelTypeSelect.onBaseThreeWheelSelectListener(currentType, currentIndex, currentText + "室" +  currentText2 + "厅" + currentText3 + "卫");
                dialog.dismiss();
            }

        }
    }

    /**
     * index is the first wheel's position and currentText is the joined three-part string.
     */
    public interface OnBaseThreeWheelTypeSelect{
        void onBaseThreeWheelSelectListener(String type, int index, String currentText);
    }

}
