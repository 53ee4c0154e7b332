/*
 * Binds home menu link entries to rows. Each entry's icon is loaded from its URL through Glide
 * into the image view, and its name is written beside it.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;

/**
 * 描述: 首页菜单二级列表适配器
 */

public class HomeMenuAdapter extends BaseQuickAdapter<HousingHomeBean.IconLinkBean, BaseViewHolder> {

    public HomeMenuAdapter(@Nullable List<HousingHomeBean.IconLinkBean> data) {
        super(R.layout.home_item_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingHomeBean.IconLinkBean item) {
        // Glide is bound to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.menu_image));
        helper.setText(R.id.menu_text, item.getIconName());
    }
}
