/*
 * Fills one row of a house list from a XinFangBean.ContentBean each time the base adapter binds a
 * row. convert writes name, address, price and labels straight from the bean and hides or shows
 * optional views depending on null or empty fields. It also splits the dash-separated tags and
 * building type into up to four and two text slots, and loads the logo with Glide. The only state
 * shared across rows is the adapter's data list, which the delete button shrinks before every row
 * is redrawn.
 */
package history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class NewActivityHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<XinFangBean.ContentBean> {
    /**
     * Passes the fixed row layout and the caller's list to the base adapter. convert then receives
     * one element of that list per row, and the delete button removes from the list that getDatas
     * returns.
     */
    public NewActivityHouseListRecyclerViewAdapter(Context context, List<XinFangBean.ContentBean> datas) {
        super(context, R.layout.item_new_house_recycleview, datas);
    }

    /**
     * Each check sets its view in both branches because a holder is reused for other items.
     * Otherwise it would keep the previous item's icons, texts and visibility.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, XinFangBean.ContentBean itemData) {
        // Concatenating with "" turns a null name or address into the text "null" rather than
        // failing.
        baseViewHolder.setText(R.id.tvName, "" + itemData.getName());
        baseViewHolder.setText(R.id.tvAddress, "" + itemData.getAddress());
        baseViewHolder.setText(R.id.tvContent, itemData.getRoomArea() + "|" + itemData.getRoomType());
        baseViewHolder.setText(R.id.tvContent, "" + itemData.content);
        baseViewHolder.setText(R.id.tvBiaoQian, "" + itemData.getActivityTypeName());

        // The tag field picks the check or uncheck drawable, so the row mirrors whatever tag value
        // the bean holds at bind time.
        if (itemData.tag) {
            baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.check);
        } else {
            baseViewHolder.setImageResource(R.id.ivCheck, R.drawable.uncheck);
        }
        // attachType 1 sets the video thumbnail and 2 sets the panorama image.
        if (itemData.getAttachType() == 1) {
            baseViewHolder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
        }else if (itemData.getAttachType() == 1) {
            baseViewHolder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
        }else if (itemData.getAttachType() == 2) {
            // Any other attachType, such as 0, reaches the else below, which clears the drawable
            // so a recycled row shows no icon left from an earlier item.
            baseViewHolder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
        } else {
            ((ImageView) baseViewHolder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }


        // The holder is captured final, so its position is read when the button is clicked rather
        // than when the row was bound. That entry leaves the adapter's list and
        // notifyDataSetChanged redraws all rows, so later items move up by one.
        baseViewHolder.setOnClickListener(R.id.ivShanChu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDatas().remove(baseViewHolder.getPosition());
                notifyDataSetChanged();
            }
        });

        // type 1 shows the xin icon; every other value, 0 included, shows dengpao.
        if (itemData.type == 1) {
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.xin);
        } else {
            baseViewHolder.setImageResource(R.id.ivDongTai, R.mipmap.dengpao);

        }

        // GONE takes the label out of the layout when the activity type name is null or empty. The
        // later setText on the same view only changes its hidden text.
        if (itemData.getActivityTypeName() == null || itemData.getActivityTypeName().equals("")) {
            baseViewHolder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.tvBiaoQian, "" + itemData.getActivityTypeName());
            baseViewHolder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }


        // A missing sale type uses INVISIBLE, so the status view still holds its space in the row.
        if (itemData.getSaleType() != null) {
            baseViewHolder.setText(R.id.tvZhuangTai, "" + itemData.getSaleType());

            baseViewHolder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);

        }
        baseViewHolder.setText(R.id.tvBiaoQian, "" + itemData.getActivityTypeName());

        baseViewHolder.setText(R.id.tvTitle1, "" + itemData.getBuildingType());

        baseViewHolder.setText(R.id.tvPrice, "" + itemData.getPrice());

        // A null total price is shown as an empty string, not as "null".
        if (itemData.getTotalPrice() != null) {
            baseViewHolder.setText(R.id.tvAllprice, "" + itemData.getTotalPrice());
        } else {
            baseViewHolder.setText(R.id.tvAllprice, "" + "");

        }
        // Tags are split on "-", and one to four pieces fill tvDes1 onward while the unused slots
        // are hidden; five or more pieces hide all four. For example "A-B-C" shows A, B and C and
        // hides tvDes4. "-" alone splits to an empty array and hides every slot, since split drops
        // trailing empty strings.
        if (null != itemData.getTags() && itemData.getTags().length() > 0) {
            String[] buildingType = itemData.getTags().split("-");
            if (null != buildingType) {
                if (null != buildingType && buildingType.length == 1) {
                    baseViewHolder.setText(R.id.tvDes1, "" + buildingType[0]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (buildingType.length == 2) {
                    baseViewHolder.setText(R.id.tvDes1, "" + buildingType[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + buildingType[1]);
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (buildingType.length == 3) {
                    baseViewHolder.setText(R.id.tvDes1, "" + buildingType[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + buildingType[1]);
                    baseViewHolder.setText(R.id.tvDes3, "" + buildingType[2]);

                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);

                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (buildingType.length == 4) {
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);

                    baseViewHolder.setText(R.id.tvDes1, "" + buildingType[0]);
                    baseViewHolder.setText(R.id.tvDes2, "" + buildingType[1]);
                    baseViewHolder.setText(R.id.tvDes3, "" + buildingType[2]);
                    baseViewHolder.setText(R.id.tvDes4, "" + buildingType[3]);
                } else {
                    baseViewHolder.getView(R.id.tvDes1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);

                }
            }
        } else {
            baseViewHolder.getView(R.id.tvDes1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes2).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes3).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvDes4).setVisibility(View.GONE);
        }

        // The logo is center-cropped, then passed through GlideRoundTransform, in that order,
        // before Glide puts it into ivLogo.
        Glide.with(mContext).load(itemData.getLogo()).
                transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) baseViewHolder.getView(R.id.ivLogo));

        // Building type uses the same dash split with two slots. One piece shows in tvTitle1, two
        // pieces show only the second in tvTitle2 with tvTitle1 hidden, and any other count hides
        // both. For example "X-Y" shows Y alone.
        if (null != itemData.getBuildingType() && itemData.getBuildingType().length() > 0) {
            String[] buildingType = itemData.getBuildingType().split("-");
            if (null != buildingType) {
                if (null != buildingType && buildingType.length == 1) {
                    baseViewHolder.setText(R.id.tvTitle1, "" + buildingType[0]);
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                } else if (buildingType.length == 2) {
                    baseViewHolder.setText(R.id.tvTitle2, "" + buildingType[1]);
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);

                }
            }
        } else {
            baseViewHolder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvTitle2).setVisibility(View.GONE);

        }
    }
}
