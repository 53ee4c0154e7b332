/*
 * Binds building list rows in two layouts, picked per item by its item type: type 1 uses a
 * single-image card and type 3 a card with up to three attachment pictures. convert switches on
 * the type and calls a fixed sequence of helpers. These fill the text fields, load images with
 * Glide, and set the sale-status label, the attachment-type icons and two horizontal tag lists.
 * The helpers set both the shown and the hidden state of their views on each bind, because
 * recycled rows would otherwise keep an earlier item's state. Tag strings are split on '-' and
 * handed to child adapters: ReHomeTagAdapter for tags and NearbyTagAdapter for building types.
 */
package com.valdalia.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean.CommendListBean;
import lmy.com.utilslib.utils.Utils;

/**
 * Each CommendListBean reports its own type through getItemType, and BaseMultiItemQuickAdapter
 * inflates the layout registered for that type in the constructor.
 */
public class ReHomeAdapter extends BaseMultiItemQuickAdapter<HousingHomeBean.CommendListBean, BaseViewHolder> {

    public ReHomeAdapter(List<HousingHomeBean.CommendListBean> data) {
        super(data);
        // Only types 1 and 3 are registered, and convert handles only these two values, so an item
        // of any other type gets no binding from this adapter.
        addItemType(1, R.layout.item_building_pic);
        addItemType(3, R.layout.item_building_pics);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommendListBean item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                setReHomeView1(holder, item);
                setReHomeTags(holder.getView(R.id.home_tag_recycle), item.getTags());
                // For type 1 the sale status goes to home_text_pay through saleType; type 3 uses
                // saleViewType, which writes to today_tv_first instead.
                saleType(holder, item);
                showType(holder, item);
                break;

            case 3:
                setReHomeView3(holder, item);
                setReHomeTags(holder.getView(R.id.today_recycle_tags), item.getTags());
                // saleViewType must run after setReHomeView3 because both set today_tv_first, so
                // the sale status decides the label's final visibility. For example, an on-sale
                // item with no attachments still shows its label.
                saleViewType(holder, item);
                showType(holder, item);
                break;
        }
    }

    private void setReHomeView1(BaseViewHolder holder, CommendListBean item) {
        // The logo is requested at the 140 by 85 size passed through Utils.dip2px, and no error
        // image is set here, unlike the attachment pictures of type 3.
        Glide.with(mContext)
                .load(item.getLogo())
                .override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) holder.getView(R.id.home_image));
        if (!TextUtils.isEmpty(item.getActivityTypePic())) {
            // In this library setGone(id, true) makes the view visible and false sets it to GONE,
            // so the activity badge takes no space when the item has none.
            holder.setGone(R.id.home_text_type_pic, true);
            Glide.with(mContext)
                    .load(item.getActivityTypePic())
                    .into((ImageView) holder.getView(R.id.home_text_type_pic));
        } else {
            holder.setGone(R.id.home_text_type_pic, false);
        }
        setBuildingTags(holder.getView(R.id.today_shop_name), item.getBuildingType());// 标签
        // Distance is the only field mapped from null to an empty string, and the price always
        // gets a yuan-per-square-metre suffix: a price of 12000 shows as 12000元/㎡.
        holder.setText(R.id.today_ce_name, item.getName())
                .setText(R.id.today_ce_size, item.getRoomArea())
                .setText(R.id.today_ce_spe, item.getRoomType())
                .setText(R.id.today_home_price, item.getPrice() + "元/㎡")
                .setText(R.id.today_home_address, item.getAreaAddress())
                .setText(R.id.today_home_mater, item.getDistance() == null ? "" : item.getDistance())
                .setText(R.id.today_home_st_price, item.getTotalPrice());
        // 最新动态
        if (TextUtils.isEmpty(item.getNewsTitle())) {
            // Without a news title the whole news row is removed, and the home_square_new child
            // click is registered only on binds where the row is shown.
            holder.setGone(R.id.home_text_view_ly, false);
        } else {
            holder.setGone(R.id.home_text_view_ly, true)
                    .setText(R.id.today_new_square, item.getNewsTitle())
                    .addOnClickListener(R.id.home_square_new);
        }
    }

    private void setReHomeView3(BaseViewHolder holder, CommendListBean item) {
        holder.setText(R.id.teday_title, item.getName())
                .setText(R.id.today_ce_size, item.getRoomArea())
                .setText(R.id.today_ce_spe, item.getRoomType())
                .setText(R.id.today_home_price, item.getPrice() + "元/㎡")
                .setText(R.id.today_address, item.getAreaAddress())
                .setText(R.id.today_mater, item.getDistance() == null ? "" : item.getDistance());

        setBuildingTags(holder.getView(R.id.today_shop_name), item.getBuildingType());// 标签
        if (TextUtils.isEmpty(item.getNewsTitle())) {
            holder.setGone(R.id.building_dynamic_tv, false);
        } else {
            holder.setGone(R.id.building_dynamic_tv, true)
                    .setText(R.id.building_dynamic_tv, item.getNewsTitle());
        }

        // A null list and an empty list both fall through to the placeholder branch below.
        if (item.getAttachment() != null && item.getAttachment().size() > 0) {
            // The list size picks how many of the three slots load pictures: 1 fills the first, 2
            // the first two, and 3 or more the first three, ignoring entries past index 2. Unused
            // slots are set INVISIBLE rather than GONE, so they keep their space.
            switch (item.getAttachment().size()) {
                case 1:
                    // If a load fails, the slot shows forum_post_picd.
                    Glide.with(mContext)
                            .load(item.getAttachment().get(0).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_first));
                    holder.setVisible(R.id.today_tv_first, true);
                    holder.setVisible(R.id.today_img_first, true);
                    holder.setVisible(R.id.today_img_second, false);
                    holder.setVisible(R.id.today_img_third, false);
                    break;
                case 2:
                    Glide.with(mContext)
                            .load(item.getAttachment().get(0).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_first));
                    Glide.with(mContext)
                            .load(item.getAttachment().get(1).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_second));
                    holder.setVisible(R.id.today_tv_first, true);
                    holder.setVisible(R.id.today_img_first, true);
                    holder.setVisible(R.id.today_img_second, true);
                    holder.setVisible(R.id.today_img_third, false);
                    break;
                default:
                    Glide.with(mContext)
                            .load(item.getAttachment().get(0).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_first));
                    Glide.with(mContext)
                            .load(item.getAttachment().get(1).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_second));
                    Glide.with(mContext)
                            .load(item.getAttachment().get(2).getPicPath())
                            .override(Utils.dip2px(140), Utils.dip2px(85))
                            .error(R.drawable.forum_post_picd)
                            .into((ImageView) holder.getView(R.id.today_img_third));
                    holder.setVisible(R.id.today_tv_first, true);
                    holder.setVisible(R.id.today_img_first, true);
                    holder.setVisible(R.id.today_img_second, true);
                    holder.setVisible(R.id.today_img_third, true);
                    break;
            }
        } else {
            // With no attachments all three slots stay visible and show the forum_post_picd
            // drawable. The label hidden here is set again by saleViewType, which convert calls
            // afterwards.
            holder.setVisible(R.id.today_tv_first, false);
            holder.setVisible(R.id.today_img_first, true);
            holder.setVisible(R.id.today_img_second, true);
            holder.setVisible(R.id.today_img_third, true);
            Glide.with(mContext)
                    .load(R.drawable.forum_post_picd)
                    .override(Utils.dip2px(140), Utils.dip2px(85))
                    .into((ImageView) holder.getView(R.id.today_img_first));
            Glide.with(mContext)
                    .load(R.drawable.forum_post_picd)
                    .override(Utils.dip2px(140), Utils.dip2px(85))
                    .into((ImageView) holder.getView(R.id.today_img_second));
            Glide.with(mContext)
                    .load(R.drawable.forum_post_picd)
                    .override(Utils.dip2px(140), Utils.dip2px(85))
                    .into((ImageView) holder.getView(R.id.today_img_third));
        }
    }

    /* 销售状态 */
    private void saleViewType(BaseViewHolder holder, CommendListBean item) {
        // Only these three exact strings are matched. A null or unmatched sale type hides the label.
        if(null == item.getSaleType()){
            holder.setGone(R.id.today_tv_first, false);
            return;
        }
        holder.setGone(R.id.today_tv_first, true);
        switch (item.getSaleType()) {
            case "在售":
                holder.setText(R.id.today_tv_first, "在售")
                        .setBackgroundRes(R.id.today_tv_first,R.drawable.bg_reg_so_co);
                break;
            case "售罄":
                holder.setText(R.id.today_tv_first, "售罄")
                        .setBackgroundRes(R.id.today_tv_first,R.drawable.bg_gray_so_co);
                break;
            case "待售":
                holder.setText(R.id.today_tv_first, "待售")
                        .setBackgroundRes(R.id.today_tv_first,R.drawable.bg_blue_so_co);
                break;
            default:
                holder.setGone(R.id.today_tv_first, false);
                break;
        }
    }
    /* 销售状态 */
    private void saleType(BaseViewHolder holder, CommendListBean item) {
        // Applied to home_text_pay on the type 1 layout. A null or unmatched sale type hides it.
        if(null == item.getSaleType()){
            holder.setGone(R.id.home_text_pay, false);
            return;
        }
        holder.setGone(R.id.home_text_pay, true);
        switch (item.getSaleType()) {
            case "在售":
                holder.setText(R.id.home_text_pay, "在售")
                        .setBackgroundRes(R.id.home_text_pay,R.drawable.bg_reg_so_co);
                        break;
            case "售罄":
                holder.setText(R.id.home_text_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_pay,R.drawable.bg_gray_so_co);
                        break;
            case "待售":
                holder.setText(R.id.home_text_pay, "待售")
                    .setBackgroundRes(R.id.home_text_pay,R.drawable.bg_blue_so_co);
                break;
            default:
                holder.setGone(R.id.home_text_pay, false);
                break;
        }
    }

    /* 附件类型图标 */
    private void showType(BaseViewHolder holder, CommendListBean item) {
        // After the cast to int, only 2 shows the video icon and only 3 the panorama icon. A value
        // of 1, or any other value, hides both, so a recycled row never keeps an icon from an
        // earlier item.
        int attachType = (int) item.getAttachType();

        switch (attachType) {
            case 1://图片
                holder.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, false);
                break;
            case 2:// 视频
                holder.setGone(R.id.home_ic_video, true)
                        .setGone(R.id.home_ic_all_look, false);
                break;
            case 3:// 全景
                holder.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, true);
                break;
            default:
                holder.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, false);
                break;


        }
    }

    /* 设置视图标签 */
    private void setReHomeTags(RecyclerView view, String tags) {
        // A new horizontal layout manager and a new adapter are created on every bind. Nested
        // scrolling is turned off so the inner list does not take part in nested scrolling with
        // its parent.
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        view.setNestedScrollingEnabled(false);
        ReHomeTagAdapter tagAdapter;
        // A null or empty tag string still yields one blank entry, which ReHomeTagAdapter hides.
        // Splitting on '-' drops trailing empty strings, so "A-B-" gives [A, B], while "-A" gives
        // ["", A] and its blank entry is hidden.
        if (TextUtils.isEmpty(tags)) {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(tags.split("-")));
        }
        view.setAdapter(tagAdapter);
    }

    /* 设置楼盘标签 */
    private void setBuildingTags(RecyclerView view, String buildingTypes) {
        // Unlike setReHomeTags, this returns early, after removing the adapter so a recycled row
        // does not keep the building tags of the earlier item.
        if (TextUtils.isEmpty(buildingTypes)) {
            view.setAdapter(null);
            return;
        }
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        view.setNestedScrollingEnabled(false);
        // Building types are split on '-' the same way as tags, so "X-Y" gives two tags, and they
        // are shown with NearbyTagAdapter instead of ReHomeTagAdapter.
        NearbyTagAdapter tagAdapter = new NearbyTagAdapter(Arrays.asList(buildingTypes.split("-")));
        view.setAdapter(tagAdapter);
    }


}
