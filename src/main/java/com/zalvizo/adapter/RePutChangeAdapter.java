/*
 * Binds payment history rows, showing the payment name, the money formatted by Utils.getMoneyType,
 * the pay date and a fixed success label.
 */
package com.zalvizo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvizo.R;

import java.util.List;

import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.Utils;

public class RePutChangeAdapter extends BaseQuickAdapter<MoneyBean.Payment, BaseViewHolder> {
    public RePutChangeAdapter(@Nullable List<MoneyBean.Payment> data) {
        super(R.layout.wallet_item_re, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyBean.Payment item) {
        // Every row shows "成功" no matter what the payment data holds, because no status field is
        // read.
        holder.setText(R.id.re_text_type, item.getPaymentName()).
                setText(R.id.re_text_money, Utils.getMoneyType(item.getPayMoney())).
                setText(R.id.re_text_time, DateUtils.getStrDate(item.getPayTime())).
                setText(R.id.re_text_prompt, "成功");
    }
}
