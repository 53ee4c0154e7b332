/*
 * Shows each SystemItemBean as a single search-style row displaying its title.
 */
package com.taltanor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltanor.R;

import java.util.List;

import lmy.com.utilslib.bean.msg.SystemItemBean;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemItemBean, BaseViewHolder> {

    public SystemMessageAdapter(@Nullable List<SystemItemBean> data) {
        super(R.layout.chat_item_search_sys_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemItemBean item) {
        // Each bind also resets search_ll to v3_white, so a recycled row does not keep a different
        // background.
        helper.setText(R.id.search_top_tag, item.getTitle())
                .setBackgroundRes(R.id.search_ll, R.color.v3_white);
    }
}
