/*
 * Shows price options as text rows: the row at selectPosition gets a gray background and red text,
 * and every other row a white background and black text. selectPosition redraws the list after
 * changing the position. setSelectPosition only stores it, so a caller using it must refresh the
 * list itself.
 */
package com.ralrezo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrezo.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class FindSearchPriceAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {
    private int selectPosition;

    public void selectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public FindSearchPriceAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(R.layout.find_item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
       helper.setText(R.id.price_text,item.getName());
       // selectPosition defaults to 0, so the first row is highlighted before any selection is
       // made.
       if (selectPosition==helper.getAdapterPosition()){
           helper.setBackgroundRes(R.id.price_text, R.color.layout_bg_gray)
           .setTextColor(R.id.price_text,mContext.getResources().getColor(R.color.color_d14e33));
       }else {
           helper.setBackgroundRes(R.id.price_text, R.color.v3_white)
                   .setTextColor(R.id.price_text,mContext.getResources().getColor(R.color.v3_black));

       }
}

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
