/*
 * Binds online-store listing items into swipeable rows and handles two taps. Tapping the delete
 * button reports the shop id and current position to a registered listener. Tapping the row opens
 * the property details page through ARouter. convert fills the text, logo and activity image, then
 * hands the sale badge, the media icons and the tag strip to three private helpers. Whether an
 * item has a company id decides its swipe, its background and its push marker.
 */
package com.vallerex.network.child.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.home.OnlineStoreBean;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.SwipeMenuLayout;

public class StoreAdapter extends BaseQuickAdapter<OnlineStoreBean.listType, BaseViewHolder> {
    /**
     * Null until setOnItemClickListener is called; while it is null, delete taps do nothing.
     */
    OnItemDelClickListener onItemClickListener;

    public StoreAdapter(@Nullable List<OnlineStoreBean.listType> data) {
        super(R.layout.child_my_store_item_layout, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final OnlineStoreBean.listType item) {
        ((SwipeMenuLayout) helper.itemView).setSwipeEnable(TextUtils.isEmpty(item.getCompanyId()));
        // Rows with an empty company id can be swiped and get a white background. Rows with one
        // are locked and grey, and show the push marker, since setGone with true makes the view
        // visible.
        helper.getView(R.id.home_fra_collect_item_cl).setBackgroundColor(Color.parseColor(TextUtils.isEmpty(item.getCompanyId()) ? "#FFFFFF" : "#F3F3F3"));
        helper.setGone(R.id.home_fra_collect_push, !TextUtils.isEmpty(item.getCompanyId()));
        // The logo is requested at 140x85 dp converted to pixels, so Glide decodes it at that
        // size.
        Glide.with(mContext).load(item.getLogo()).override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) helper.getView(R.id.home_fra_collect_image));

        // The price is cast to int before formatting, so 8999.7 shows as "8999元/㎡". The
        // home_tag_fra_collect_store view is always hidden.
        helper.setText(R.id.today_ce_fra_collect_name, item.getName())
                .setText(R.id.today_ce_fra_collect_size, item.getRoomArea())
                .setText(R.id.today_ce_fra_collect_spe, item.getRoomType())
                .setText(R.id.today_home_fra_collect_price, (int) item.getPrice() + "元/㎡")
                .setText(R.id.today_home_fra_collect_st_price, item.getTotalPrice())
                .setText(R.id.today_home_fra_collect_address, item.getAreaAddress())
                .setText(R.id.today_home_fra_collect_mater, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setGone(R.id.home_tag_fra_collect_store, false);
        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens rather than at bind time, so
                    // it reflects moves since binding. The shop id is truncated to int.
                    onItemClickListener.onDelStoreClick((int) item.getShopId(), helper.getAdapterPosition());
                }

            }
        });

        helper.getView(R.id.home_fra_collect_item_cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The building group id is truncated to int, and the item name is passed as the
                // page title.
                ARouter.getInstance().build("/details/property").withInt("id", (int) item.getBuildingGroupId()).withString("housesTitle",item.getName()).navigation();

            }
        });

        // When the building type is empty the text on this recycled view is cleared.
        if (!TextUtils.isEmpty(item.getBuildingType())) {
            // Hyphens become spaces, so "A-B" shows as "A B".
            helper.setText(R.id.today_shop_fra_collect_name, item.getBuildingType().replace("-", " "));
        } else {
            helper.setText(R.id.today_shop_fra_collect_name, "");
        }
        if (!TextUtils.isEmpty(item.getActivityTypePic())) {
            // The activity image view is shown and loaded only when a picture URL exists.
            // Otherwise it is hidden, so a recycled row does not keep the old picture visible.
            helper.setGone(R.id.home_text_type_pic, true);
            Glide.with(mContext).load(item.getActivityTypePic()).into((ImageView) helper.getView(R.id.home_text_type_pic));
        } else {
            helper.setGone(R.id.home_text_type_pic, false);
        }
        saleType(helper, item);
        showType(helper, item);
        setReHomeTags((RecyclerView) helper.getView(R.id.home_tag_fra_collect_recycle), item.getTags());
    }

    /**
     * Maps attachType, truncated to int, to the two media icons. A value of 2 shows only the video
     * icon, 3 shows only the all-look icon, and 1 or any other value hides both.
     */
    private void showType(final BaseViewHolder helper, OnlineStoreBean.listType item) {
        switch ((int) item.getAttachType()) {
            case 1:
                helper.setGone(R.id.home_ic_fra_collect_video, false)
                        .setGone(R.id.home_ic_fra_collect_all_look, false);
                break;
            case 2:
                helper.setGone(R.id.home_ic_fra_collect_video, true)
                        .setGone(R.id.home_ic_fra_collect_all_look, false);
                break;
            case 3:
                helper.setGone(R.id.home_ic_fra_collect_video, false)
                        .setGone(R.id.home_ic_fra_collect_all_look, true);
                break;
            default:
                helper.setGone(R.id.home_ic_fra_collect_video, false)
                        .setGone(R.id.home_ic_fra_collect_all_look, false);
                break;

        }
    }

    private void saleType(final BaseViewHolder helper, OnlineStoreBean.listType item) {
        // A null sale type returns without touching the badge, and an unmatched value matches no
        // case. In both cases a recycled row keeps whatever badge it last showed.
        if (item.getSaleType() == null) return;

        switch (item.getSaleType()) {
            case "售罄":
                helper.setText(R.id.home_text_fra_collect_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_gray_so_co);
                break;
            case "在售":
                helper.setText(R.id.home_text_fra_collect_pay, "在售")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_reg_so_co);
                break;
            case "待售":
                helper.setText(R.id.home_text_fra_collect_pay, "待售")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_blue_so_co);
                break;
        }
    }

    /**
     * Builds a new horizontal layout manager and tag adapter on every bind. The string "a-b-c"
     * gives three tags, and an empty or null string gives a single empty-string tag.
     */
    private void setReHomeTags(RecyclerView view, String tagName) {
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        view.setNestedScrollingEnabled(false);
        view.setAdapter(TextUtils.isEmpty(tagName) ? new ReHomeTagAdapter(Arrays.asList(""))
                : new ReHomeTagAdapter(java.util.Arrays.asList(tagName.split("-"))));
    }

    public void setOnItemClickListener(OnItemDelClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the shop id and the row's adapter position when the delete button is tapped.
     */
    public interface OnItemDelClickListener {
        void onDelStoreClick(int shopId, int position);
    }
}
