/*
 * Shows a tap-to-retry message as the empty view of a filter panel's list when loading fails. A
 * subclass supplies the context, adapter and list through IBaseFrindSearch, and a separate
 * listener is asked to reload. The subclass must call setIbbieSearch before loadErr runs.
 */
package com.ralrezo.screen;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrezo.R;

import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.Utils;

public class BaseFindSearch {
    /**
     * Source of the context, adapter and list used to build the error view; it stays null until
     * setIbbieSearch is called.
     */
    private IBaseFrindSearch iBaseFriend;

    void setIbbieSearch(IBaseFrindSearch iBbieSearch) {
        this.iBaseFriend = iBbieSearch;
    }

    public void loadErr() {
        setEmptyView();
        LogUtils.d("loadErr");
    }

    /**
     * 设置加载数据错误的view
     */
    private void setEmptyView() {
        TextView textView = new TextView(iBaseFriend.onContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(325.0F)));
        textView.setText("点击重试");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.color.v3_white);
        textView.setTextColor(iBaseFriend.onContext().getResources().getColor(R.color.v3_black));
        // With no adapter the error view is built but never shown.
        if (iBaseFriend.adapter() != null)
            iBaseFriend.adapter().setEmptyView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iBaseFriend.adapter() != null) {
                    // Switches the empty view back to the loading layout before asking for a
                    // reload; the listener must be set or this tap throws a NullPointerException.
                    iBaseFriend.adapter().setEmptyView(R.layout.empty_search_find, iBaseFriend.recycleView());
                    mOnFindSearchListener.onLoadData();
                }
            }
        });
    }

    private OnFindSearchListener mOnFindSearchListener;

    public void setOnFindSearchListener(OnFindSearchListener listener) {
        mOnFindSearchListener = listener;
    }

    public interface OnFindSearchListener {
        void onLoadData();
    }


}
