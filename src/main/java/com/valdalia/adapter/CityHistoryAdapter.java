/*
 * Binds stored city history records to rows of the shared city tag layout, and each row shows only
 * the record's city name; the list passed in becomes the adapter's data.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;

import com.syvoza.table.CityHistoryTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

/**
 * 描述: 历史记录
 */

public class CityHistoryAdapter extends BaseQuickAdapter<CityHistoryTable, BaseViewHolder> {

    public CityHistoryAdapter(@Nullable List<CityHistoryTable> data) {
        super(R.layout.home_item_city_tags, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHistoryTable item) {
        helper.setText(R.id.city_item_name, item.getCityHistoryName());
    }
}
