/*
 * Binds FindDataBean listings into item_house_recycleview_new rows. Each row has a logo, name,
 * address, content, an optional activity label, unit and total price, an optional news line, up to
 * four feature tags and up to three building type labels. Tags and building types each arrive as
 * one string joined by '-', which is split, and every slot's text and visibility is set on each
 * bind because BaseQuickAdapter recycles row views. The private helpers below map the sale type
 * and attach type onto row views and fill a nested horizontal RecyclerView with tags.
 */
package lmy.com.utilslib.adapter.housing;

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

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.NearByTagAdapter;
import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.Utils;

public class FindHousingAdapter extends BaseQuickAdapter<FindDataBean, BaseViewHolder> {

    public FindHousingAdapter(@Nullable List<FindDataBean> data) {
        super(R.layout.item_house_recycleview_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindDataBean item) {
        // The check view is hidden for every item in this list.
        helper.getView(R.id.ivCheck).setVisibility(View.GONE);
        // Requests a fixed 140 by 85 size converted with Utils.dip2px; the load near the end of
        // convert targets the same ImageView, and Glide clears a view's earlier request when a new
        // one is started on it.
        Glide.with(mContext).load(item.getLogo())
                .override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) helper.getView(R.id.ivLogo));

        helper.setText(R.id.tvName, item.getName() + "");
        helper.setText(R.id.tvAddress, item.getAddress() + "");
        helper.setText(R.id.tvContent, item.getContent());


        helper.setText(R.id.tvBiaoQian, item.getActivityTypeName() + "");
        // A null or empty activity type name hides the label; otherwise the label is shown with
        // that text.
        if (item.getActivityTypeName() != null && !item.getActivityTypeName().equals("")) {
            helper.setText(R.id.tvBiaoQian, item.getActivityTypeName() + "");
            helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvBiaoQian, item.getActivityTypeName() + "");

