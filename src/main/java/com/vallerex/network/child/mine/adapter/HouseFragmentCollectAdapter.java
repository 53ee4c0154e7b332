/*
 * Binds collected listings to cards. Each card shows a cover, name, area, room type, unit and
 * total price, address, distance, a sale-state badge, media icons, building-type text and a
 * horizontal tag strip. convert fills the plain fields, then hands off to saleType, showType and
 * setReHomeTags, and each of these writes its own part of the row. A tap on the store view goes to
 * the listener set through setOnItemClickListener, with the listing's id and name.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.utils.Utils;

public class HouseFragmentCollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public HouseFragmentCollectAdapter(@Nullable List<CollectBean> data) {
        super(R.layout.child_my_house_fragment_collect_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectBean item) {


        // The cover is decoded at 140×85 dp converted to pixels.
        Glide.with(mContext).load(item.getLogo())
                .override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) helper.getView(R.id.home_fra_collect_image));

        helper.setText(R.id.today_ce_fra_collect_name, item.getName())
                .setText(R.id.today_ce_fra_collect_size, item.getRoomArea())
                .setText(R.id.today_ce_fra_collect_spe, item.getRoomType())
                .setText(R.id.today_home_fra_collect_price, (int) item.getPrice() + "元/㎡")
                .setText(R.id.today_home_fra_collect_st_price, item.getTotalPrice())
                .setText(R.id.today_home_fra_collect_address, item.getAreaAddress())

                .setText(R.id.today_home_fra_collect_mater, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance());

        // The listener is rebound on every bind, so a recycled card reports its current item. The
        // id is narrowed to int.
        helper.getView(R.id.home_tag_fra_collect_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onlineStoreClick((int) item.getId(), item.getName());
            }
        });

        if (!TextUtils.isEmpty(item.getActivityTypePic())) {
            // In BaseViewHolder, setGone with true makes the view visible and false hides it. So
            // the badge shows only when an activity picture URL exists, and it is loaded at its
            // natural size.
            helper.setGone(R.id.home_text_type_pic, true);
            Glide.with(mContext).load(item.getActivityTypePic())
                    .into((ImageView) helper.getView(R.id.home_text_type_pic));
        } else {
            helper.setGone(R.id.home_text_type_pic, false);
        }


        // Dashes in the building type are shown as spaces. When it is empty the text is cleared.
        String bt = item.getBuildingType();
        if (!TextUtils.isEmpty(bt)) {
            bt = bt.replace("-", " ");
            helper.setText(R.id.today_shop_fra_collect_name, bt);
        } else {
            helper.setText(R.id.today_shop_fra_collect_name, "");
        }

        saleType(helper, item);

        showType(helper, item);

        //标签样式处理
        setReHomeTags((RecyclerView) helper.getView(R.id.home_tag_fra_collect_recycle), item.getTags());

    }

    /**
     * 展示标签类型
     */
    private void showType(BaseViewHolder s, CollectBean item) {
        // A type of 2 shows only the video icon, 3 shows only the other icon, and 1 or any other
        // value hides both. Every branch sets both icons, so a recycled card never keeps an icon
        // from an earlier item.
        switch ((int) item.getAttachType()) {
            case 1:
                s.setGone(R.id.home_ic_fra_collect_video, false).setGone(R.id.home_ic_fra_collect_all_look, false);
                break;
            case 2:
                s.setGone(R.id.home_ic_fra_collect_video, true).setGone(R.id.home_ic_fra_collect_all_look, false);
                break;
            case 3:
                s.setGone(R.id.home_ic_fra_collect_video, false).setGone(R.id.home_ic_fra_collect_all_look, true);
                break;
            default:
                s.setGone(R.id.home_ic_fra_collect_video, false).setGone(R.id.home_ic_fra_collect_all_look, false);
                break;
        }
    }

    private void saleType(BaseViewHolder helper, CollectBean item) {
        // A null sale type returns without touching the badge. A string that matches no case also
        // leaves the badge as it was.
        if (item.getSaleType() == null) return;
        // Each known state sets the badge text and its background drawable together.
        switch (item.getSaleType()) {
            case "售罄":
                helper.setText(R.id.home_text_fra_collect_pay, "售罄").setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_gray_so_co);
                break;
            case "在售":
                helper.setText(R.id.home_text_fra_collect_pay, "在售").setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_reg_so_co);
                break;
            case "待售":
                helper.setText(R.id.home_text_fra_collect_pay, "待售").setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_blue_so_co);
                break;
        }
    }

    private void setReHomeTags(RecyclerView receyHomeTag, String tags) {

        // A new horizontal layout manager and adapter are made on every bind. Nested scrolling is
        // turned off so the inner strip does not join the parent's nested scroll.
        receyHomeTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        receyHomeTag.setNestedScrollingEnabled(false);

        ReHomeTagAdapter homeTagAdapter;

        if (TextUtils.isEmpty(tags)) {
            // Empty tags give a one-item list holding an empty string, not an empty list.
            homeTagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            // Tags are dash-separated. For example, "a-b-c" gives three tags. String.split drops
            // trailing empty parts, so "a-b-" gives two.
            List<String> listTag = Arrays.asList(tags.split("-"));
            homeTagAdapter = new ReHomeTagAdapter(listTag);
        }
        receyHomeTag.setAdapter(homeTagAdapter);
    }

    public interface OnItemClickListener {
        void onlineStoreClick(int id, String name);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
