/*
 * Binds EstateListBean entries to rows of item_house_recycleview_new, filling the text fields and
 * showing or hiding the optional views depending on whether each field has a value. The tags
 * string is split on "-" to fill up to four description slots. The title slots are filled in one
 * of two ways: from rentType when the item's type is 2, and otherwise from up to three
 * dash-separated building types. The logo is requested twice in one bind, first at a fixed size
 * and then with CenterCrop and GlideRoundTransform into the same ImageView. Glide lets the later
 * request for a view replace the earlier one.
 */
package details.adapter.shouye;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.Utils;

public class RentHouseListShowAdapter extends BaseQuickAdapter<EstateListBean, BaseViewHolder> {

    public RentHouseListShowAdapter(List<EstateListBean> list) {
        super(R.layout.item_house_recycleview_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateListBean item) {

        // The check view is hidden on every bind.
        helper.getView(R.id.ivCheck).setVisibility(View.GONE);
        Glide.with(mContext).load(item.getLogo()).override(Utils.dip2px(140), Utils.dip2px(85)).into((ImageView) helper.getView(R.id.ivLogo));
        // Prepending "" uses string concatenation, which turns a null name or address into the
        // text "null" rather than throwing.
        helper.setText(R.id.tvName, "" + item.name);
        helper.setText(R.id.tvAddress, "" + item.address);

        helper.setText(R.id.tvContent, item.getContent());

        helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);
        // The badge text was already set just above. Here it is hidden when activityTypeName is
        // null or empty, and shown otherwise.
        if (item.activityTypeName == null || item.activityTypeName.equals("")) {
            helper.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);
            helper.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }

        // A null sale type uses INVISIBLE rather than GONE, so the status view keeps its space in
        // the layout.
        if (item.getSaleType() != null) {
            helper.setText(R.id.tvZhuangTai, "" + item.getSaleType());
            helper.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tvDanWei, "" + item.uini);
        helper.setText(R.id.tvBiaoQian, "" + item.activityTypeName);
        helper.setText(R.id.tvPrice, "" + item.getPrice());
        // A null total price clears the text, so a recycled row does not keep the previous item's
        // total.
        if (item.getTotalPrice() != null) {
            helper.setText(R.id.tvAllprice, "" + item.getTotalPrice());
        } else {
            helper.setText(R.id.tvAllprice, "");
        }
        // Only null hides the llNew row. An empty saying still shows the row, with blank text.
        if (item.getSaying() == null) {
            helper.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llNew).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvNew, "" + item.getSaying());
        }

        // The tags string is split on "-", and the number of pieces decides how many of the four
        // description slots are shown, for example "a-b" fills tvDes1 and tvDes2 and hides the
        // other two.
        if (item.tags != null && item.tags.length() > 0) {


            String be[] = item.tags.split("-");

            Log.e("listBean.tags", be.length + "......");
            if (be != null) {
                // A tags value made only of dashes, such as "--", splits into an empty array
                // because String.split drops trailing empty strings. That case reaches the last
                // branch and hides all four slots.
                if (be.length == 1) {
                    helper.setText(R.id.tvDes1, "" + be[0]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (be.length == 2) {
                    helper.setText(R.id.tvDes1, "" + be[0]);
                    helper.setText(R.id.tvDes2, "" + be[1]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (be.length == 3) {
                    helper.setText(R.id.tvDes1, "" + be[0]);
                    helper.setText(R.id.tvDes2, "" + be[1]);
                    helper.setText(R.id.tvDes3, "" + be[2]);
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (be.length > 3) {
                    helper.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvDes1, "" + be[0]);
                    helper.setText(R.id.tvDes2, "" + be[1]);
                    helper.setText(R.id.tvDes3, "" + be[2]);
                    helper.setText(R.id.tvDes4, "" + be[3]);

                } else {

                    helper.getView(R.id.tvDes1).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes2).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes3).setVisibility(View.GONE);
                    helper.getView(R.id.tvDes4).setVisibility(View.GONE);

                }
            }
        } else {
            // A null or empty tags string hides all four description slots.
            helper.getView(R.id.tvDes1).setVisibility(View.GONE);
            helper.getView(R.id.tvDes2).setVisibility(View.GONE);
            helper.getView(R.id.tvDes3).setVisibility(View.GONE);
            helper.getView(R.id.tvDes4).setVisibility(View.GONE);

        }

        // This second request targets the same ImageView as the sized load above, and Glide
        // cancels the earlier request for that view. The picture shown is therefore the one passed
        // through CenterCrop and GlideRoundTransform.
        Glide.with(mContext).load(item.getLogo()).transform(new CenterCrop(mContext),
                new GlideRoundTransform(mContext)).into(
                (ImageView) helper.getView(R.id.ivLogo));

        // Type 2 shows only the first title slot. The second and third slots are hidden.
        if (item.getType() == 2) {
            // tvTitle1 is made visible before its text is chosen. When rentType is not one of the
            // four values, it shows whatever text it already had.
            helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
            helper.getView(R.id.tvTitle3).setVisibility(View.GONE);

            TextView textView = helper.getView(R.id.tvTitle1);
            // A null rentType or a value outside 1 to 4 leaves the previous text in place.
            if ("1".equals(item.rentType)) {
                textView.setText("整租");
            }
            if ("2".equals(item.rentType)) {
                textView.setText("合租");
            }
            if ("3".equals(item.rentType)) {
                textView.setText("商铺");
            }
            if ("4".equals(item.rentType)) {
                textView.setText("商务楼");
            }
        } else {

            // In every type other than 2, the title slots come from the building type split on
            // "-". For example, "a-b" fills tvTitle1 and tvTitle2 and hides tvTitle3.
            if (item.getBuildingType() != null && item.getBuildingType().length() > 0) {
                String be[] = item.getBuildingType().split("-");
                Log.e("数据", item.getBuildingType());
                if (be != null) {
                    // A value made only of dashes splits into an empty array and matches none of
                    // these branches. The three title slots then keep the text and visibility they
                    // already had.
                    if (be.length == 1) {
                        helper.setText(R.id.tvTitle1, "" + be[0]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (be.length == 2) {
                        helper.setText(R.id.tvTitle1, "" + be[0]);
                        helper.setText(R.id.tvTitle2, "" + be[1]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    } else if (be.length > 2) {
                        helper.setText(R.id.tvTitle1, "" + be[0]);
                        helper.setText(R.id.tvTitle2, "" + be[1]);
                        helper.setText(R.id.tvTitle3, "" + be[2]);
                        helper.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A null or empty building type hides all three title slots.
                helper.getView(R.id.tvTitle1).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
                helper.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }

        }
    }
}
