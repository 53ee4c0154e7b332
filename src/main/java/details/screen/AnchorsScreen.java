/*
 * Keeps a scroll view and a TabLayout in step: tapping a tab smooth-scrolls to its section view,
 * and scrolling selects the tab of the section under the title bar. The last touch action and the
 * isClickTab flag let tab selection tell a user tap from a scroll-driven change. The scroll offset
 * also drives a title alpha that is reported to an optional listener.
 */
package details.screen;

import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.view.ObservableScrollView;

/**
 * 带锚点切换tab 的Screen
 */

public class AnchorsScreen implements ObservableScrollView.OnScrollViewListener {

    /**
     * Tab titles in display order; tab position i is paired with views.get(i) in both directions,
     * so views must follow this order.
     */
    public final static String[] TAB_STR = {"详情", "看房", "动态", "户型", "楼栋", "周边", "问答"};


    private final TabLayout tabLayout;

    private final List<View> views;

    private final int titleHeight;

    /**
     * 触摸TAB
     */
    private boolean isClickTab;

    /**
     * TAB 触摸状态
     */
    private int touchAction = -1;

    /**
     * Optional; while it is null, onScrollChanged returns before computing any alpha.
     */
    private OnAcjorsScreenListener mOnAcjorsScreenListener;

    /**
     * @param titleHeight 标题栏高度
     */
    public AnchorsScreen(final ObservableScrollView scrollView,
                         final TabLayout tabLayout,
                         final List<View> views,
                         final int titleHeight) {

        this.tabLayout = tabLayout;
        this.views = views;
        this.titleHeight = titleHeight;
        initTableTitle();
        LogUtils.d("titleHeight=" + titleHeight);
        scrollView.setScrollViewListener(this);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scrolls only when the last recorded touch was ACTION_UP, so a tab selected from
                // onScrollChanged without a tap does not scroll; resetting to -1 consumes that
                // touch.
                if (touchAction == MotionEvent.ACTION_UP) {
                    touchAction = -1;
                    isClickTab = true;
                    int position = tab.getPosition();
                    // Offsets by titleHeight so the section lands just under the title bar, e.g.
                    // top 1200 with titleHeight 150 scrolls to 1050.
                    int move = views.get(position).getTop() - titleHeight;
                    scrollView.smoothScrollTo(0, move);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tabLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchAction = event.getAction();
                // Returns false so TabLayout still handles the touch itself.
                return false;
            }
        });
    }

    private void initTableTitle() {
        for (String str : TAB_STR) {
            tabLayout.addTab(tabLayout.newTab().setText(str));
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int solly = scrollView.getScrollY();
        LogUtils.d("solly=" + solly);

        if (!isClickTab) {
            // Walks views from last to first and selects the first whose top is at or above
            // scrollY + titleHeight; tops 0, 800, 1600 with titleHeight 150 and scrollY 700 pick
            // index 1. The return also skips the alpha update for this callback.
            for (int i = 0; i < views.size(); i++) {
                int index = views.size() - i - 1;
                int height = views.get(index).getTop();
                if (solly + titleHeight >= height) {
                    TabLayout.Tab tab = tabLayout.getTabAt(index);
                    tab.select();
                    return;
                }
            }
        } else {
            // Skips syncing for only one callback after a tab tap, then resumes.
            isClickTab = false;
        }

        if (mOnAcjorsScreenListener == null) {
            return;
        }

        // Half the scroll offset, clamped to 0..255: y 300 gives 150, y 600 gives 255.
        int alpha = y / 2;
        if (alpha >= 0xFF) {
            mOnAcjorsScreenListener.setTitleAlpha(0xFF);
        } else {
            if (alpha <= 0) {
                mOnAcjorsScreenListener.setTitleAlpha(0);
            } else {
                mOnAcjorsScreenListener.setTitleAlpha(alpha);
            }
        }
    }


    public void setOnAcjorsScreenListener(OnAcjorsScreenListener listener) {
        this.mOnAcjorsScreenListener = listener;
    }


    public interface OnAcjorsScreenListener {
        void setTitleAlpha(int alpha);
    }

}
