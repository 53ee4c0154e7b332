/*
 * Shows the attachment images of a recommended listing, each resized to 110 by 69 dp. The first
 * row also gets a sale-status badge, whose text and background depend on the sale type set on the
 * adapter.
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
import lmy.com.utilslib.utils.Utils;

public class ItemContainImageAdapter extends BaseQuickAdapter<HousingHomeBean.CommendListBean.AttachmentBean, BaseViewHolder> {
    /**
     * Set through saleType(String) before the first bind, because a switch on a null String throws
     * NullPointerException.
     */
    private String saleType;

    public ItemContainImageAdapter(@Nullable List<HousingHomeBean.CommendListBean.AttachmentBean> data) {
        super(R.layout.home_item_image, data);
    }

    public void saleType(String type) {
        this.saleType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingHomeBean.CommendListBean.AttachmentBean item) {
        ImageView view = helper.getView(R.id.today_image);
        Glide.with(mContext).load(item.getPicPath()).override(Utils.dip2px(110), Utils.dip2px(69)).into(view);
        // Only the row at adapter position 0 carries the badge; the other rows skip it.
        if (helper.getAdapterPosition() == 0) {
            saleType(helper);
        }
    }

    private void saleType(BaseViewHolder helper) {
        // A value that matches none of the three cases leaves the badge as it is in the layout.
        switch (saleType) {
            case "待售":
                helper.setText(R.id.home_text_pay, "代售").setBackgroundRes(R.id.home_text_pay, R.drawable.bg_blue_so_co);
                break;
            case "在售":
                helper.setText(R.id.home_text_pay, "在售").setBackgroundRes(R.id.home_text_pay, R.drawable.bg_reg_so_co);
                break;
            case "售罄":
                helper.setText(R.id.home_text_pay, "售馨").setBackgroundRes(R.id.home_text_pay, R.drawable.bg_gray_so_co);
                break;
        }

    }
}
