/*
 * Binds coupon record rows to a list layout, showing each record's title, signed amount in 元 and
 * creation time.
 */
package com.zalvizo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvizo.R;

import java.util.List;

import lmy.com.utilslib.bean.child.CouponRecordBean;
import lmy.com.utilslib.utils.DateUtils;

public class CouponRecordAdapter extends BaseQuickAdapter<CouponRecordBean.CouponRecord, BaseViewHolder> {
    public CouponRecordAdapter(@Nullable List<CouponRecordBean.CouponRecord> data) {
        super(R.layout.wallet_coupon_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRecordBean.CouponRecord item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.coupon_record_title, item.getTitle());
        } else {
            helper.setText(R.id.coupon_record_title, "");
        }
        // A type of "2" shows the amount with a minus sign and any other type with a plus, so
        // coupon 5 with type "2" reads "-5元". The type is dereferenced here, so it must not be
        // null.
        if (item.getType().equals("2")) {
            helper.setText(R.id.coupon_record_money, "-" + item.getCoupon() + "元");
        } else {
            helper.setText(R.id.coupon_record_money, "+" + item.getCoupon() + "元");
        }
        // A zero or negative timestamp skips the setText call, which leaves the time view's
        // existing text unchanged.
        if (item.getCreateDate() > 0) {
            helper.setText(R.id.coupon_record_time, DateUtils.getStrTimeS(item.getCreateDate()));
        }
    }
}
