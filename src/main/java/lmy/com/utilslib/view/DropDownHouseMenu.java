package lmy.com.utilslib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Written from its callers (the original class is missing from the tree): the house-search form of
 * DropDownMenu. Its search row holds the searched text; the find fragments use that row as their
 * title bar (the find activity, with its own search bar, hides it). Single tabs can be locked or
 * have their header hidden.
 */
public class DropDownHouseMenu extends DropDownMenu {

    private int pagerType;

    public DropDownHouseMenu(Context context) {
        super(context);
    }

    public DropDownHouseMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownHouseMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * As {@link #setDropDownMenu(List, List, View)}, and shows the search row with the searched
     * text, or a hint when there is none.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, String searchName) {
        setDropDownMenu(tabTexts, popupViews, contentView);
        if (TextUtils.isEmpty(searchName)) {
            searchView.setText(null);
            searchView.setHint("搜索楼盘");
        } else {
            searchView.setText(searchName);
        }
        searchView.setVisibility(VISIBLE);
    }

    /**
     * The top row of the menu (the search row), for the screen to use as its title bar.
     */
    public View getSearchView() {
        return searchView;
    }

    /**
     * Records which find page the menu sits on: 0 for the plain find page, otherwise the id the
     * page was opened with.
     */
    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    /**
     * Locks or unlocks one tab; a locked tab ignores taps, and its popup is folded up if showing.
     */
    public void setTabClickable(boolean clickable, int position) {
        if (!clickable && isTabOpen(position)) {
            closeMenu();
        }
        getTabView(position).setEnabled(clickable);
        getTabView(position).setClickable(clickable);
    }

    /**
     * Hides or shows the header text of one tab; the tab keeps its place in the row and stays
     * tappable.
     */
    public void hideText(int position, boolean hide) {
        getTabView(position).setText(hide ? "" : getTabText(position));
    }
}
