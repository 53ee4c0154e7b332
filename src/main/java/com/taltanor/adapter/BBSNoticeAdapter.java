/*
 * Binds each notice bean into a system-info row that shows its content on a white background and
 * registers the close icon for the adapter's child-click listener.
 */
package com.taltanor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltanor.R;

import java.util.List;

import lmy.com.utilslib.bean.BBSNewsBean;

/**
 * 通知消息
 */
public class BBSNoticeAdapter extends BaseQuickAdapter<BBSNewsBean, BaseViewHolder> {
    public BBSNoticeAdapter(@Nullable List<BBSNewsBean> data) {
        super(R.layout.chat_item_search_sys_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BBSNewsBean item) {
        helper.setText(R.id.search_top_tag,item.getContent())
                .setBackgroundRes(R.id.search_ll,R.color.v3_white);
        // A tap on the close icon reaches the host only through the adapter's item-child-click
        // listener; nothing is handled here.
        helper.addOnClickListener(R.id.notice_right_close_img);
    }
}
