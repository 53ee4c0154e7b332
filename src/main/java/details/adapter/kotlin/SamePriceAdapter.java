/*
 * Fills each row of item_building_pic from one SamePrice. The row gets two Glide-loaded pictures,
 * a set of text fields, an optional news line, a sale badge, media icons and two horizontal tag
 * lists. convert hands everything to setReHomeView1, which sets the fields and then calls
 * saleType, showType, setReHomeTags and setBuildingTags in that order. Each nested tag list gets a
 * new adapter on every bind, built by splitting a dash-separated string. Taps on home_square_new
 * reach the adapter's child-click listener, and they do so only on rows that have a news title.
 */
package details.adapter.kotlin;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import details.adapter.NearbyTagDetailAdapter;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.kotlin.details.SamePrice;
import lmy.com.utilslib.utils.Utils;

public class SamePriceAdapter extends BaseQuickAdapter<SamePrice, BaseViewHolder> {

    public SamePriceAdapter(@Nullable List<SamePrice> data) {
        super(R.layout.item_building_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SamePrice item) {
        setReHomeView1(helper, item);
    }


    private void setReHomeView1(BaseViewHolder helper, SamePrice item) {
        // The logo is requested at the pixel sizes returned by Utils.dip2px(140) and
        // Utils.dip2px(85), so Glide decodes it at that size rather than at its full size.
        Glide.with(mContext).load(item.getLogo()).override(Utils.dip2px(140), Utils.dip2px(85)).into((ImageView) helper.getView(R.id.home_image));
        // With no activity picture the image view is cleared, so a recycled view does not show the
        // previous item's picture.
        if (!TextUtils.isEmpty(item.getActivityTypePic())) {
            Glide.with(mContext).load(item.getActivityTypePic()).into((ImageView) helper.getView(R.id.home_text_type_pic));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.home_text_type_pic));
        }
        // The price is followed by the per-square-metre unit. A null distance is shown as an empty
        // string instead of being passed on to the text view.
        helper.setText(R.id.today_ce_name, item.getName())
                .setText(R.id.today_ce_size, item.getRoomArea())
                .setText(R.id.today_ce_spe, item.getRoomType())
                .setText(R.id.today_home_price, item.getPrice() + "元/㎡")
                .setText(R.id.today_home_address, item.getAreaAddress())
                .setText(R.id.today_home_mater, item.getDistance() == null ? "" : item.getDistance())
                .setText(R.id.today_home_st_price, item.getTotalPrice());
        // In this adapter library, setGone(id, false) sets the view to GONE and true makes it
        // VISIBLE. The click listener is only registered when there is a title to show.
        if (TextUtils.isEmpty(item.getNewsTitle())) {
            helper.setGone(R.id.home_text_view_ly, false);
        } else {
            helper.setGone(R.id.home_text_view_ly, true)
                    .setText(R.id.today_new_square, item.getNewsTitle())
                    .addOnClickListener(R.id.home_square_new);
        }
        saleType(helper, item);
        showType(helper, item);
        // Both tag lists are rebuilt on every bind, because the nested RecyclerViews are reused
        // together with the row.
        setReHomeTags((RecyclerView) helper.getView(R.id.home_tag_recycle), item.getTags());
        setBuildingTags((RecyclerView) helper.getView(R.id.today_shop_name), item.getBuildingType());
    }

    /**
     * Splits the tag string on "-", so "a-b-c" gives three entries. An empty or null string still
     * installs an adapter with one empty entry, and that adapter replaces any tags left over from
     * a recycled row.
     */
    private void setReHomeTags(RecyclerView tags, String item) {
        tags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tags.setNestedScrollingEnabled(false);
        if (TextUtils.isEmpty(item)) {
            tags.setAdapter(new ReHomeTagAdapter(Arrays.asList("")));
        } else {
            tags.setAdapter(new ReHomeTagAdapter(Arrays.asList(item.split("-"))));
        }
    }


    private void setBuildingTags(RecyclerView tags, String item) {
        // Unlike the tag list, this returns early, after removing the adapter so a recycled view
        // does not keep the previous item's building tags when this one has none.
        if (TextUtils.isEmpty(item)) {
            tags.setAdapter(null);
            return;
        }
        tags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tags.setNestedScrollingEnabled(false);
        // Each dash-separated piece becomes one entry, so "x-y" gives two building tags.
        tags.setAdapter(new NearbyTagDetailAdapter(Arrays.asList(item.split("-"))));
    }

    /**
     * A null sale type returns before the badge is touched, and a value other than the three
     * listed matches no case. In both cases the badge keeps whatever text and background the view
     * already had.
     */
    private void saleType(BaseViewHolder h, SamePrice item) {
        if (item.getSaleType() == null) return;
        switch (item.getSaleType()) {
            case "在售":
                h.setText(R.id.home_text_pay, "在售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_reg_so_co);
                break;
            case "售罄":
                h.setText(R.id.home_text_pay, "售罄")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_gray_so_co);
                break;
            case "待售":
                h.setText(R.id.home_text_pay, "待售")
                        .setBackgroundRes(R.id.home_text_pay, R.drawable.bg_blue_so_co);

                break;
        }
    }

    private void showType(BaseViewHolder h, SamePrice item) {
        // attachType is cast to int so it can be switched on. A value of 2 shows only the video
        // icon, 3 shows only the all-look icon, and 1 or any other value hides both.
        switch ((int) item.getAttachType()) {
            case 1:
                h.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, false);
                break;
            case 2:
                h.setGone(R.id.home_ic_video, true).setGone(R.id.home_ic_all_look, false);
                break;
            //VR看房
            case 3:
                h.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, true);
                break;
            default:
                h.setGone(R.id.home_ic_video, false).setGone(R.id.home_ic_all_look, false);
                break;
        }
    }


}
