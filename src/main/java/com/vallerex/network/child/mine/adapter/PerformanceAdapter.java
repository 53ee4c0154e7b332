/*
 * Binds HonourBean.HonorsList entries to ranked rows showing a name, a price in units of ten
 * thousand, a rank number and a round avatar. selectPosition records a chosen row; updateItem
 * stores it and asks only that row to rebind with a payload.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.utils.Utils;

public class PerformanceAdapter extends BaseQuickAdapter<HonourBean.HonorsList, BaseViewHolder> {
    public PerformanceAdapter(@Nullable List<HonourBean.HonorsList> data) {
        super(R.layout.child_performance_item, data);
    }

    private int selectPosition = -1;
    public void updateItem(int pos) {
        selectPosition = pos;
        // Payload 1 marks a partial update, and only the given row is refreshed, not the one
        // selected before.
        notifyItemChanged(pos,1);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourBean.HonorsList item) {

        helper.setText(R.id.performance_title, item.getUserName());

        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.performance_price, Utils.rvZeroAndDot(item.getPrice()) + "万元");
        } else {
            // An empty or null price shows a fixed zero amount instead of calling
            // Utils.rvZeroAndDot.
            helper.setText(R.id.performance_price, "0.0万元");
        }

        // The rank is the layout position plus one after a fixed "NO.0" prefix, e.g. position 0
        // gives "NO.01" and position 11 gives "NO.012".
        helper.setText(R.id.performance_team_tv, "NO.0" + (helper.getLayoutPosition() + 1));
        // If the avatar fails to load, the app logo is shown instead.
        Glide.with(mContext).load(item.getAvatar()).error(R.mipmap.app_logo).into((CircleImageView) helper.getView(R.id.performance_photo));

    }

    //点击事件
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onCouponClick(int position, int entr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
