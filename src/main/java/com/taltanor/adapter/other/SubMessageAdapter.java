/*
 * Binds a list of SubMessageBean items to rows inflated from chat_item_sub_message, putting each
 * item's title and content into two text views.
 */
package com.taltanor.adapter.other;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltanor.R;

import java.util.List;

import lmy.com.utilslib.bean.msg.SubMessageBean;

public class SubMessageAdapter extends BaseQuickAdapter<SubMessageBean, BaseViewHolder> {
    public SubMessageAdapter(@Nullable List<SubMessageBean> data) {
        super(R.layout.chat_item_sub_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMessageBean subMessageBean) {
        // setText returns the holder, so title goes to sub_type and content to sub_content in one
        // chain.
        helper.setText(R.id.sub_type,subMessageBean.title).setText(R.id.sub_content,subMessageBean.content);
    }


}
