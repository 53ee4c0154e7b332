/*
 * Binds coupons to list rows, showing the price, a status label with an optional stamp icon, the
 * building group name, the usage rule and the expiry date. The price text shrinks for longer
 * amounts. A selected position and an item-click listener are stored for callers to set and read.
 * updateItem records a position and refreshes only that row.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.utils.DateUtils;

public class CouponListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * -1 means no coupon is selected. The value is only stored and returned here and is not read
     * by convert.
     */
    private int selectPosition = -1;

    public void updateItem(int position) {
        selectPosition = position;

        // Passing a payload makes RecyclerView do a partial rebind of this one row instead of a
        // full redraw of the list.
        this.notifyItemChanged(selectPosition, 1);
    }

    public CouponListAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.child_coupon_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CouponBean item) {
        helper.setText(R.id.coupon_item_price_tv, item.getPrice());
        setTextSize((TextView) helper.getView(R.id.coupon_item_price_tv), item.getPrice());

        helper.setText(R.id.coupon_item_ruler_tv, "元");
        // A used coupon shows "used" and its stamp. Otherwise an expired one shows "expired" and
        // its stamp. Everything else, including null flags, shows "unused" with the stamp hidden,
        // which clears a stamp left over from a recycled row.
        if (item.getUsed() != null) {
            if (item.getUsed()) {
                helper.setText(R.id.coupon_item_state_tv, "已使用");

                helper.setGone(R.id.coupon_item_use_img, true);
                helper.setImageResource(R.id.coupon_item_use_img, R.drawable.coupn_use_icon);
            } else if (item.getExpire() != null) {
                if (item.getExpire()) {
                    helper.setText(R.id.coupon_item_state_tv, "已过期");
                    helper.setGone(R.id.coupon_item_use_img, true);
                    helper.setImageResource(R.id.coupon_item_use_img, R.drawable.coupon_past_icon);
                } else {
                    helper.setGone(R.id.coupon_item_use_img, false);
                    helper.setText(R.id.coupon_item_state_tv, "未使用");
                }
            } else {
                helper.setGone(R.id.coupon_item_use_img, false);
                helper.setText(R.id.coupon_item_state_tv, "未使用");
            }
        } else {
            if (item.getExpire() != null) {
                if (item.getExpire()) {
                    helper.setText(R.id.coupon_item_state_tv, "已过期");
                    helper.setGone(R.id.coupon_item_use_img, true);
                    helper.setImageResource(R.id.coupon_item_use_img, R.drawable.coupon_past_icon);
                } else {
                    helper.setGone(R.id.coupon_item_use_img, false);
                    helper.setText(R.id.coupon_item_state_tv, "未使用");
                }
            } else {
                helper.setGone(R.id.coupon_item_use_img, false);
                helper.setText(R.id.coupon_item_state_tv, "未使用");
            }
        }

        helper.setText(R.id.coupon_item_name_tv, item.getBuildingGroupName());

        helper.setText(R.id.coupon_item_rule_tv, "使用规则：" + item.getContent());
        // The end date is formatted by DateUtils.getCouponStrDate before being shown after the
        // "valid until" prefix.
        helper.setText(R.id.coupon_item_time_tv, "有效期至：" + DateUtils.getCouponStrDate(item.getEndDate()));
    }

    /**
     * 设置TextView字体大小
     */
    public void setTextSize(TextView tv, String str) {
        // Price strings longer than five characters use 21 sp instead of 25. For example,
        // "1000.00" has seven characters and gets 21 sp, while "500" gets 25 sp.
        if (str.length() > 5) {
            tv.setTextSize(21);
        } else {
            tv.setTextSize(25);
        }
    }

    /**
     * The listener is stored through setOnItemClickListener. Its callback receives the row
     * position and an id.
     */
    CouponListAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(CouponListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public interface OnItemClickListener {
        void onCouponClick(int position, int id);

    }
}
