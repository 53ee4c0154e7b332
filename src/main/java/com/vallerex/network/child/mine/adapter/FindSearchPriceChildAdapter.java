/*
 * Shows second-level price options as a single-choice list, marking the selected row only with the
 * highlight text colour. selectPosition stores the position and redraws, while setSelectPosition
 * only stores it for a later refresh. The stored value defaults to 0, so the first row starts
 * highlighted.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchPriceChildAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX.ListBean, BaseViewHolder> {
    private int selectPosition;

    public void selectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public FindSearchPriceChildAdapter(@Nullable List<FindSachaMoreBean.ListBeanX.ListBean> data) {
        super(R.layout.child_map_item_child_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX.ListBean item) {
        helper.setText(R.id.price_child_text, item.getName());
        // The row whose position equals the stored one gets the highlight colour and the rest get
        // black. A stored position past the end highlights nothing.
        if (selectPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.price_child_text, mContext.getResources().getColor(R.color.color_d14e33));
        } else {
            helper.setTextColor(R.id.price_child_text, mContext.getResources().getColor(R.color.v3_black));
        }
    }

    /**
     * The list is not refreshed here, so the visible highlight changes only after the next notify.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
