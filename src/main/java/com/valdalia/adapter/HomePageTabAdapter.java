/*
 * Shows a row of tab labels. The row at adapter position 0 is drawn larger and in the highlight
 * colour, and every other row uses the smaller, dark style.
 */
package com.valdalia.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.utils.SizeUtils;

public class HomePageTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomePageTabAdapter( List<String> data) {
        super(R.layout.home_page_adapter_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTvItem = helper.getView(R.id.home_page_adapter_item_tv);
        mTvItem.setText(item);
        // Both branches set size and colour, because recycled views would otherwise keep the
        // highlight from an earlier bind.
        if (helper.getAdapterPosition() == 0) {
            mTvItem.setTextSize(SizeUtils.dp2px(mContext, 6f));
            mTvItem.setTextColor(mContext.getResources().getColor(R.color.color_F76C1D));
        } else {
            mTvItem.setTextSize(SizeUtils.dp2px(mContext, 5f));
            mTvItem.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
