/*
 * Binds collected building listings into a card layout. Each card shows name, address, content,
 * activity label, sale state, unit and total price, a logo, up to four tag views and up to three
 * building-type views. Tags and building types are dash-separated strings that are split and
 * spread across fixed text views. Each view's visibility is set in every branch because rows are
 * recycled, and a view hidden for one item would otherwise stay hidden for the next.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.huselist.GlideRoundTransform;

public class BuildingCooperationAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public BuildingCooperationAdapter(@Nullable List<CollectBean> data) {
        super(R.layout.item_house_recycleview_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean bean) {
        holder.getView(R.id.ivCheck).setVisibility(View.GONE);
        // Prefixing with "" turns a null name or address into the literal text null instead of
        // throwing.
        holder.setText(R.id.tvName, "" + bean.getName());
        holder.setText(R.id.tvAddress, "" + bean.getAddress());
        holder.setText(R.id.tvContent, bean.getRoomArea() + "|" + bean.getRoomType());
        holder.setText(R.id.tvContent, "" + bean.getContent());
        holder.setText(R.id.tvBiaoQian, "" + bean.getActivityTypeName());


        holder.getView(R.id.ivCheck).setVisibility(View.GONE);
        // Attach type 1 sets the shipinsuolue image and type 2 the quanjingtu image. Any other
        // value clears the drawable, so a recycled row drops the previous item's image.
        if (bean.getAttachType() == 1 || bean.getAttachType() == 2) {
            if (bean.getAttachType() == 1) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            } else if (bean.getAttachType() == 2) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }
//        房产动态
        if (bean.getNewsTitle() == null) {
            holder.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.llNew).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvNew, "" + bean.getNewsTitle());
        }
        // The activity label is hidden when the name is null or empty, and shown with its text
        // otherwise.
        if (bean.getActivityTypeName() == null || bean.getActivityTypeName().equals("")) {
            holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tvBiaoQian, "" + bean.getActivityTypeName());
            holder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the sale-state view's space in the layout when there is
        // no sale type.
        if (bean.getSaleType() == null) {
            holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        } else {
            holder.setText(R.id.tvZhuangTai, "" + bean.getSaleType());
            holder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvBiaoQian, "" + bean.getActivityTypeName());
        holder.setText(R.id.tvPrice, "" + bean.getPrice());
        // A missing total price clears the text explicitly, so a recycled row does not keep the
        // previous item's value.
        if (bean.getTotalPrice() != null) {
            holder.setText(R.id.tvAllprice, "" + bean.getTotalPrice());
        } else {
            holder.setText(R.id.tvAllprice, "");
        }
        // Example: "A-B-C" splits into three parts, fills tvDes1 to tvDes3 and hides tvDes4.
        // Interior empty parts are kept and trailing ones are dropped, so "A--B" gives three parts
        // and "A-B-" gives two. More than four parts, or none at all (as for "-"), falls to the
        // last else and hides all four views.
        if (bean.getTags() != null && bean.getTags().length() > 0) {
            String[] taglist = bean.getTags().split("-");
            if (taglist != null) {
                if (taglist.length == 1) {
                    holder.setText(R.id.tvDes1, "" + taglist[0]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (taglist.length == 2) {
                    holder.setText(R.id.tvDes1, "" + taglist[0]);
                    holder.setText(R.id.tvDes2, "" + taglist[1]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (taglist.length == 3) {
                    holder.setText(R.id.tvDes1, "" + taglist[0]);
                    holder.setText(R.id.tvDes2, "" + taglist[1]);
                    holder.setText(R.id.tvDes3, "" + taglist[2]);

                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (taglist.length == 4) {

                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvDes1, "" + taglist[0]);
                    holder.setText(R.id.tvDes2, "" + taglist[1]);
                    holder.setText(R.id.tvDes3, "" + taglist[2]);
                    holder.setText(R.id.tvDes4, "" + taglist[3]);
                } else {
                    holder.getView(R.id.tvDes1).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        } else {
            holder.getView(R.id.tvDes1).setVisibility(View.GONE);
            holder.getView(R.id.tvDes2).setVisibility(View.GONE);
            holder.getView(R.id.tvDes3).setVisibility(View.GONE);
            holder.getView(R.id.tvDes4).setVisibility(View.GONE);
        }
        // mContext comes from BaseQuickAdapter. Glide applies CenterCrop and then
        // GlideRoundTransform in array order, so the logo is cropped to the view before its
        // corners are rounded.
        Glide.with(mContext).load(bean.getLogo()).
                transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)})
                .into((ImageView) holder.getView(R.id.ivLogo));

        // Building types use the same dash split but only three views. Any count above two fills
        // all three and ignores the rest, e.g. "X-Y-Z-W" shows X, Y and Z. The final else is
        // reached only when the split yields no parts, such as for "-".
        if (bean.getBuildingType() != null && bean.getBuildingType().length() > 0) {
            String[] taglist = bean.getBuildingType().split("-");
            if (taglist != null) {
                if (taglist.length == 1) {
                    holder.setText(R.id.tvTitle1, "" + taglist[0]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (taglist.length == 2) {
                    holder.setText(R.id.tvTitle1, "" + taglist[0]);
                    holder.setText(R.id.tvTitle2, "" + taglist[1]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (taglist.length > 2) {
                    holder.setText(R.id.tvTitle1, "" + taglist[0]);
                    holder.setText(R.id.tvTitle2, "" + taglist[1]);
                    holder.setText(R.id.tvTitle3, "" + taglist[2]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                }
            }
        } else {
            holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
        }

    }

    /**
     * Maps the attach type to the visibility of two indicator views. Type 2 shows only
     * home_ic_fra_collect_video, type 3 only home_ic_fra_collect_all_look, and type 1 or any other
     * value hides both. Each call logs the type at error level.
     */
    private void showType(BaseViewHolder holder, CollectBean bean) {
        Log.e("showType", (int) bean.getAttachType() + "==");
        switch ((int) bean.getAttachType()) {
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
            default:
                holder.setGone(R.id.home_ic_fra_collect_video, false)
                        .setGone(R.id.home_ic_fra_collect_all_look, false);
                break;

        }
    }
    /**
     * Sets the badge text and background for the three sale states 待售, 在售 and 售罄. The early return
     * is required because switching on a null String throws a NullPointerException. Any other
     * value leaves the badge as a previous bind left it.
     */
    private void saleType(BaseViewHolder holder, CollectBean bean) {
        if (bean.getSaleType()==null){
            return;
        }
        switch (bean.getSaleType()) {

            case "待售":
                holder.setText(R.id.home_text_fra_collect_pay, "待售")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_blue_so_co);
                break;
            case "在售":
                holder.setText(R.id.home_text_fra_collect_pay, "在售")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_reg_so_co);
                break;
            case "售罄":
                holder.setText(R.id.home_text_fra_collect_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_fra_collect_pay, R.drawable.bg_gray_so_co);
                break;
            default:
                break;

        }
    }

    /**
     * Gives the strip a horizontal, non-nested-scrolling layout and builds a fresh
     * ReHomeTagAdapter on every call. A null or empty tag yields a single empty entry; otherwise
     * there is one entry per dash-separated part, e.g. "A-B" gives two.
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

}
