/*
 * Lists child entries as text rows, coloring each row red when it is marked in the public
 * position-keyed cityBoolean array and black otherwise. initSelectData fills a false entry for
 * every current row, and convert reads one entry per bound row, so the array should be filled
 * before binding and again after the list changes.
 */
package com.ralrezo.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrezo.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.utils.LogUtils;

public class FindSearchCityChildChildAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean, BaseViewHolder> {

    public SparseBooleanArray cityBoolean=new SparseBooleanArray();

    public FindSearchCityChildChildAdapter(@Nullable List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> data) {
        super(R.layout.find_item_child_price, data);
    }

    public void initSelectData(){
        cityBoolean.clear();
        for (int i=0;i<mData.size();i++){
            cityBoolean.put(i,false);
        }
        LogUtils.d("initSelectData");
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX.ListBean.ChildListBean item) {
        LogUtils.d("convert");
        helper.setText(R.id.price_child_text,item.getName());
        // valueAt reads by storage index, not by key; because initSelectData puts keys 0 to size-1
        // in order, index and position agree, so row 2 reads the entry for key 2.
        if(cityBoolean.valueAt(helper.getAdapterPosition())){
            helper.setTextColor(R.id.price_child_text, mContext.getResources().getColor(R.color.color_d14e33));
        }else {
            helper.setTextColor(R.id.price_child_text, mContext.getResources().getColor(R.color.v3_black));
        }
    }
}
