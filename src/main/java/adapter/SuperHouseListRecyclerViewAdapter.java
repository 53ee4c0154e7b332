/*
 * Binds one CollectBean to a house list row. The row gets text for name, address, content, label,
 * price and total price, plus an icon for the attachment type, an optional news line and a
 * sale-state badge. It also gets up to four tag chips and up to three building-type chips parsed
 * from dash-separated strings, and a logo loaded by Glide. BaseRecyclerViewAdapter inflates
 * item_house_recycleview_new and calls convert per row, so optional views are shown or hidden in
 * each branch; a recycled row would otherwise keep the previous house's state.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telletra.housemodel.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.huselist.GlideRoundTransform;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

/**
 * 超级房源
 */
public class SuperHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<CollectBean> {

    public SuperHouseListRecyclerViewAdapter(Context context, List<CollectBean> list) {
        super(context, R.layout.item_house_recycleview_new, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean bean) {
        // Appending "" turns a null value into the text "null", so a missing field shows "null"
        // rather than throwing.
        holder.setText(R.id.tvName, bean.getName() + "");
        holder.setText(R.id.tvAddress, bean.getAddress() + "");
        holder.setText(R.id.tvContent, bean.getRoomArea() + "" + "|" + bean.getRoomType());
        holder.setText(R.id.tvContent, bean.getContent() + "");
        holder.setText(R.id.tvBiaoQian, bean.getActivityTypeName() + "");
        // The checkbox is hidden in every row of this list.
        holder.getView(R.id.ivCheck).setVisibility(View.GONE);
        // Type 1 sets the video icon and type 2 sets the panorama icon; other types clear it.
        if (bean.getAttachType() == 1 || bean.getAttachType() == 2) {
            if (bean.getAttachType() == 1) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            } else if (bean.getAttachType() == 2) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }
        // A null title hides the whole news row; an empty but non-null title still shows it.
        if (bean.getNewsTitle() == null) {
            holder.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.llNew).setVisibility(View.VISIBLE);

            holder.setText(R.id.tvNew, bean.getNewsTitle() + "");
        }
        // A null or empty activity name hides the label; any other name is shown.
        if (bean.getActivityTypeName() == null || bean.getActivityTypeName().equals("")) {
            holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);

        } else {
            holder.setText(R.id.tvBiaoQian, bean.getActivityTypeName() + "");
            holder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when a
        // house has no sale type.
        if (bean.getSaleType() != null) {
            holder.setText(R.id.tvZhuangTai, bean.getSaleType() + "");
            holder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.tvBiaoQian, bean.getActivityTypeName() + "");
        holder.setText(R.id.tvPrice, bean.getPrice() + "");
        // Checked for null because appending "" would otherwise show the text "null" for a missing
        // total.
        if (bean.getTotalPrice() != null) {
            holder.setText(R.id.tvAllprice, bean.getTotalPrice() + "");
        } else {
            holder.setText(R.id.tvAllprice, "");
        }
        // Tags are dash-separated and shown one per chip, up to four; "A-B-C" fills tvDes1 to
        // tvDes3 and hides tvDes4. String.split drops trailing empty pieces, so "A-B-" gives two
        // chips. A string of dashes only gives an empty array and hides all four, as does any
        // string with five or more pieces.
        if (bean.getTags() != null && bean.getTags().length() > 0) {
            String str[] = (bean.getTags()).split("-");
            if (str != null) {
                if (str.length == 1) {
                    holder.setText(R.id.tvDes1, str[0] + "");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (str.length == 2) {
                    holder.setText(R.id.tvDes1, str[0] + "");
                    holder.setText(R.id.tvDes2, str[1] + "");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (str.length == 3) {
                    holder.setText(R.id.tvDes1, str[0] + "");
                    holder.setText(R.id.tvDes2, str[1] + "");
                    holder.setText(R.id.tvDes3, str[2] + "");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (str.length == 4) {
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvDes1, str[0] + "");
                    holder.setText(R.id.tvDes2, str[1] + "");
                    holder.setText(R.id.tvDes3, str[2] + "");
                    holder.setText(R.id.tvDes4, str[3] + "");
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

        // CenterCrop runs first and GlideRoundTransform then works on the cropped bitmap, because
        // transforms are applied in the order given.
        Glide.with(mContext)
                .load(bean.getLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into(((ImageView) holder.getView(R.id.ivLogo)));
        // Building types use the same dash format with three chips, but more than three pieces
        // show the first three and drop the rest; for example, "A-B-C-D" shows A, B and C.
        if (bean.getBuildingType() != null && bean.getBuildingType().length() > 0) {
            String str[] = (bean.getBuildingType()).split("-");
            if (str != null) {
                if (str.length == 1) {
                    holder.setText(R.id.tvTitle1, str[0] + "");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (str.length == 2) {
                    holder.setText(R.id.tvTitle1, str[0] + "");
                    holder.setText(R.id.tvTitle2, str[1] + "");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (str.length > 2) {
                    holder.setText(R.id.tvTitle1, str[0] + "");
                    holder.setText(R.id.tvTitle2, str[1] + "");
                    holder.setText(R.id.tvTitle3, str[2] + "");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                }

            }
        } else {
            holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
        }

    }
}
