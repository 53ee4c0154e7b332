/*
 * Binds FindDataBean listings to building cards. Each card shows a cover, an activity picture,
 * name, area, room type, prices, address, distance, an optional news strip, a sale-state badge,
 * media icons, a building-type tag strip and a general tag strip. convert sets the plain fields,
 * then calls saleType, showType, setBuildingTags and setReHomeTags, and each of these fully
 * rewrites its own views. Taps on the news strip are registered as child clicks through
 * BaseQuickAdapter, not through a listener of this class.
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

public class IntentHouseListAdapter extends BaseQuickAdapter<FindDataBean, BaseViewHolder> {
    public IntentHouseListAdapter(@Nullable List<FindDataBean> data) {
        super(R.layout.item_building_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindDataBean item) {

        // The cover is decoded at 140×85 dp converted to pixels.
        Glide.with(mContext).load(item.getLogo())
                .override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) helper.getView(R.id.home_image));

        // A row with no activity picture has its image cleared.
        if (!TextUtils.isEmpty(item.getActivityTypePic())) {
            Glide.with(mContext).load(item.getActivityTypePic())
                    .into((ImageView) helper.getView(R.id.home_text_type_pic));
        } else {
            // The cast to String picks Glide's load(String) overload. Loading null replaces any
            // earlier request on that ImageView.
            Glide.with(mContext).load((String) null)
                    .into((ImageView) helper.getView(R.id.home_text_type_pic));
        }

        helper.setText(R.id.today_ce_name, item.getName())
                .setText(R.id.today_ce_size, item.getRoomArea())
                .setText(R.id.today_ce_spe, item.getRoomType())
                .setText(R.id.today_home_price, item.getPrice() + "元/㎡")
                .setText(R.id.today_home_address, item.getAreaAddress())
                .setText(R.id.today_home_mater, item.getDistance() == null ? "" : item.getDistance())
                .setText(R.id.today_home_st_price, item.getTotalPrice());

        // The news strip is hidden when the title is empty. Otherwise it is shown with the title,
        // and the home_square_new view is registered with addOnClickListener, so its taps reach
        // the adapter's item-child click listener.
        if (TextUtils.isEmpty(item.getNewsTitle()))
            helper.setGone(R.id.home_text_view_ly, false);
        else
            helper.setGone(R.id.home_text_view_ly, true)
                    .setText(R.id.today_new_square, item.getNewsTitle())
                    .addOnClickListener(R.id.home_square_new);

        saleType(helper, item);


        showType(helper, item);


        //标签样式处理
        setBuildingTags(helper.getView(R.id.today_shop_name), item.getBuildingType());

        //标签样式处理
        setReHomeTags((RecyclerView) helper.getView(R.id.home_tag_recycle), item.getTags());

    }

    private void saleType(BaseViewHolder helper, FindDataBean item) {
        // A null sale state hides the label; an unknown one leaves it as it was on a recycled row.
        helper.setGone(R.id.home_text_pay, item.getSaleType() != null);
        if (item.getSaleType() == null) return;
        switch (item.getSaleType()) {
            case "售罄":
                helper.setText(R.id.home_text_pay, "售罄").setBackgroundRes(R.id.home_text_pay, R.drawable.bg_gray_so_co);
                break;
            case "在售":
                helper.setText(R.id.home_text_pay, "在售").setBackgroundRes(R.id.home_text_pay, R.drawable.bg_reg_so_co);
                break;
            case "待售":
                helper.setText(R.id.home_text_pay, "待售").setBackgroundRes(R.id.home_text_pay, R.drawable.bg_blue_so_co);
                break;
        }
    }

    private void showType(BaseViewHolder s, FindDataBean item) {
        // The attach type is switched on directly. A value of 2 shows only the video icon, 3 shows
        // only the other icon, and anything else hides both.
        switch (item.getAttachType()) {
            case 1:
                s.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, false);
                break;
            case 2:
                s.setGone(R.id.home_ic_video, true).setGone(R.id.home_ic_all_look, false);
                break;
            case 3:
                s.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, true);
                break;
            default:
                s.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, false);
                break;
        }
    }

    private void setReHomeTags(RecyclerView receyHomeTag, String tags) {

        // The layout manager and adapter are rebuilt on every bind. Nested scrolling is off so the
        // horizontal strip does not take part in the parent's scrolling.
        receyHomeTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        receyHomeTag.setNestedScrollingEnabled(false);

        ReHomeTagAdapter homeTagAdapter;

        if (TextUtils.isEmpty(tags)) {
            // Empty tags produce a single empty-string entry.
            homeTagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            // A dash-separated string such as "a-b-c" becomes three tags. Trailing empty parts are
            // dropped by split.
            List<String> listTag = Arrays.asList(tags.split("-"));
            homeTagAdapter = new ReHomeTagAdapter(listTag);
        }

        receyHomeTag.setAdapter(homeTagAdapter);
    }

    /**
     * 楼盘类型标签
     */
    private void setBuildingTags(RecyclerView receyShopName, String shopName) {
        // An empty building type clears any adapter left from a recycled row and returns early.
        if (TextUtils.isEmpty(shopName)) {
            receyShopName.setAdapter(null);
            return;
        }

        // The layout manager is set only when there are tags to show.
        receyShopName.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        receyShopName.setNestedScrollingEnabled(false);

        // For example, "x-y" produces two tags, "x" and "y", which NearByTagAdapter shows.
        List<String> list = Arrays.asList(shopName.split("-"));
        NearByTagAdapter nearByTagAdapter = new NearByTagAdapter(list);

        receyShopName.setAdapter(nearByTagAdapter);

    }


}
