package lmy.com.utilslib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers (the original class is missing from the tree): a filter menu. From top
 * to bottom it holds a search row (hidden unless a subclass shows it), a row of tabs, one per
 * header, and below them the content view. A tap on a tab drops its popup view down over the
 * content, with a dimmed mask over the rest; a tap on the same tab or on the mask, or closeMenu,
 * folds it up again. Headers and popup views pair by position.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TAB_TEXT_COLOR = Color.parseColor("#333333");
    private static final int TAB_SELECTED_COLOR = Color.parseColor("#2B7BF6");
    private static final int MASK_COLOR = Color.parseColor("#88000000");
    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    protected final TextView searchView;
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private final List<String> tabTexts = new ArrayList<>();

    /**
     * Index of the tab whose popup is showing, or -1 when the menu is closed.
     */
    private int currentTabPosition = -1;
    private CloseOpenState closeOpenState;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        searchView = new TextView(context);
        searchView.setGravity(Gravity.CENTER_VERTICAL);
        searchView.setTextColor(TAB_TEXT_COLOR);
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchView.setPadding(dp(12), dp(10), dp(12), dp(10));
        searchView.setVisibility(GONE);
        addView(searchView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * Builds the tabs from the headers and puts the content view under them.
     *
     * @param tabTexts    one header per tab
     * @param popupViews  the view each tab drops down, in the order of the headers
     * @param contentView what the menu shows below the tabs
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        this.tabTexts.addAll(tabTexts);
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TAB_TEXT_COLOR);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked tab (see DropDownHouseMenu.setTabClickable) ignores taps.
                if (v.isEnabled()) {
                    switchMenu(position);
                }
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Opens the popup of the given tab, or closes the menu when that popup is already showing.
     */
    private void switchMenu(int position) {
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        boolean wasClosed = currentTabPosition == -1;
        if (!wasClosed) {
            getTabView(currentTabPosition).setTextColor(TAB_TEXT_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        }
        currentTabPosition = position;
        getTabView(position).setTextColor(TAB_SELECTED_COLOR);
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        if (wasClosed && closeOpenState != null) {
            closeOpenState.open();
        }
    }

    /**
     * Folds up the open popup; does nothing when the menu is closed.
     */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        getTabView(currentTabPosition).setTextColor(TAB_TEXT_COLOR);
        popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
        if (closeOpenState != null) {
            closeOpenState.close();
        }
    }

    /**
     * @param gone true hides the search row above the tabs, false shows it
     */
    public void setGoneSearchView(boolean gone) {
        searchView.setVisibility(gone ? GONE : VISIBLE);
    }

    public void setOnOpenClose(CloseOpenState closeOpenState) {
        this.closeOpenState = closeOpenState;
    }

    protected TextView getTabView(int position) {
        return (TextView) tabMenuView.getChildAt(position);
    }

    protected String getTabText(int position) {
        return tabTexts.get(position);
    }

    protected boolean isTabOpen(int position) {
        return currentTabPosition == position;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Told when the menu goes from closed to open and from open to closed.
     */
    public interface CloseOpenState {
        void open();

        void close();
    }
}
