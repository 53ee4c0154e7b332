/*
 * Fills a subscription row from a CollectBean: name, address, content, activity label, sale
 * status, price and total price, an optional news line, a media icon chosen by attach type, up to
 * four tag labels, a one- or two-part building-type title, and a centre-cropped rounded logo. Each
 * optional element is shown or hidden on every bind, so recycled rows do not keep an earlier
 * item's state. Tags and building type are both split on "-", and the number of parts decides
 * which labels appear.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.utils.GlideRoundTransform;

public class SubscribeAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    OnItemDelClickListener onItemClickListener;

    public SubscribeAdapter(@Nullable List<CollectBean> data) {
        super(R.layout.child_item_dingyue_recyclevew, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectBean item) {
        // Prefixing with "" turns a null value into the text "null" before it reaches setText.
        helper.setText(R.id.tvName, "" + item.getName());
        helper.setText(R.id.tvAddress, "" + item.getAddress());
        helper.setText(R.id.tvContent, "" + item.getRoomArea() + "|" + item.getRoomType());
        helper.setText(R.id.tvContent, "" + item.getContent());
        helper.setText(R.id.tvBiaoQian, "" + item.getActivityTypeName());

        // The check mark is hidden on every row in this list.
        helper.getView(R.id.ivCheck).setVisibility(View.GONE);
        // Only a null news title hides the news line; an empty string still shows the line with
        // empty text.
        if (item.getNewsTitle() == null) {
            helper.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvNew, "" + item.getNewsTitle());
        }
        // attachType 1 shows the video icon and 2 the panorama icon; other values clear the
        // image.
        if (item.getAttachType() == 1 || item.getAttachType() == 2) {
            if (item.getAttachType() == 1)
                helper.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            else if (item.getAttachType() == 2)
                helper.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
        } else {
            ((ImageView) helper.getView(R.id.ivShiPin)).setImageDrawable(null);
        }
        // The dynamic-news icon is set on every bind, whatever the item holds.
        helper.setImageResource(R.id.ivDongTai, R.mipmap.xin);
        // The activity label is visible only when its name is non-null and non-empty.
        if (item.getActivityTypeName() != null && !item.getActivityTypeName().equals("")) {
            helper.setText(R.id.tvBiaoQian, "" + item.getActivityTypeName());
            helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }
        // A missing sale type uses INVISIBLE rather than GONE, so the status label still takes up
        // its space in the layout.
        if (item.getSaleType() != null) {
            helper.setText(R.id.tvZhuangTai, "" + item.getSaleType());
            helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tvBiaoQian, "" + item.getActivityTypeName());
        // This text is replaced below whenever the building type splits into one or two parts.
        helper.setText(R.id.tvTitle1, "" + item.getBuildingType());

        // The price is shown as its plain string form, with no unit or formatting.
        helper.setText(R.id.tvPrice, "" + item.getPrice());
        // A null total price clears the field, so a recycled row does not show the previous item's
        // total.
        if (item.getTotalPrice() != null) {
            helper.setText(R.id.tvAllprice, "" + item.getTotalPrice());
        } else {
            helper.setText(R.id.tvAllprice, "");
        }

        // Tags are split on "-". For example, "a-b-c" fills and shows tvDes1 to tvDes3 and hides
        // tvDes4, while five or more parts hide all four labels. String.split drops trailing empty
        // strings, so "a-b-" counts as two parts.
        if (item.getTags() != null && item.getTags().length() > 0) {
            String[] ss = item.getTags().split("-");
            if (ss != null) {
                if (ss.length == 1) {
                    helper.setText(R.id.tvDes1, "" + ss[0]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (ss.length == 2) {
                    helper.setText(R.id.tvDes1, "" + ss[0]);
                    helper.setText(R.id.tvDes2, "" + ss[1]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (ss.length == 3) {
                    helper.setText(R.id.tvDes1, "" + ss[0]);
                    helper.setText(R.id.tvDes2, "" + ss[1]);
                    helper.setText(R.id.tvDes3, "" + ss[2]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (ss.length == 4) {
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tvDes1, "" + ss[0]);
                    helper.setText(R.id.tvDes2, "" + ss[1]);
                    helper.setText(R.id.tvDes3, "" + ss[2]);
                    helper.setText(R.id.tvDes4, "" + ss[3]);
                } else {
                    helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.tvDes1).setVisibility(View.GONE);
            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
        }
        // CenterCrop runs before the rounded transform, so the logo is first cropped to fill the
        // view and then has its corners rounded.
        Glide.with(mContext)
                .load(item.getLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.ivLogo));


        // With one part, tvTitle1 shows it. With two, only the second part goes to tvTitle2 and
        // tvTitle1 is hidden, so "A-B" shows just "B". Three or more parts hide both titles.
        if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
            String[] ss = item.getBuildingType().split("-");
            if (ss != null) {
                if (ss.length == 1) {
                    helper.setText(R.id.tvTitle1, "" + ss[0]);
                    helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                } else if (ss.length == 2) {
                    helper.setText(R.id.tvTitle2, "" + ss[1]);
                    helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
            helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
        }
    }

    private void showType(final BaseViewHolder helper, CollectBean item) {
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

    private void saleType(final BaseViewHolder helper, CollectBean item) {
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

    private void setReHomeTags(RecyclerView view, String strings) {
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        view.setNestedScrollingEnabled(false);
        view.setAdapter(TextUtils.isEmpty(strings) ? new ReHomeTagAdapter(Arrays.asList(""))
                : new ReHomeTagAdapter(java.util.Arrays.asList(strings.split("-"))));
    }

    public void setOnItemClickListener(OnItemDelClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemDelClickListener {
        void onDelStoreClick(int id, int position);
    }
}
