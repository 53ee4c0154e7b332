package com.zenbemex.adapter;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbemex.R;

import java.util.List;

/**
 * Missing from the first commit; written from its caller (LocationAddressActivity).
 * The places near the map's centre, one name per row.
 */
public class LocationAddressAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public LocationAddressAdapter(@Nullable List<PoiInfo> data) {
        super(R.layout.map_location_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.location_address_name, item.name);
    }
}
