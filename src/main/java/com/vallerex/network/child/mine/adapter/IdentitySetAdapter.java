package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.FriendBean;

public class IdentitySetAdapter extends BaseQuickAdapter<FriendBean.TypeList, BaseViewHolder> {

    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    int pos = -1;
    String ratio;

    public IdentitySetAdapter(@Nullable List<FriendBean.TypeList> data) {
        super(R.layout.child_identity_set_item, data);
    }


    /**
     * Marks one row as selected and redraws every row so only that one shows the selected image.
     */
    public void resetPositin(int position) {
        pos = position;
        notifyDataSetChanged();

    }

    public void resetRatio(String s) {
        ratio = s;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean.TypeList item) {
        helper.setText(R.id.identity_set_name, item.getName());
        // Only the type with id 4 shows the ratio text; the others are cleared so a recycled row
        // doesn't keep it.
        if ((int) item.getId() == 4) {
            helper.setText(R.id.identity_set_ratio, ratio);
        } else {
            helper.setText(R.id.identity_set_ratio, "");
        }

        if (pos == helper.getAdapterPosition()) {
            helper.getView(R.id.identity_set_img).setBackgroundResource(R.drawable.pay_s);
        } else {
            helper.getView(R.id.identity_set_img).setBackgroundResource(R.drawable.pay_n);
        }
    }
}
