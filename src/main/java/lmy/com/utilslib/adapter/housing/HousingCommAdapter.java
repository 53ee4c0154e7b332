/*
 * Binds HosingDetailsBean listings into item_housing rows and reads the bean's fields directly.
 * The text fields are set in one chained call, and the sale status and attachment icons are handed
 * to CommonManger. The '-' joined tags fill a nested horizontal RecyclerView through
 * ReHomeTagAdapter. Glide loads the logo at a 140 by 85 size converted with Utils.dip2px.
 */
package lmy.com.utilslib.adapter.housing;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.HosingDetailsBean;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.Utils;

public class HousingCommAdapter extends BaseQuickAdapter<HosingDetailsBean, BaseViewHolder> {

    public HousingCommAdapter(@Nullable List<HosingDetailsBean> data) {
        super(R.layout.item_housing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HosingDetailsBean item) {
        // The unit price gets "/㎡" appended, the location is province and city joined by one
        // space, and a null distance becomes an empty string so a recycled row does not keep an
        // old value.
        helper.setText(R.id.today_ce_name, item.name)
                .setText(R.id.today_ce_size, item.roomArea)
                .setText(R.id.today_ce_spe, item.roomType)
                .setText(R.id.today_home_price, item.price + "/㎡")
                .setText(R.id.today_home_address, item.provinceName + " " + item.cityName )
                .setText(R.id.today_home_mater, item.distance == null ? "" : (item.distance))
                .setText(R.id.today_home_st_price, item.totalPrice);
        // CommonManger receives the raw saleType and attachType values together with the
        // ImageViews it should update.
        CommonManger.saleType(item.saleType, (ImageView) helper.getView(R.id.home_text_pay));
        CommonManger.showType(item.attachType, (ImageView) helper.getView(R.id.home_ic_video), (ImageView) helper.getView(R.id.home_ic_all_look));
        // A new adapter is set on the nested list on every bind, so a recycled row's old tags are
        // replaced.
        setReHomeTags((RecyclerView) helper.getView(R.id.home_tag_recycle), item.tags);

        String buildingType = item.buildingType;
        // Dashes in the building type become spaces, so "A-B" shows as "A B"; a null or empty
        // value clears the text.
        if (!TextUtils.isEmpty(buildingType)) {
            helper.setText(R.id.today_shop_name, buildingType.replace("-", " "));
        } else {
            helper.setText(R.id.today_shop_name, "");
        }
        Glide.with(mContext).load(item.logo).override(Utils.dip2px(140), Utils.dip2px(85)).into((ImageView) helper.getView(R.id.find_image));


    }

    /**
     * Uses a horizontal layout with nested scrolling turned off and builds a new adapter on each
     * call; an empty tags string becomes one hidden empty tag.
     */
    private void setReHomeTags(RecyclerView recyclerView, String tags) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(
                TextUtils.isEmpty(tags) ? new ReHomeTagAdapter(Arrays.asList(""))
                        : new ReHomeTagAdapter(Arrays.asList(tags.split("-"))));
    }

}
