/*
 * Fills one row of the resale house list from a HouseManageListBean, with BaseRecyclerViewAdapter
 * holding the row layout, the context and the shared bean list. On each bind, convert writes the
 * name, content, address and prices. It also picks the check and attachment icons, decides how
 * many tag and building-type labels show, and starts a Glide load for the logo. The check icon's
 * listener writes back into the shared list, so selection state lives in the beans and not in the
 * views. Each tap is followed by a redraw of every row.
 */
package zalverio;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telletra.housemodel.R;

import java.util.List;

import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

/**
 * Binds one house row of item_zalverio_recycleview; every optional view is set to shown or hidden on
 * each bind, because rows are recycled and would otherwise keep the last item's state.
 */
public class OldHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<HouseManageListBean> {

    public OldHouseListRecyclerViewAdapter(Context mContext, List<HouseManageListBean> mDatas) {
        // The row layout is the same one RentHouseListRecyclerViewAdapter uses, so every view id
        // looked up here must exist in it for both adapters.
        super(mContext, R.layout.item_zalverio_recycleview, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HouseManageListBean listBean) {
        holder.setText(R.id.tvName, listBean.name + "");
        holder.setText(R.id.tvContent, "" +listBean.getContent());
        holder.setText(R.id.tvAddress, listBean.address+"");
        // ivCheck is forced visible on every bind, so a recycled row never keeps a hidden check
        // icon.
        holder.getView(R.id.ivCheck).setVisibility(View.VISIBLE);
        if (listBean.isCheck()) {
            holder.setImageResource(R.id.ivCheck, R.drawable.check);
        } else {
            holder.setImageResource(R.id.ivCheck, R.drawable.uncheck);
        }
        // Selection is single-choice: the listener clears every bean's flag in mDatas, marks this
        // row's bean, and redraws all rows so the row checked before now shows the uncheck icon. A
        // fresh listener is set on each bind, so it always captures the bean the recycled row
        // currently shows.
        holder.setOnClickListener(R.id.ivCheck, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setCheck(false);
                }
                listBean.setCheck(true);
                notifyDataSetChanged();
            }
        });
        // Type 1 sets the video icon and type 2 the panorama icon; any other type clears it.
        if (listBean.getAttachType()==1 || listBean.getAttachType()==2){
            if (listBean.getAttachType()==1){
                holder.setImageResource(R.id.ivShiPin,R.mipmap.shipinsuolue);
            }else if (listBean.getAttachType()==2) {
                holder.setImageResource(R.id.ivShiPin,R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }
        // tvZhuangTai is made INVISIBLE and so still takes its layout space, while tvBiaoQian and
        // llNew are GONE and collapse.
        holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        holder.getView(R.id.llNew).setVisibility(View.GONE);
        holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        // The price and uini are joined with no separator.
        holder.setText(R.id.tvPrice, listBean.getPrice() + listBean.uini);
        // A non-null total gets the 万 unit appended. A null total writes an empty string, so a
        // recycled row does not keep the previous item's total.
        if (listBean.getTotalPrice() != null) {
            holder.setText(R.id.tvAllprice, listBean.getTotalPrice() + "万");
        } else {
            holder.setText(R.id.tvAllprice, "");
        }
        // Tags are split on "-" into up to four labels. For example, "a-b-c" fills tvDes1 to
        // tvDes3 and hides tvDes4, and "a-b-c-d-e" shows only the first four parts. "--" splits to
        // an empty array, because trailing empty strings are dropped, and reaches the last else,
        // which hides all four. "-a" gives ["", "a"] and shows an empty first label.
        if (listBean.tags != null && listBean.tags.length() > 0) {
            String[] arr = listBean.tags.split("-");
            if (arr != null) {
                if (arr.length == 1) {
                    holder.setText(R.id.tvDes1, arr[0] + "");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (arr.length == 2) {
                    holder.setText(R.id.tvDes1, arr[0] + "");
                    holder.setText(R.id.tvDes2, arr[1] + "");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (arr.length == 3) {
                    holder.setText(R.id.tvDes1, arr[0] + "");
                    holder.setText(R.id.tvDes2, arr[1] + "");
                    holder.setText(R.id.tvDes3, arr[2] + "");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (arr.length > 3) {
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvDes1, arr[0] + "");
                    holder.setText(R.id.tvDes2, arr[1] + "");
                    holder.setText(R.id.tvDes3, arr[2] + "");
                    holder.setText(R.id.tvDes4, arr[3] + "");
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

        // The logo is center-cropped before GlideRoundTransform runs, so the rounding is applied
        // to the already-cropped image that goes into ivLogo.
        Glide.with(mContext)
                .load(listBean.getLogo())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) holder.getView(R.id.ivLogo));

        // Building types fill at most three labels. For example, "x-y-z-w" shows x, y and z and
        // drops w, and an empty or null value hides all three.
        if (listBean.getBuildingType() != null && listBean.getBuildingType().length() > 0) {
            String[] arr = listBean.getBuildingType().split("-");
            if (arr != null) {
                if (arr.length == 1) {
                    holder.setText(R.id.tvTitle1, arr[0] + "");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);

                } else if (arr.length == 2) {
                    holder.setText(R.id.tvTitle1, arr[0] + "");
                    holder.setText(R.id.tvTitle2, arr[1] + "");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (arr.length > 2) {
                    holder.setText(R.id.tvTitle1, arr[0] + "");
                    holder.setText(R.id.tvTitle2, arr[1] + "");
                    holder.setText(R.id.tvTitle3, arr[2] + "");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                } else {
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