        helper.setText(R.id.tvPrice, item.getPrice() + "");
        // A missing total price clears the field so a recycled row does not keep another listing's
        // total.
        if (item.getTotalPrice() != null) {
            helper.setText(R.id.tvAllprice, item.getTotalPrice() + "");
        } else {
            helper.setText(R.id.tvAllprice, "");
        }
        // A null news title hides the whole llNew container; any other value shows it with that
        // title.
        if (item.getNewsTitle() == null) {
            helper.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvNew, item.getNewsTitle() + "");
        }
        // Tags form one '-' joined string; for example "a-b" splits into two parts, which fill
        // tvDes1 and tvDes2 and hide tvDes3 and tvDes4.
        if (item.getTags() != null && item.getTags().length() > 0) {
            // String.split drops trailing empty parts, so "a-b-" still gives two parts, while a
            // string of dashes alone such as "--" gives zero parts and reaches the last else
            // branch.
            String[] tags = item.getTags().split("-");
            if (tags != null) {
                // Each branch sets all four slots, not only the filled ones, so slots that a
                // longer tag list used on a recycled row are hidden again.
                if (tags.length == 1) {
                    helper.setText(R.id.tvDes1, tags[0] + "");
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (tags.length == 2) {
                    helper.setText(R.id.tvDes1, tags[0] + "");
                    helper.setText(R.id.tvDes2, tags[1] + "");
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (tags.length == 3) {
                    helper.setText(R.id.tvDes1, tags[0] + "");
                    helper.setText(R.id.tvDes2, tags[1] + "");
                    helper.setText(R.id.tvDes3, tags[2] + "");
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (tags.length > 3) {
                    // With more than four parts only the first four are shown; "a-b-c-d-e" leaves
                    // out e.
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvDes1, tags[0] + "");
                    helper.setText(R.id.tvDes2, tags[1] + "");
                    helper.setText(R.id.tvDes3, tags[2] + "");
                    helper.setText(R.id.tvDes4, tags[3] + "");
                } else {
                    // Reached only when the split yields no parts.
                    helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        } else {
            // A null or empty tags string hides all four slots.
            helper.getView(R.id.tvDes1).setVisibility(View.GONE);
            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
        }

        // CenterCrop is applied first and GlideRoundTransform second, in the order they are
        // passed.
        Glide.with(mContext).load(item.getLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.ivLogo));

        // Building types follow the same '-' scheme with three slots: "x-y" fills tvTitle1 and
        // tvTitle2 and hides tvTitle3, and more than three parts show only the first three.
        if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
            String[] t = item.getBuildingType().split("-");
            if (t != null) {
                if (t.length == 1) {
                    helper.setText(R.id.tvTitle1, t[0] + "");
                    helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    helper.getView(R.id.tvTitle3).setVisibility(View.GONE);

                } else if (t.length == 2) {
                    helper.setText(R.id.tvTitle1, t[0] + "");
                    helper.setText(R.id.tvTitle2, t[1] + "");
                    helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvTitle3).setVisibility(View.GONE);

                } else if (t.length > 2) {

                    helper.setText(R.id.tvTitle1, t[0] + "");
                    helper.setText(R.id.tvTitle2, t[1] + "");
                    helper.setText(R.id.tvTitle3, t[2] + "");
                    helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);

                } else {
                    // Reached only when the split gives no parts, as with a value of "-".
                    helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                }
            }
        } else {
            // A null or empty building type hides all three labels.
            helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
            helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
            helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
        }

    }

    /**
     * Sets the text and background of home_text_pay from the sale type; each of the three values
     * "在售", "待售" and "售罄" has its own background drawable.
     */
    private void saleType(BaseViewHolder helper, FindDataBean item) {

        // For a null sale type, or any value outside the switch, the view keeps the text and
        // background it already had.
        if (item.getSaleType() == null) {
            return;
        }

        // A switch on a String matches with equals, so the value must be exactly one of the case
        // strings.
        switch (item.getSaleType()) {
            case "在售":
                helper.setText(R.id.home_text_pay, "在售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_reg_so_co);
                break;
            case "待售":
                helper.setText(R.id.home_text_pay, "待售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_blue_so_co);
                break;
            case "售罄":
                helper.setText(R.id.home_text_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_gray_so_co);
                break;
        }
    }

    /**
     * Sets the visibility of home_ic_video and home_ic_all_look from the attach type: 2 shows only
     * home_ic_video, 3 shows only home_ic_all_look, and 1 or any other value hides both.
     */
    private void showType(BaseViewHolder helper, FindDataBean item) {
        switch (item.getAttachType()) {
            case 1:
                helper.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, false);
                break;
            case 2:
                helper.setGone(R.id.home_ic_video, true).setGone(R.id.home_ic_all_look, false);
                break;
            case 3:
                helper.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, true);
                break;
            default:
                helper.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, false);
                break;
        }
    }

    /**
     * Gives the nested RecyclerView a horizontal LinearLayoutManager and a new ReHomeTagAdapter on
     * each call, replacing any adapter set by an earlier bind.
     */
    private void setReHomeTags(RecyclerView recyclerView, String tags) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is turned off so the inner horizontal list does not join the parent's
        // nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // A null or empty tags string becomes a one-item list holding "", which ReHomeTagAdapter
        // binds as a hidden tag; otherwise "a-b" gives two tag items.
        recyclerView.setAdapter(
                TextUtils.isEmpty(tags) ? new ReHomeTagAdapter(Arrays.asList(""))
                        : new ReHomeTagAdapter(Arrays.asList(tags.split("-"))));
    }

    private void setBuildingTags(RecyclerView recyclerView, String tags) {
        // Unlike setReHomeTags, an empty string returns before touching the RecyclerView, so it
        // keeps any adapter and layout manager it already had.
        if (TextUtils.isEmpty(tags)) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Each '-' separated part becomes one NearByTagAdapter item.
        recyclerView.setAdapter(new NearByTagAdapter(Arrays.asList(tags.split("-"))));
    }
}
