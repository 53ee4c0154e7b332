package com.zenbemex.screen;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbemex.R;

import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * Missing from the first commit; written from its callers (as com.vallerex.network.child.screen's).
 * Base of the filter panels: when their data fails to load, the panel's list shows a "tap to
 * retry" view, and a tap asks the OnFindSearchListener to load again. The panel hands in its
 * context, adapter and list through setIbbieSearch before loadErr can run.
 */
public class BaseFindSearch {
    private IBaseFrindSearch iBaseFriend;
    private OnFindSearchListener mOnFindSearchListener;

    void setIbbieSearch(IBaseFrindSearch iBaseFriend) {
        this.iBaseFriend = iBaseFriend;
    }

    /**
     * 获取数据失败时，显示空白
     */
    public void loadErr() {
        setEmptyView();
        LogUtils.d("loadErr");
    }

    private void setEmptyView() {
        TextView tv = new TextView(iBaseFriend.onContext());
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(325)));
        tv.setText("点击重试");
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.color.v3_white);
        tv.setTextColor(iBaseFriend.onContext().getResources().getColor(R.color.v3_black));
        if (iBaseFriend.adapter() != null) {
            iBaseFriend.adapter().setEmptyView(tv);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iBaseFriend.adapter() != null) {
                    iBaseFriend.adapter().setEmptyView(R.layout.empty_search_find, iBaseFriend.recycleView());
                    if (mOnFindSearchListener != null) {
                        mOnFindSearchListener.onLoadData();
                    }
                }
            }
        });
    }

    public void setOnFindSearchListener(OnFindSearchListener listener) {
        this.mOnFindSearchListener = listener;
    }

    public interface OnFindSearchListener {
        void onLoadData();
    }
}
