/*
 * Lists the child options of a search filter and marks the selected ones in a highlight colour.
 * The public cityBoolean array holds one flag per position and is shared with callers, who flip
 * entries and refresh the list. initSelectData rebuilds the array with every position unselected.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.utils.LogUtils;

public class FindSearchCityChildChildAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean, BaseViewHolder> {

    public SparseBooleanArray cityBoolean = new SparseBooleanArray();

    public FindSearchCityChildChildAdapter(@Nullable List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> data) {
        super(R.layout.child_map_item_child_price, data);
    }

    /**
     * 重置所有选中状态
     */
    public void initSelectData() {
        // Clearing first removes stale keys, so afterwards the keys are exactly 0..n-1. That makes
        // storage index and position coincide, which convert relies on.
        cityBoolean.clear();
        for (int i = 0; i < mData.size(); i++) {
            cityBoolean.put(i, false);
        }
        LogUtils.d("initSelectData");
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX.ListBean.ChildListBean item) {
        LogUtils.d("convert");
        helper.setText(R.id.price_child_text, item.getName());
        // valueAt reads by storage index rather than by key, so it returns the right flag only
        // after initSelectData has filled every position. Otherwise the index can exceed the array
        // size.
        if (cityBoolean.valueAt(helper.getAdapterPosition())) {
            helper.setTextColor(R.id.price_child_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            helper.setTextColor(R.id.price_child_text, mContext.getResources().getColor(R.color.v3_black));
        }
    }
}
