/*
 * Binds building tag entries to rows of the shared city tag layout, putting each tag's name into
 * the one text view and handling nothing else.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.child.BuildingTagBean;

public class HotBotAdapter extends BaseQuickAdapter<BuildingTagBean, BaseViewHolder> {

    public HotBotAdapter(@Nullable List<BuildingTagBean> data) {
        super(R.layout.home_item_city_tags, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingTagBean item) {
        helper.setText(R.id.city_item_name, item.getTagName());
    }
}
