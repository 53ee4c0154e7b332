/*
 * Shows a "tap to retry" placeholder in a list adapter when loading fails. loadErr builds a
 * full-width TextView 325 dp tall and sets it as the adapter's empty view. Tapping it puts the
 * empty_search_find layout in its place and asks OnFindSearchListener to load again. The host set
 * through setIbbieSearch supplies the context, adapter and RecyclerView, so it must be set before
 * loadErr runs. The listener must be set before the placeholder is tapped.
 */
package com.vallerex.network.child.screen;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallerex.network.child.R;

import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.Utils;

public class BaseFindSearch {
    /**
     * Host that supplies the context, the adapter and the RecyclerView used by setEmptyView and
     * its click handler.
     */
    private IBaseFrindSearch iBaseFriend ;

    void setIbbieSearch(IBaseFrindSearch iBaseFriend){
        this.iBaseFriend = iBaseFriend;
    }


    /**
     * 获取数据失败时，显示空白
     */
    public void loadErr() {
        setEmptyView();
        LogUtils.d("loadErr");
    }

    private void setEmptyView(){
        // A new TextView is created on every loadErr call. Utils.dip2px turns 325 dp into pixels
        // for the screen density.
        TextView tv = new TextView(iBaseFriend.onContext());
        tv.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(325)));
        tv.setText("点击重试");
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.color.v3_white);
        tv.setTextColor(iBaseFriend.onContext().getResources().getColor(R.color.v3_black));
        // With no adapter the TextView is built but never shown, so there is nothing to tap.
        if(iBaseFriend.adapter() != null){
            iBaseFriend.adapter().setEmptyView(tv);
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iBaseFriend.adapter() != null){
                    // The layout is swapped before onLoadData runs, so the retry text is gone
                    // while the reload is in progress.
                    iBaseFriend.adapter().setEmptyView(R.layout.empty_search_find, iBaseFriend.recycleView());
                    mOnFindSearchListener.onLoadData();
                }
            }
        });
    }

    private OnFindSearchListener mOnFindSearchListener;
    public void setOnFindSearchListener(OnFindSearchListener listener) {
        this.mOnFindSearchListener = listener;
    }

    public interface OnFindSearchListener {
        void onLoadData();
    }


}
