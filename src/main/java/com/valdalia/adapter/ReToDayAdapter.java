/*
 * Binds TodayCommendListBean items into the single-image item_building_pic card, filling the same
 * views as the type 1 branch of ReHomeAdapter. convert loads the logo and an optional badge with
 * Glide and sets the text fields and the news row. It then hands off to helpers for the sale
 * label, the attachment-type icons and two horizontal tag lists split on '-'. The helpers repeat
 * those of ReHomeAdapter for this item type, and each sets both the shown and the hidden state of
 * its views on every bind.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.utils.Utils;

public class ReToDayAdapter extends BaseQuickAdapter<HousingHomeBean.TodayCommendListBean,BaseViewHolder> {


    public ReToDayAdapter(@Nullable List<HousingHomeBean.TodayCommendListBean> data) {
        super(R.layout.item_building_pic,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HousingHomeBean.TodayCommendListBean item) {
        // The logo size matches the type 1 card in ReHomeAdapter: 140 by 85, passed through
        // Utils.dip2px.
        Glide.with(mContext)
                .load(item.getLogo())
                .override(Utils.dip2px(140),Utils.dip2px(85))
                .into((ImageView) holder.getView(R.id.home_image));
        // The badge is loaded only when present and is hidden otherwise.
        holder.setVisible(R.id.home_text_type_pic, !TextUtils.isEmpty(item.getActivityTypePic()));
        // setVisible leaves a missing badge INVISIBLE, so it keeps its space, whereas
        // ReHomeAdapter removes the same view with setGone.
        if(!TextUtils.isEmpty(item.getActivityTypePic())){
            Glide.with(mContext)
                    .load(item.getActivityTypePic())
                    .into((ImageView) holder.getView(R.id.home_text_type_pic));
        }
        // Only distance is mapped from null to an empty string, and the price always gets the
        // yuan-per-square-metre suffix.
        holder.setText(R.id.today_ce_name,item.getName())
                .setText(R.id.today_ce_size,item.getRoomArea())
                .setText(R.id.today_ce_spe,item.getRoomType())
                .setText(R.id.today_home_price,item.getPrice()+"元/㎡")
                .setText(R.id.today_home_address,item.getAreaAddress())
                .setText(R.id.today_home_mater,item.getDistance()==null?"":item.getDistance())
                .setText(R.id.today_home_st_price,item.getTotalPrice());
        // An empty news title removes the whole news row, and the home_square_new child click is
        // registered only when the row is shown.
        if(TextUtils.isEmpty(item.getNewsTitle())){
            holder.setGone(R.id.home_text_view_ly,false);
        }else{
            holder.setGone(R.id.home_text_view_ly,true)
                    .setText(R.id.today_new_square,item.getNewsTitle())
                    .addOnClickListener(R.id.home_square_new);
        }
        saleType(holder,item);
        showType(holder,item);

        setReHomeTags(holder.getView(R.id.home_tag_recycle),item.getTags());
        // Empty building types clear the previous row's building tags.
        setBuildingTags(holder.getView(R.id.today_shop_name),item.getBuildingType());// 标签
    }

    /* 附件类型图标 */
    private void showType(BaseViewHolder holder, HousingHomeBean.TodayCommendListBean item) {
        // After the cast to int, 2 shows only the video icon and 3 only the panorama icon; every
        // other value, 1 included, hides both.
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

    /* 销售状态 */
    private void saleType(BaseViewHolder holder, HousingHomeBean.TodayCommendListBean item) {
        // A null or unmatched sale type hides home_text_pay.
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

    /* 设置视图标签 */
    private void setReHomeTags(RecyclerView view, String tags) {
        // Each bind builds these anew: a horizontal layout manager, nested scrolling turned off,
        // and a fresh ReHomeTagAdapter.
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        view.setNestedScrollingEnabled(false);
        ReHomeTagAdapter tagAdapter;
        // Null or empty tags become a one-item list holding a blank string, which ReHomeTagAdapter
        // hides; "A-B" becomes two tags.
        if (TextUtils.isEmpty(tags)) {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(tags.split("-")));
        }
        view.setAdapter(tagAdapter);
    }
    /* 设置楼盘标签 */
    private void setBuildingTags(RecyclerView view, String buildingTypes) {
        if (TextUtils.isEmpty(buildingTypes)) {
            view.setAdapter(null);
            return;
        }
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        view.setNestedScrollingEnabled(false);
        // NearbyTagAdapter gets the building types split on '-'. "X-Y-" yields only X and Y,
        // because split drops trailing empty strings.
        NearbyTagAdapter tagAdapter = new NearbyTagAdapter(Arrays.asList(buildingTypes.split("-")));
        view.setAdapter(tagAdapter);
    }
}
