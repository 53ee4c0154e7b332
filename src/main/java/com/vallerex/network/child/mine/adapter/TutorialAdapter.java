/*
 * Fills each tutorial row from a HelpBean: the headline and getZhaiyao text go into the two text
 * views, and Glide loads the picture path into the image view.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HelpBean;

public class TutorialAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {

    public TutorialAdapter(@Nullable List<HelpBean> data) {
        super(R.layout.child_tutorial_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        helper.setText(R.id.tutorial_rmd_head_title, item.getHeadline());
        helper.setText(R.id.tutorial_rmd_head_content, item.getZhaiyao());
        // The bg_zan drawable is shown in the image view until the picture path finishes loading.
        Glide.with(mContext)
                .load(item.getPicPath())
                .placeholder(R.drawable.bg_zan)
                .into((ImageView) helper.getView(R.id.tutorial_rmd_head_image));
    }
}
