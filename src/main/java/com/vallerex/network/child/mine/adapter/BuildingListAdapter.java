/*
 * Binds collected buildings into selectable rows. Each row shows a logo resized through Glide to
 * 140 by 85 dp, name, area, room type, price per square meter, total price, address, distance,
 * building types, a sale badge, an attach-type indicator and a horizontal tag strip. Tapping a
 * row's home_fra_collect_filtrate view reports the item's id, name and current position to the
 * registered OnItemClickListener. The host then marks the chosen row through selectPosition, which
 * stores the index and rebinds all rows so the selected and normal backgrounds swap.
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

public class BuildingListAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row starts selected. setSelectPosition changes the
     * value without redrawing, while selectPosition also calls notifyDataSetChanged.
     */
    private int selectPosition = -1;
    OnItemClickListener mOnItemClickListener;

    public BuildingListAdapter(@Nullable List<CollectBean> data) {
        super(R.layout.child_building_list_item_layout, data);
    }


    /**
     * 点击状态
     */
    public void selectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CollectBean item) {

        Glide.with(mContext).load(item.getLogo())
                .override( Utils.dip2px(140f), Utils.dip2px(85f)).into((ImageView) helper.getView(R.id.home_fra_collect_image));
        // The price is cast to int, so any fractional part is cut off before 元/㎡ is appended. A
        // null or empty distance shows as empty text.
        helper.setText(R.id.today_ce_fra_collect_name, item.getName())
                .setText(R.id.today_ce_fra_collect_size, item.getRoomArea())
                .setText(R.id.today_ce_fra_collect_spe, item.getRoomType())
                .setText(R.id.today_home_fra_collect_price, ((int)item.getPrice()) + "元/㎡")
                .setText(R.id.today_home_fra_collect_st_price, item.getTotalPrice())
                .setText(R.id.today_home_fra_collect_address, item.getAreaAddress())
                .setText(R.id.today_home_fra_collect_mater, TextUtils.isEmpty(item.getDistance())?"":item.getDistance());

        // The listener field and getAdapterPosition are both read at tap time. A listener must
        // therefore be registered before the user taps, and the reported position is the row's
        // current one rather than its position when bound.
        helper.getView(R.id.home_fra_collect_filtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            mOnItemClickListener.onlineStoreClick((int) item.getId(),item.getName(),helper.getAdapterPosition());
            }
        });
        // Both branches set a background, so a recycled row loses a stale selection mark.
        if(selectPosition==helper.getAdapterPosition()){
            helper.setBackgroundRes(R.id.home_fra_collect_filtrate, R.drawable.selecte_p);
        }else{
            helper.setBackgroundRes(R.id.home_fra_collect_filtrate, R.drawable.selecte_n);
        }
        String buildingType = item.getBuildingType();

        if (!TextUtils.isEmpty(buildingType)){
            // Dashes become spaces, e.g. "A-B" shows as "A B". A null or empty type clears the
            // text.
            helper.setText(R.id.today_shop_fra_collect_name, buildingType.replace("-"," "));
        } else {
            helper.setText(R.id.today_shop_fra_collect_name, "");
        }

        saleType(helper, item);


        showType(helper, item);


//组装列表标签
        setReHomeTags((RecyclerView) helper.getView(R.id.home_tag_fra_collect_recycle), item.getTags());


    }

    /**
     * Types 1, 2 and 3 each set both indicator views. Any other value changes neither, leaving
     * whatever visibility the recycled row had before.
     */
    private void showType(BaseViewHolder holder, CollectBean bean) {
        switch ((int)bean.getAttachType()) {
            case 1:
                holder.setGone(R.id.home_ic_fra_collect_video, false)
                        .setGone(R.id.home_ic_fra_collect_all_look, false);
                break;
            case 2:
                holder.setGone(R.id.home_ic_fra_collect_video, true)
                        .setGone(R.id.home_ic_fra_collect_all_look, false);
                break;
            case 3:
                holder.setGone(R.id.home_ic_fra_collect_video, false)
                        .setGone(R.id.home_ic_fra_collect_all_look, true);
                break;
        }
    }

    /**
     * The null return is needed because switching on a null String throws. An unknown sale state
     * leaves the badge text and background as they were.
     */
    private void saleType(BaseViewHolder helper, CollectBean bean) {
        if (bean.getSaleType() == null){
            return;
        }
        switch (bean.getSaleType()) {

            case "待售":
                helper.setText(R.id.home_text_fra_collect_pay, "待售")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_blue_so_co);
                break;
            case "在售":
                helper.setText(R.id.home_text_fra_collect_pay, "在售")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_reg_so_co);
                break;
            case  "售罄":
                helper.setText(R.id.home_text_fra_collect_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_gray_so_co);
                break;
        }
    }

    /**
     * Replaces the tag strip's layout manager and adapter on every bind. A null or empty tag
     * string gives one empty entry; otherwise there is one entry per dash-separated part.
     */
    private void setReHomeTags(RecyclerView recycle, String tag) {
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recycle.setNestedScrollingEnabled(false);
        ReHomeTagAdapter mHomeTagAdapter;
        if (TextUtils.isEmpty(tag)) {
            mHomeTagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            mHomeTagAdapter = new ReHomeTagAdapter(Arrays.asList(tag.split("-")));
        }
        recycle.setAdapter(mHomeTagAdapter);
    }





    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){

        this.mOnItemClickListener = mOnItemClickListener;

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Callback for taps on a row's filter view. It receives the item id cast to int, the name, and
     * the adapter position at tap time.
     */
    public interface OnItemClickListener{
        void onlineStoreClick(int id,String name,int position);

    }
}
