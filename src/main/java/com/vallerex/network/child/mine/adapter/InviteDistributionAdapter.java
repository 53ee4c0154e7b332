/*
 * Binds each FindDataBean to a building row in a list and highlights at most one selected row. The
 * caller picks a row with updateItem, which stores its index in pos and redraws every row. convert
 * then gives the matching adapter position the selected background and every other row the normal
 * one. For each row it loads the logo at a fixed 140x85 dp size and fills the text fields. It
 * hands the dash-separated building type and tag strings to two nested horizontal lists, and the
 * sale state and attachment type choose a label and which icons appear.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.NearByTagAdapter;
import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.utils.Utils;

public class InviteDistributionAdapter extends BaseQuickAdapter<FindDataBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; -1 matches no adapter position, so no row is highlighted until
     * updateItem is called.
     */
    int pos = -1;

    public InviteDistributionAdapter(@Nullable List<FindDataBean> data) {
        super(R.layout.item_building_select, data);
    }
    public void updateItem(int pos) {
        this.pos = pos;
        // A full refresh is needed so the row that was highlighted before also rebinds and gets
        // the normal background back.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, FindDataBean item) {
        // Both branches set a background, because a recycled holder keeps whatever background its
        // previous row had.
        if (pos == helper.getAdapterPosition()) {
            helper.getView(R.id.select_home_fra_collect_filtrate).setBackgroundResource(R.drawable.selecte_p);
        } else {
            helper.getView(R.id.select_home_fra_collect_filtrate).setBackgroundResource(R.drawable.selecte_n);
        }
        Glide.with(mContext).load(item.getLogo()).override(Utils.dip2px(140), Utils.dip2px(85)).into((ImageView) helper.getView(R.id.select_home_image));

        // The price gets a per-square-metre unit appended; a null or empty distance shows as blank
        // text rather than as "null".
        helper.setText(R.id.select_today_ce_name, item.getName())
                .setText(R.id.select_today_ce_size, item.getRoomArea())
                .setText(R.id.select_today_ce_spe, item.getRoomType())
                .setText(R.id.select_today_home_price, item.getPrice() + "元/㎡")
                .setText(R.id.select_today_home_st_price,item.getTotalPrice())
                .setText(R.id.select_today_home_address, item.getAreaAddress())
        .setText(R.id.select_today_home_mater,TextUtils.isEmpty(item.getDistance())?"":item.getDistance());
        setBuildingTags((RecyclerView) helper.getView(R.id.select_today_shop_name),item.getBuildingType());
        saleType(helper,item);
        showType(helper, item);

        setReHomeTags((RecyclerView) helper.getView(R.id.select_home_tag_recycle), item.getTags());
    }
//1、图片，2、视频，3、实景
    private void showType(BaseViewHolder helper, FindDataBean item) {
        int attachType = item.getAttachType();
        // Only types 1, 2 and 3 change the icons: 1 hides both, 2 shows only the video icon and 3
        // shows only the other one; any other value changes neither.
        switch (attachType) {
            case 1:
                helper.setGone(R.id.select_home_ic_video, false).setGone(R.id.select_home_ic_all_look, false);
                break;
            case 2:
                helper.setGone(R.id.select_home_ic_video, true).setGone(R.id.select_home_ic_all_look, false);
                break;
            case 3:
                helper.setGone(R.id.select_home_ic_video, false).setGone(R.id.select_home_ic_all_look, true);
                break;
        }
    }

    private void saleType(BaseViewHolder helper, FindDataBean item) {
        // A null sale type returns before the switch, since switching on a null String throws
        // NullPointerException; strings that match no case leave the label unchanged.
        if (item.getSaleType() == null) {
            return;
        }
        switch (item.getSaleType()){
            case "在售":
                helper.setText(R.id.select_home_text_pay,"在售").setBackgroundRes(R.id.select_home_text_pay,R.drawable.bg_reg_so_co);

                break;
            case "售罄":
                helper.setText(R.id.select_home_text_pay,"售罄").setBackgroundRes(R.id.select_home_text_pay,R.drawable.bg_gray_so_co);

                break;
            case "待售":
                helper.setText(R.id.select_home_text_pay,"待售").setBackgroundRes(R.id.select_home_text_pay,R.drawable.bg_blue_so_co);
                break;

        }
    }

    private void setReHomeTags(RecyclerView recyclerView, String tags) {
        // A new layout manager and a new adapter are built on every bind, so the nested list shows
        // only this row's tags.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        ReHomeTagAdapter tagAdapter = null;
        // Tags are split on dashes, so "A-B" gives two items; empty or null tags still give a
        // one-item list holding an empty string.
        if (TextUtils.isEmpty(tags)) {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(tags.split("-")));
        }
        recyclerView.setAdapter(tagAdapter);
    }

    private void setBuildingTags(RecyclerView recyclerView, String buildingType) {
        // Empty types clear the adapter and return, so a recycled row drops its previous
        // chips.
        if (TextUtils.isEmpty(buildingType)){
            recyclerView.setAdapter(null);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Each dash-separated part becomes one chip, e.g. "X-Y-Z" gives three.
        NearByTagAdapter tagAdapter = new NearByTagAdapter(Arrays.asList(buildingType.split("-")));
        recyclerView.setAdapter(tagAdapter);
    }


    public interface OnItemDelClickListener{
        public abstract void onDelStoreClick(int position,int id);
    }
    OnItemDelClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemDelClickListener listener){
        this.onItemClickListener=listener;
    }
}
