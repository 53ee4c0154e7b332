/*
 * Binds one house listing bean to a recycler row: name, address, price fields, badges, up to four
 * tag labels, up to three building-type labels and a logo image. The base adapter calls convert
 * for each row with a possibly recycled holder. Most branches therefore set both the text and the
 * visibility of every view they touch, so values from a previous bean do not show through. The tag
 * and building-type strings are split on '-', and the number of parts decides how many labels are
 * shown.
 */
package history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telletra.housemodel.R;

import java.util.List;

import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class HouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<XinFangBean.ContentBean> {
    int tag;

    public HouseListRecyclerViewAdapter(Context mContext, List<XinFangBean.ContentBean> mDatas, int tag) {
        // The row layout is fixed to item_house_recycleview_new, and mDatas is handed to the base
        // adapter as the row data.
        super(mContext, R.layout.item_house_recycleview_new, mDatas);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder holder, XinFangBean.ContentBean bean) {
        // Appending "" turns a null value into the text "null" rather than passing null to
        // setText.
        holder.setText(R.id.tvName, bean.getName() + "");
        holder.setText(R.id.tvAddress, bean.getAddress() + "");
        holder.setText(R.id.tvContent, bean.getRoomArea() + "|" + bean.getRoomType());
        // Written after the area and room-type text, so tvContent ends up showing bean.content.
        holder.setText(R.id.tvContent, bean.content + "");
        holder.setText(R.id.tvBiaoQian, bean.getActivityTypeName()+"");
        // The check mark is hidden on every row.
        holder.getView(R.id.ivCheck).setVisibility(View.GONE);
        // llNew is shown only when a news title exists, and its text is set only in that branch.
        if (bean.getNewsTitle() == null) {
            holder.getView(R.id.llNew).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.llNew).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvNew, bean.getNewsTitle() + "");
        }
        // attachType 1 sets the video icon and attachType 2 sets
        // the panorama icon. Other values clear it.
        if (bean.getAttachType() == 1 || bean.getAttachType() == 2) {
            if (bean.getAttachType() == 1) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            } else if (bean.getAttachType() == 2) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }
        // Any type other than 1, including 0, gets the second icon.
        if (bean.type == 1) {
            holder.setImageResource(R.id.ivDongTai, R.mipmap.xin);
        } else {
            holder.setImageResource(R.id.ivDongTai, R.mipmap.dengpao);
        }
        // The label is hidden for both null and the empty string. The text set here is the same as
        // the one set unconditionally further down.
        if (bean.getActivityTypeName() != null&&!bean.getActivityTypeName().equals("")) {
            holder.setText(R.id.tvBiaoQian, bean.getActivityTypeName() + "");
            holder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the sale-status label's space, so the row layout does
        // not shift when the status is missing.
        if (bean.getSaleType() != null) {
            holder.setText(R.id.tvZhuangTai, bean.getSaleType() + "");
            holder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }
        // Sets tvBiaoQian to the same string again. When the name is null it holds "null", but the
        // check above has already hidden it.
        holder.setText(R.id.tvBiaoQian, bean.getActivityTypeName() + "");
        holder.setText(R.id.tvPrice, bean.getPrice() + "");
        holder.setText(R.id.tvDanWei, bean.uini + "");
        // Cleared explicitly so a recycled row does not keep the previous bean's total price.
        if (bean.getTotalPrice() != null) {
            holder.setText(R.id.tvAllprice, bean.getTotalPrice() + "");
        } else {
            holder.setText(R.id.tvAllprice, "");
        }
        if (bean.getTags() != null && bean.getTags().length() > 0) {
            // String.split drops trailing empty parts. "a-b-" gives [a, b] and shows two labels.
            // "a--b" gives [a, "", b] and shows three, with an empty middle one. "-" gives an
            // empty array, which falls into the hide-all branch.
            String[] s = bean.getTags().split("-");
            if (s != null) {
                // One to four parts fill tvDes1 onward in order, and five or more hide all four
                // labels. For example, "a-b-c" shows tvDes1 to tvDes3 and hides tvDes4.
                if (s.length == 1) {
                    holder.setText(R.id.tvDes1, "" + s[0]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (s.length == 2) {
                    holder.setText(R.id.tvDes1, "" + s[0]);
                    holder.setText(R.id.tvDes2, "" + s[1]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (s.length == 3) {
                    holder.setText(R.id.tvDes1, "" + s[0]);
                    holder.setText(R.id.tvDes2, s[1] + "");
                    holder.setText(R.id.tvDes3, s[2] + "");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (s.length == 4) {
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvDes1, "" + s[0]);
                    holder.setText(R.id.tvDes2, "" + s[1]);
                    holder.setText(R.id.tvDes3, "" + s[2]);
                    holder.setText(R.id.tvDes4, "" + s[3]);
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
        // The logo is center-cropped to fill the image view first and then passed through
        // GlideRoundTransform.
        Glide.with(mContext).load(bean.getLogo()).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)).into((ImageView) holder.getView(R.id.ivLogo));
        // "X-Y-Z-W" shows only the first three parts. The inner else branch hides only tvTitle1 and
        // tvTitle2, so a recycled tvTitle3 can stay visible.
        if (bean.getBuildingType() != null && bean.getBuildingType().length() > 0) {
            // The same trailing-empty rule applies as for the tags: "---" splits to zero parts and
            // reaches the last else.
            String[] s = bean.getBuildingType().split("-");
            if (s != null) {
                if (s.length == 1) {
                    holder.setText(R.id.tvTitle1, "" + s[0]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);

                } else if (s.length == 2) {
                    holder.setText(R.id.tvTitle2, s[1] + "");
                    holder.setText(R.id.tvTitle1, "" + s[0]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (s.length > 2) {
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvTitle2, s[1] + "");
                    holder.setText(R.id.tvTitle1, "" + s[0]);
                    holder.setText(R.id.tvTitle3, s[2] + "");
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
