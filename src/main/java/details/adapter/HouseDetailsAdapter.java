/*
 * Binds each building summary to a list row: name, address, status, price, total price, logo, an
 * attachment icon, an activity tag, up to four feature tags and a building type title. Several
 * views are written twice in convert, first with a raw field and then by a later branch, so the
 * later step decides what is shown. Dash-separated strings in the tags and building type fields
 * are split and spread over fixed view slots. The private helpers at the end set up nested tag
 * lists, a sale status badge, and video or all-look icons for a row.
 */
package details.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.model_housing_details.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.details.PriceAndBuildChild;
import lmy.com.utilslib.utils.GlideRoundTransform;

public class HouseDetailsAdapter extends BaseQuickAdapter<PriceAndBuildChild, BaseViewHolder> {


    public HouseDetailsAdapter(@Nullable List<PriceAndBuildChild> data) {
        super(R.layout.de_item_house, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PriceAndBuildChild item) {


        // Appending "" turns a null name or address into the text "null" instead of failing.
        helper.setText(R.id.tvName, item.getName() + "");
        helper.setText(R.id.tvAddress, item.getAddress() + "");
        helper.setText(R.id.tvContent, item.getActivityTypePic());
        // This value is replaced or hidden by the content check below.
        helper.setText(R.id.tvBiaoQian, item.getActivityTypeName() + "");

        // Serializes the whole item to JSON and logs it at error level on every bind.
        Log.e("数据", new Gson().toJson(item));

        // Attach types other than "1" and "2" clear the icon.
        if ("1".equals(item.getAttachType())) {
            helper.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
        } else if ("2".equals(item.getAttachType())) {
            helper.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
        } else {
            ((ImageView) helper.getView(R.id.ivShiPin)).setImageDrawable(null);
        }
        // A null or empty content hides the tag view. Otherwise the content overwrites the
        // activity type name set above and the view is shown again.
        if (item.getContent() == null || item.getContent().equals("")) {
            helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvBiaoQian, item.getContent() + "");
            helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvZhuangTai, item.getSaleType());
        // Shows the whole building type string; the split further down may replace or hide it.
        helper.setText(R.id.tvTitle1, item.getBuildingType() + "");
        helper.setText(R.id.tvPrice, item.getPrice() + "");
        // A null total price clears the view instead of showing "null".
        if (item.getTotalPrice() != null) {
            helper.setText(R.id.tvAllprice, item.getTotalPrice() + "");
        } else {
            helper.setText(R.id.tvAllprice, "");
        }
        // Tags are split on "-". One to four parts fill tvDes1 to tvDes4 in order and hide the
        // remaining slots, so "A-B" shows A and B and hides the third and fourth. Java's split
        // drops trailing empty parts, so "A-" counts as one part. Five or more parts hide all four
        // slots.
        if (item.getTags()!=null&&item.getTags().length()>0){
            String name = item.getTags();
            String[] name2 = name.split("-");
            if (name2 != null) {
                if (name2.length == 1) {
                    helper.setText(R.id.tvDes1, name2[0] + "");
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (name2.length == 2) {
                    helper.setText(R.id.tvDes1, name2[0] + "");
                    helper.setText(R.id.tvDes2, name2[1] + "");
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (name2.length == 3) {
                    helper.setText(R.id.tvDes1, name2[0] + "");
                    helper.setText(R.id.tvDes2, name2[1] + "");
                    helper.setText(R.id.tvDes3, name2[2] + "");
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (name2.length == 4) {
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvDes1, name2[0] + "");
                    helper.setText(R.id.tvDes2, name2[1] + "");
                    helper.setText(R.id.tvDes3, name2[2] + "");
                    helper.setText(R.id.tvDes4, name2[3] + "");
                } else {
                    helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);

                }
            }
        }else {
            helper.getView(R.id.tvDes1).setVisibility(View.GONE);
            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
        }

        // The logo is center-cropped first and then passed to GlideRoundTransform.
        Glide.with(mContext).load(item.getLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.ivLogo));



        // One part shows in tvTitle1. Two parts hide tvTitle1 and show only the second part in
        // tvTitle2, so "A-B" shows B. Three or more parts, or an empty or null value, hide both.
        if (item.getBuildingType()!=null&&item.getBuildingType().length()>0){

           String name = item.getBuildingType();
           String[] name2 = name.split("-");
            if (name2 != null) {
                if (name2.length == 1) {
                    helper.setText(R.id.tvTitle1, name2[0] + "");
                    helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                } else if (name2.length == 2) {
                    helper.setText(R.id.tvTitle2, name2[1] + "");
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

    /**
     * 设置标签
     *
     * @param recycle
     * @param tagList tag集合
     */
    private void setReHomeTags(RecyclerView recycle, String tagList) {

        // An empty tag string still gets an adapter holding one empty string. Otherwise the tags
        // split on "-" become the items of a horizontal list.
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Turning off nested scrolling stops this inner list from sending nested scroll events to
        // its parent.
        recycle
                .setNestedScrollingEnabled(false);
        recycle
                .setAdapter(TextUtils.isEmpty(tagList) ? new ReHomeTagAdapter(Arrays.asList(new String[]{""})) : new ReHomeTagAdapter(Arrays.asList(tagList.split("-"))));
    }


    //设置楼盘标签
    private void setBuildingTags(RecyclerView recycle, String tagList) {
        // An empty string returns before the layout manager or adapter is set, so the view keeps
        // whatever it had.
        if (TextUtils.isEmpty(tagList)) {
            return;
        }
        recycle
                .setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        recycle
                .setNestedScrollingEnabled(false);
        recycle
                .setAdapter(new NearbyTagDetailAdapter(Arrays.asList(tagList.split("-"))));

    }

    //楼盘状态
    private void saleType(BaseViewHolder helper, PriceAndBuildChild item) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        // Values other than the three statuses leave the badge as it is.
        if (item.getSaleType() == null) {
            return;
        }
        switch (item.getSaleType()) {
            case "售罄":
                // setText returns the holder, so the background call chains onto the same badge
                // view. Each status pairs its text with its own background drawable.
                helper.setText(R.id.home_text_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_gray_so_co);
                break;
            case "在售":
                helper.setText(R.id.home_text_pay, "在售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_reg_so_co);
                break;
            case "待售":
                helper.setText(R.id.home_text_pay, "待售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_blue_so_co);
                break;
        }

    }

    private void showType(BaseViewHolder helper, PriceAndBuildChild item) {
        // Attach type 2 shows only the video icon and 3 shows only the all-look icon; 1 and any
        // other value hide both.
        switch ((int) item.getAttachType()) {

            case 1:
                helper.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, false);
                break;
            case 2:
                helper.setGone(R.id.home_ic_video, true)
                        .setGone(R.id.home_ic_all_look, false);
                break;
            case 3:
                helper.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, true);
                break;
            default:
                helper.setGone(R.id.home_ic_video, false)
                        .setGone(R.id.home_ic_all_look, false);
                break;
        }
    }
}
