/*
 * Binds estate listings into list rows: logo, name, address, content, price, unit, total price,
 * activity and sale labels, a news line, up to four feature tags and up to three building-type
 * titles. Tags and building types arrive as single hyphen-joined strings and are split into
 * separate labels. Each optional part sets its visibility on every bind, because a recycled row
 * would otherwise keep what an earlier item showed. The rent flag, fixed at construction, picks
 * which building-type branch runs, and the two-argument constructor leaves it false.
 */
package details.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.Utils;

public class SecondHouseListAdapter extends BaseQuickAdapter<EstateListBean, BaseViewHolder> {
    private int currentType;
    private boolean isrRent;

    public SecondHouseListAdapter(List<EstateListBean> data, int currentType, boolean isrRent) {
        super(R.layout.item_house_recycleview_new, data);
        this.currentType = currentType;
        this.isrRent = isrRent;
    }

    public SecondHouseListAdapter(List<EstateListBean> data, int currentType) {
        super(R.layout.item_house_recycleview_new, data);
        this.currentType = currentType;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, EstateListBean item) {
        // When the stored type is 0, the first bound item with a nonzero type replaces it, and
        // later binds leave it unchanged.
        if (currentType == 0) {
            currentType = item.getType();
        }
        // The check mark is hidden on every row of this list.
        helper.getView(R.id.ivCheck).setVisibility(View.GONE);
        // This load asks for the logo at 140 by 85 dp. The later load at the end of convert
        // targets the same view, and Glide replaces an earlier request on a view with the newer
        // one, so the cropped, rounded image is what stays.
        Glide.with(mContext).load(item.getLogo()).override(Utils.dip2px(140), Utils.dip2px(85)).into((ImageView) helper.getView(R.id.ivLogo));
        helper.setText(R.id.tvName, "" + item.name);
        helper.setText(R.id.tvAddress, "" + item.address);
        helper.setText(R.id.tvContent, item.getContent());

        // Concatenation turns a null name into the text "null", but the check below hides the
        // label whenever the name is null or empty.
        helper.setText(R.id.tvBiaoQian, item.activityTypeName + "");
        if (item.activityTypeName != null && !item.activityTypeName.equals("")) {
            helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);
            helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }

        // A missing sale type uses INVISIBLE rather than GONE, so the label keeps its space and
        // the rest of the row does not shift.
        if (item.getSaleType() != null) {
            helper.setText(R.id.tvZhuangTai, item.getSaleType() + "");
            helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);

        }
        // Sets the activity label text again after the visibility check; the visibility chosen
        // above is kept.
        helper.setText(R.id.tvBiaoQian, item.activityTypeName + "");

        helper.setText(R.id.tvPrice, "" + item.getPrice());
        helper.setText(R.id.tvDanWei, "" + item.uini);
        // A null total price clears the text, so a recycled row does not show the previous
        // listing's total.
        if (item.getTotalPrice() != null) {
            helper.setText(R.id.tvAllprice, "" + item.getTotalPrice());
        } else {
            helper.setText(R.id.tvAllprice, "");

        }

        // Only a null news title hides the news line; an empty title still shows the line with
        // blank text.
        if (item.newsTitle == null) {
            helper.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvNew, "" + item.newsTitle);
        }


        if (item.tags != null && item.tags.length() > 0) {
            // Splits on hyphens, so "a-b" gives two labels. String.split drops trailing empty
            // pieces: "a-" gives one piece, and a string of only hyphens gives none, which reaches
            // the final branch that hides all four labels.
            String[] strs = item.tags.split("-");
            if (strs != null) {
                if (strs.length == 1) {
                    helper.setText(R.id.tvDes1, "" + strs[0]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (strs.length == 2) {
                    helper.setText(R.id.tvDes1, "" + strs[0]);
                    helper.setText(R.id.tvDes2, "" + strs[1]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (strs.length == 3) {
                    helper.setText(R.id.tvDes1, "" + strs[0]);
                    helper.setText(R.id.tvDes2, "" + strs[1]);
                    helper.setText(R.id.tvDes3, "" + strs[2]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (strs.length > 3) {
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tvDes1, "" + strs[0]);
                    helper.setText(R.id.tvDes2, "" + strs[1]);
                    helper.setText(R.id.tvDes3, "" + strs[2]);
                    helper.setText(R.id.tvDes4, "" + strs[3]);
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


        // Applies a center crop first and then the rounded transform, so the image fills the view
        // before its corners are rounded.
        Glide.with(mContext).load(item.getLogo())
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)})
                .into((ImageView) helper.getView(R.id.ivLogo));

        // Rented listings log the raw building type, then split it on hyphens into at most three
        // titles, the same way as the tags.
        if (isrRent) {   //租赁
            if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
                // A leading hyphen gives an empty first piece, so "-x" shows an empty first title
                // and x in the second.
                String[] strs = item.getBuildingType().split("-");
                Log.e("数据", item.getBuildingType());

                if (strs != null) {
                    if (strs.length == 1) {
                        helper.setText(R.id.tvTitle1, "" + strs[0]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (strs.length == 2) {
                        helper.setText(R.id.tvTitle1, "" + strs[0]);
                        helper.setText(R.id.tvTitle2, "" + strs[1]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (strs.length > 2) {
                        helper.setText(R.id.tvTitle1, "" + strs[0]);
                        helper.setText(R.id.tvTitle2, "" + strs[1]);
                        helper.setText(R.id.tvTitle3, "" + strs[2]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A null or empty building type hides all three titles.
                helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }

        } else {
            if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
                // Same split as the rented branch, without the log line.
                String[] strs = item.getBuildingType().split("-");
                if (strs != null) {
                    if (strs.length == 1) {
                        helper.setText(R.id.tvTitle1, "" + strs[0]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (strs.length == 2) {
                        helper.setText(R.id.tvTitle1, "" + strs[0]);
                        helper.setText(R.id.tvTitle2, "" + strs[1]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (strs.length > 2) {
                        helper.setText(R.id.tvTitle1, "" + strs[0]);
                        helper.setText(R.id.tvTitle2, "" + strs[1]);
                        helper.setText(R.id.tvTitle3, "" + strs[2]);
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
                helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }
        }

    }
}
