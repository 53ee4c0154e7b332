/*
 * Binds each EstateListBean to one row of the item_house_recycleview_new layout through
 * BaseQuickAdapter's convert callback. It fills the name, address, content, prices, an activity
 * label, a sale-status label and a selling-point block. The tags and buildingType strings arrive
 * as single values joined by "-"; they are split and spread over four tag chips and three
 * building-type chips, and unused slots are hidden. Rows are recycled, so most branches set
 * visibility for every slot they cover, and a row does not inherit a previous item's state there.
 * The two constructor flags are set once and read on every bind.
 */
package details.adapter.shouye;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.Utils;

public class SecondHouseListAdapter extends BaseQuickAdapter<EstateListBean, BaseViewHolder> {
    /**
     * Selects which of the two building-type branches convert runs. It stays false when the
     * two-argument constructor is used.
     */
    private boolean isrRent = false;

    /**
     * The super call ties the adapter to one row layout and the given backing list. Both flags are
     * stored for convert to read.
     */
    public SecondHouseListAdapter(List<EstateListBean> data, int currentType, boolean isrRent) {
        super(R.layout.item_house_recycleview_new, data);
        this.currentType = currentType;
        this.isrRent = isrRent;
    }

    public SecondHouseListAdapter(List<EstateListBean> data, int currentType) {
        super(R.layout.item_house_recycleview_new, data);
        this.currentType = currentType;
    }

    /**
     * A value of 0 means unset: convert replaces it with the first bound item's type. Once it is
     * nonzero it is not changed again. Example: constructed with 0, and the first item has type 2,
     * so the field becomes 2 for all later rows.
     */
    private int currentType;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, EstateListBean item) {
        // This runs on every bind, but it only takes effect while the field is still 0.
        if (currentType == 0) currentType = item.getType();

        // The shared layout's check mark is hidden for every row in this list.
        helper.getView(R.id.ivCheck).setVisibility(View.GONE);

        // Loads the logo at 140x85 dp, converted to pixels. Glide clears an earlier request on the
        // same target when into is called again, so the rounded load near the end of this method
        // replaces this one.
        Glide.with(mContext).load(item.getLogo())
                .override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) helper.getView(R.id.ivLogo));
        // Concatenating with "" turns a null field into the visible text null rather than
        // throwing.
        helper.setText(R.id.tvName, "" + item.name);
        helper.setText(R.id.tvAddress, "" + item.address);
        helper.setText(R.id.tvContent, item.getContent());

        helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);
        // The null test comes first so that equals is never called on null. Both null and "" hide
        // the label.
        if (item.activityTypeName == null || item.activityTypeName.equals("")) {
            helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);
            helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the status label's space in the row when there is no
        // sale type.
        if (item.getSaleType() != null) {
            helper.setText(R.id.tvZhuangTai, "" + item.getSaleType());
            helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);

        helper.setText(R.id.tvPrice, "" + item.getPrice());
        // A missing total is written as an empty string, so a recycled row does not keep the
        // previous item's total.
        if (item.getTotalPrice() != null) {
            helper.setText(R.id.tvAllprice, "" + item.getTotalPrice());
        } else {
            helper.setText(R.id.tvAllprice, "");
        }

        // Only null hides the block. An empty string still shows it with no text.
        if (item.getSaying() == null) {
            helper.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvNew, "" + item.getSaying());
        }


        // Tags are split on a literal "-". Example: "A-B-C" gives three parts, so tvDes1 to tvDes3
        // are shown and tvDes4 is hidden.
        if (item.tags != null && item.tags.length() > 0) {
            String[] split = item.tags.split("-");
            if (split != null) {
                if (split.length == 1) {
                    helper.setText(R.id.tvDes1, "" + split[0]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (split.length == 2) {
                    helper.setText(R.id.tvDes1, "" + split[0]);
                    helper.setText(R.id.tvDes2, "" + split[1]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (split.length == 3) {
                    helper.setText(R.id.tvDes1, "" + split[0]);
                    helper.setText(R.id.tvDes2, "" + split[1]);
                    helper.setText(R.id.tvDes3, "" + split[2]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (split.length > 3) {
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvDes1, "" + split[0]);
                    helper.setText(R.id.tvDes2, "" + split[1]);
                    helper.setText(R.id.tvDes3, "" + split[2]);
                    helper.setText(R.id.tvDes4, "" + split[3]);
                } else {
                    helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        } else {
            // A null or empty tag string hides all four chips.
            helper.getView(R.id.tvDes1).setVisibility(View.GONE);
            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
            helper.getView(R.id.tvDes4).setVisibility(View.GONE);
        }
        // Applies a center crop first and then GlideRoundTransform, in that order, into the same
        // logo view.
        Glide.with(mContext).load(item.getLogo()).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.ivLogo));
        // Rental rows use this branch. Both branches map the same "-"-joined buildingType onto
        // three title chips.
        if (isrRent) {
            if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
                // Example: "X-Y" gives two parts, so tvTitle1 and tvTitle2 are shown and tvTitle3
                // is hidden. Parts beyond the third are dropped.
                String[] split = item.getBuildingType().split("-");
                // Logs the raw buildingType at error level for each bound rental row.
                Log.e("数据", item.getBuildingType());
                if (split != null) {
                    if (split.length == 1) {
                        helper.setText(R.id.tvTitle1, "" + split[0]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (split.length == 2) {
                        helper.setText(R.id.tvTitle1, "" + split[0]);
                        helper.setText(R.id.tvTitle2, "" + split[1]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (split.length > 2) {
                        helper.setText(R.id.tvTitle1, "" + split[0]);
                        helper.setText(R.id.tvTitle2, "" + split[1]);
                        helper.setText(R.id.tvTitle3, "" + split[2]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }


        } else {

            // Non-rental rows split buildingType in the same way.
            if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
                String[] split = item.getBuildingType().split("-");
                if (split != null) {
                    if (split.length == 1) {
                        helper.setText(R.id.tvTitle1, "" + split[0]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (split.length == 2) {
                        helper.setText(R.id.tvTitle1, "" + split[0]);
                        helper.setText(R.id.tvTitle2, "" + split[1]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (split.length > 2) {
                        helper.setText(R.id.tvTitle1, "" + split[0]);
                        helper.setText(R.id.tvTitle2, "" + split[1]);
                        helper.setText(R.id.tvTitle3, "" + split[2]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    }
                }
            } else {
                // A null or empty buildingType hides all three chips.
                helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }
        }
    }

}
