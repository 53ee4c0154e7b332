/*
 * Binds hot city entries to rows of the same city tag layout used for history, and writes each
 * entry's name into the single text view; clicks and images are not handled here.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingCityBean;

public class CityHotAdapter extends BaseQuickAdapter<HousingCityBean.CityHotListBean, BaseViewHolder> {
    public CityHotAdapter(@Nullable List<HousingCityBean.CityHotListBean> data) {
        super(R.layout.home_item_city_tags, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingCityBean.CityHotListBean item) {
        helper.setText(R.id.city_item_name,item.getName());
    }
}
