/*
 * Binds purchasable products to a list layout: each row shows a name, a description, a promotional
 * price and an original price drawn struck through, and the selected item gets a highlighted
 * style. Each text view is cleared when its value is null or empty, so recycled rows do not keep
 * stale text.
 */
package com.zalvizo.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvizo.R;

import java.util.List;

import lmy.com.utilslib.bean.child.GoodsBean;

public class PrepaidProductAdapter extends BaseQuickAdapter<GoodsBean.MemberList, BaseViewHolder> {

    public PrepaidProductAdapter(@Nullable List<GoodsBean.MemberList> data) {
        super(R.layout.wallet_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.MemberList item) {
        if (!TextUtils.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.goods_time_tv, item.getGoodsName());
        } else {
            helper.setText(R.id.goods_time_tv, "");
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            helper.setText(R.id.goods_description_tv, item.getDescription());
        } else {
            helper.setText(R.id.goods_description_tv, "");
        }
        // The promotion money is shown without a currency sign, while the pay money gets "¥". For
        // example, promo 98 and pay 128 show "98" and "¥128".
        if (item.getPromotioMoney() != null) {
            helper.setText(R.id.goods_pay_money_tv, item.getPromotioMoney() + "");
        } else {
            helper.setText(R.id.goods_pay_money_tv, "");
        }
        if (item.getPayMoney() != null) {
            helper.setText(R.id.goods_discount_money_tv, "¥" + item.getPayMoney() + "");
            setLine((TextView) helper.getView(R.id.goods_discount_money_tv));
        } else {
            helper.setText(R.id.goods_discount_money_tv, "");
        }

        // isSelect() returns a Boolean, and null is treated as not selected. Both branches set the
        // text color and both backgrounds, so a recycled row never keeps the other style.
        if (item.isSelect() != null && item.isSelect()) {
            helper.setTextColor(R.id.goods_time_tv, Color.parseColor("#FFFFFF"));
            helper.getView(R.id.goods_time_tv).setBackgroundResource(R.drawable.bg_product_s_top);
            helper.getView(R.id.goods_item_ry).setBackgroundResource(R.drawable.bg_product_selector);
        } else {
            helper.setTextColor(R.id.goods_time_tv, Color.parseColor("#9187AA"));
            helper.getView(R.id.goods_time_tv).setBackgroundResource(R.drawable.bg_product_top);
            helper.getView(R.id.goods_item_ry).setBackgroundResource(R.drawable.bg_product_no_selector);
        }
    }

    /**
     * 设置TextView的中间横线
     */
    private void setLine(TextView tv) {
        // setFlags replaces every paint flag rather than adding to them, so any other flags on
        // this paint are dropped.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 设置中划线并加清晰
    }
}
