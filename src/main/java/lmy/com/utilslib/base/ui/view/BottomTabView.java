package lmy.com.utilslib.base.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a row of TabItemViews, with an optional view in the middle. Tapping a selectable
 * tab selects it and reports it to the OnTabItemSelectListener; every tap, selectable or not, is
 * reported to the OnItemClickListener set with the static setOnItemClickListener.
 */
public class BottomTabView extends LinearLayout {

    /**
     * Told of every tab tap, with the tab's position in the list given to setTabItemViews.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Told when a tap selects a tab, so that the host can show that tab's page.
     */
    public interface OnTabItemSelectListener {
        void onTabItemSelect(int position);
    }

    private static OnItemClickListener onItemClickListener;

    private final List<TabItemView> tabItemViews = new ArrayList<>();
    private OnTabItemSelectListener onTabItemSelectListener;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public static void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabItemSelectListener(OnTabItemSelectListener listener) {
        onTabItemSelectListener = listener;
    }

    /**
     * Lays out the tabs in list order, with centerView (if not null) in the middle of the row, and
     * selects the first tab.
     */
    public void setTabItemViews(List<TabItemView> items, View centerView) {
        removeAllViews();
        tabItemViews.clear();
        tabItemViews.addAll(items);
        int middle = items.size() / 2;
        for (int i = 0; i < items.size(); i++) {
            if (centerView != null && i == middle) {
                addView(centerView);
            }
            final TabItemView item = items.get(i);
            final int position = i;
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.selectable) {
                        updatePosition(position);
                        if (onTabItemSelectListener != null) {
                            onTabItemSelectListener.onTabItemSelect(position);
                        }
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
        if (!items.isEmpty()) {
            updatePosition(0);
        }
    }

    /**
     * Shows the tab at position as selected and the others as not selected, without telling any
     * listener.
     */
    public void updatePosition(int position) {
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setStatus(i == position);
        }
    }

    /**
     * One tab: an icon above a title, each with a normal and a selected look. A tab that is not
     * selectable only reports its taps (e.g. one that opens a popup).
     */
    public static class TabItemView extends LinearLayout {
        private final ImageView iconView;
        private final TextView titleView;
        private final int colorNormal;
        private final int colorSelected;
        private final int iconNormal;
        private final int iconSelected;
        final boolean selectable;

        /**
         * colorNormal and colorSelected are colour resources for the title, iconNormal and
         * iconSelected drawable resources.
         */
        public TabItemView(Context context, String title, int colorNormal, int colorSelected,
                           int iconNormal, int iconSelected, boolean selectable) {
            super(context);
            this.colorNormal = colorNormal;
            this.colorSelected = colorSelected;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            this.selectable = selectable;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics());
            iconView = new ImageView(context);
            addView(iconView, new LayoutParams(iconSize, iconSize));
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setStatus(false);
        }

        public void setStatus(boolean selected) {
            iconView.setImageResource(selected ? iconSelected : iconNormal);
            titleView.setTextColor(ContextCompat.getColor(getContext(), selected ? colorSelected : colorNormal));
        }
    }
}
