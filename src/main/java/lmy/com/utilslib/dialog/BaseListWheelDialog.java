/*
 * Shows a bottom-anchored dialog with one wheel picker over a list of strings, and reports the
 * chosen entry to a callback. The constructor builds the whole view and wheel but does not show
 * it, so showDialog must be called afterwards. A scroll listener keeps currentIndex and
 * currentText in step with the wheel's settled position. The Complete button hands those two
 * values, plus the caller's type tag, to OnBaseWheelTypeSelect. Cancel, back or a touch outside
 * closes the dialog without a callback.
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

public class BaseListWheelDialog implements View.OnClickListener {
    private Context mContext;
    Dialog dialog;
    private LinearLayout mTotalLl;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvComplete;
    private WheelView mWheelView;
    /**
     * Both sizes are 14 and are passed unchanged to the adapter.
     */
    private int maxTextSize = 14;
    private int minTextSize = 14;

    private List<String> mList;

    private BaseWheelTypeAdapter mBaseWheelTypeAdapter;

    /**
     * Seeded with the first list entry, so confirming without scrolling reports index 0 and its
     * text. It stays empty when the list is null or empty.
     */
    private String currentText = "";
    private OnBaseWheelTypeSelect mOnBaseWheelTypeSelect;
    private int currentIndex = 0;
    /**
     * Tag supplied by the caller and echoed back unchanged in the callback, so one listener can
     * tell several dialogs apart.
     */
    private String currentType;

    public BaseListWheelDialog(Context context, List<String> mList, String title, String currentType) {
        this.mContext = context;
        this.mList = mList;
        this.currentType = currentType;
        if (this.mList != null && this.mList.size() > 0) {
            this.currentText = mList.get(0);
        }
        // Builds the views at once, so the field setup above must finish first; the dialog is not
        // visible yet.
        showBottomDialog(title);
    }

    public void setOnBaseWheelTypeSelect(OnBaseWheelTypeSelect onBaseWheelTypeSelect) {
        this.mOnBaseWheelTypeSelect = onBaseWheelTypeSelect;
    }

    private void showBottomDialog(String title) {
        dialog = new Dialog(mContext, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_list_wheel, null);
        mTotalLl = (LinearLayout) view.findViewById(R.id.id_list_wheel_total_ll);
        mTvTitle = (TextView) view.findViewById(R.id.wv_base_title_tv);
        mTvCancel = (TextView) view.findViewById(R.id.select_shop_type_cancel_tv);
        mTvComplete = (TextView) view.findViewById(R.id.select_shop_type_complete_tv);
        mWheelView = (WheelView) view.findViewById(R.id.wv_base_list);
        mTvCancel.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
        mTvTitle.setText(title);

        // currentIndex is still 0 here, which matches the currentText seeded by the constructor.
        mBaseWheelTypeAdapter = new BaseWheelTypeAdapter(mContext, mList, 0, maxTextSize, minTextSize);
        mWheelView.setViewAdapter(mBaseWheelTypeAdapter);
        mWheelView.setCurrentItem(currentIndex);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The selection is recorded only once scrolling stops, so tapping Complete during a fling
        // reports the last settled item.
        mWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentText = (String) mBaseWheelTypeAdapter.getItemText(wheel.getCurrentItem());
                currentIndex = wheel.getCurrentItem();
            }
        });
    }

    public void showDialog() {
        // The background colour is applied on every show, just before the window appears.
        mTotalLl.setBackgroundColor(mContext.getResources().getColor(R.color.v3_white));
        dialog.show();
    }

    /**
     * Thin adapter that reads labels straight from the given list; the wheel's item count is the
     * list size.
     */
    class BaseWheelTypeAdapter extends AbstractWheelTextAdapter1 {
        private List<String> mList;

        public BaseWheelTypeAdapter(Context context, List<String> list, int currentItem,
                                    int maxsize, int minsize) {
            super(context, R.layout.my_city_item, 0, currentItem, maxsize, minsize);
            this.mList = list;
            // Tells the base adapter which view in the my_city_item row receives the item text.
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
            // With no listener set, Complete does nothing and the dialog stays open.
            if (mOnBaseWheelTypeSelect != null){
                mOnBaseWheelTypeSelect.onBaseWheelSelectListener(currentType, currentIndex, currentText);
                dialog.dismiss();
            }

        }
    }

    /**
     * type is the currentType tag, index is the settled wheel position, and currentText is the
     * label at that position.
     */
    public interface OnBaseWheelTypeSelect{
        void onBaseWheelSelectListener(String type, int index, String currentText);
    }

}
