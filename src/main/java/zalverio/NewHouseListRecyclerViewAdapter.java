/*
 * Fills one list row per CollectBean from its text fields, flags, attach type and two
 * dash-separated strings, and loads its logo through Glide. The check icon acts as a single-choice
 * selector. Tapping it clears the check flag on every bean in mDatas, sets it on the tapped bean
 * and rebinds the whole list. The selection is kept in the beans rather than in the views, so it
 * survives scrolling and rebinding. Tags fill at most four labels and building types at most
 * three, and any further pieces are dropped.
 */
package zalverio;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telletra.housemodel.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

/**
 * Binds each CollectBean into item_zalverio_recycleview and keeps at most one item checked across
 * the whole list.
 */
public class NewHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<CollectBean> {


    /**
     * Hands the row layout id and the item list to the base adapter.
     */
    public NewHouseListRecyclerViewAdapter(Context mContext, List<CollectBean> mDatas) {
        super(mContext, R.layout.item_zalverio_recycleview, mDatas);

    }

    /**
     * Binds one bean into one holder. Holders can be reused for other beans, so each optional view
     * below gets its visibility set in both branches, not only when it is shown.
     */
    @Override
    protected void convert(BaseViewHolder holder, final CollectBean listBean) {

        holder.setText(R.id.tvName, "" + listBean.getName());
        holder.setText(R.id.tvAddress, "" + listBean.getAddress());

        holder.setText(R.id.tvContent, "" + listBean.getRoomArea() + "|" + listBean.getRoomType());
        holder.setText(R.id.tvContent, "" + listBean.getContent());

        holder.setText(R.id.tvBiaoQian, "" + listBean.getActivityTypeName());
        holder.getView(R.id.ivCheck).setVisibility(View.VISIBLE);


        // The icon follows the bean's check flag, so after notifyDataSetChanged every row shows
        // the selection stored in the data.
        if (listBean.getCheck()) {
            holder.setImageResource(R.id.ivCheck, R.drawable.check);
        } else {
            holder.setImageResource(R.id.ivCheck, R.drawable.uncheck);

        }

        // The listener closes over this bind's listBean and is replaced on each bind, so a reused
        // holder toggles the bean it currently shows.
        holder.setOnClickListener(R.id.ivCheck, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every bean first keeps at most one checked. Tapping a row that is
                // already checked leaves it checked, so the selection can't be emptied from here.
                // With three beans where the second is checked, tapping the third gives false,
                // false, true.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setCheck(false);
                }
                listBean.setCheck(true);
                // A full refresh is needed because the row that was checked before may be anywhere
                // in the list, not only at this position.
                notifyDataSetChanged();
            }
        });

        // Attach type 1 shows the video thumbnail; any type other than 1 or 2 clears ivShiPin.
        if (listBean.getAttachType() == 1) {
            holder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
        } else {
            if (listBean.getAttachType() == 1) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);

            } else if (listBean.getAttachType() == 2) {
                holder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
            } else {
                ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
            }
        }

        // Only a null news title hides the whole llNew block; an empty string still shows it with
        // blank text.
        if (listBean.getNewsTitle() == null) {
            holder.getView(R.id.llNew).setVisibility(View.GONE);

        } else {
            holder.getView(R.id.llNew).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvNew, "" + listBean.getNewsTitle());

        }

        // Both null and empty activity names hide the badge, and GONE lets the layout reclaim its
        // space.
        if (listBean.getActivityTypeName() != null && !listBean.getActivityTypeName().equals("")) {
            holder.setText(R.id.tvBiaoQian, "" + listBean.getActivityTypeName());
            holder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }


        // INVISIBLE, unlike GONE, keeps the status label's space, so nearby views don't shift
        // between rows with and without a sale type.
        if (listBean.getSaleType() != null) {
            holder.setText(R.id.tvZhuangTai, "" + listBean.getSaleType());
            holder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);

        }
        holder.setText(R.id.tvBiaoQian, "" + listBean.getActivityTypeName());

        holder.setText(R.id.tvPrice, listBean.getPrice() + listBean.getUini());

        // A null total price shows as an empty string, not the text "null" that the string
        // concatenation would produce.
        if (listBean.getTotalPrice() != null) {
            holder.setText(R.id.tvAllprice, "" + listBean.getTotalPrice());
        } else {
            holder.setText(R.id.tvAllprice, "");

        }

        // Tags are split on '-' and shown in up to four labels. For example, "a-b-c-d-e" splits
        // into five pieces, a, b, c and d are shown, and e is dropped. Labels left unused are
        // hidden.
        if (listBean.getTags() != null && listBean.getTags().length() > 0) {

            String[] mStrings = listBean.getTags().split("-");
            if (mStrings != null) {

                if (mStrings.length == 1) {
                    holder.setText(R.id.tvDes1, "" + mStrings[0]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);


                } else if (mStrings.length == 2) {
                    holder.setText(R.id.tvDes1, "" + mStrings[0]);
                    holder.setText(R.id.tvDes2, "" + mStrings[1]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);

                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);

                } else if (mStrings.length == 3) {
                    holder.setText(R.id.tvDes1, "" + mStrings[0]);
                    holder.setText(R.id.tvDes2, "" + mStrings[1]);
                    holder.setText(R.id.tvDes3, "" + mStrings[2]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);


                } else if (mStrings.length > 3) {

                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);

                    holder.setText(R.id.tvDes1, "" + mStrings[0]);
                    holder.setText(R.id.tvDes2, "" + mStrings[1]);
                    holder.setText(R.id.tvDes3, "" + mStrings[2]);
                    holder.setText(R.id.tvDes4, "" + mStrings[3]);


                } else {
                    // Reached when the tags hold only dashes, such as "--": split drops trailing
                    // empty strings and returns no pieces.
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


        // The logo is center-cropped first and then passed to GlideRoundTransform, and each
        // transform works on the previous one's result.
        Glide.with(mContext).load(listBean.getLogo()).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)).into((ImageView) holder.getView(R.id.ivLogo));


        // Building types use the same dash-split scheme with three labels. "x-y" shows x and y and
        // hides tvTitle3, and any piece from the fourth on is ignored.
        if (listBean.getBuildingType() != null && listBean.getBuildingType().length() > 0) {

            String[] mStrings = listBean.getBuildingType().split("-");
            if (mStrings != null) {

                if (mStrings.length == 1) {
                    holder.setText(R.id.tvTitle1, "" + mStrings[0]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);


                } else if (mStrings.length == 2) {
                    holder.setText(R.id.tvTitle1, "" + mStrings[0]);
                    holder.setText(R.id.tvTitle2, "" + mStrings[1]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);

                } else if (mStrings.length > 2) {
                    holder.setText(R.id.tvTitle1, "" + mStrings[0]);
                    holder.setText(R.id.tvTitle2, "" + mStrings[1]);
                    holder.setText(R.id.tvTitle3, "" + mStrings[2]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);


                } else {
                    // Only a string made of dashes gets here, since it splits into zero pieces.
                    holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);

                }
            }
        } else {
            holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle3).setVisibility(View.GONE);

        }


    }

}
