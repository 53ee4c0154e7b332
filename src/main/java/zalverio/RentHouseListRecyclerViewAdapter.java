/*
 * Fills one row of the rent house list from a HouseManageListBean, using the same row layout and
 * base adapter as the resale list. Unlike that adapter, it shows the distance in the address slot
 * and shows the total price with no unit. It also builds the description labels from the
 * characteristic field rather than the tags. Check state is kept in the shared bean list, and each
 * tap on the check icon redraws every row.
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

public class RentHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<HouseManageListBean> {

    public RentHouseListRecyclerViewAdapter(Context mContext, List<HouseManageListBean> mDatas) {
        super(mContext, R.layout.item_zalverio_recycleview, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HouseManageListBean listBean) {
        holder.setText(R.id.tvName,listBean.name+"");
        // tvAddress receives distance, not address, and a null distance shows as "null".
        holder.setText(R.id.tvAddress,listBean.distance+"");
        holder.setText(R.id.tvContent,""+listBean.getContent());
        holder.getView(R.id.ivCheck).setVisibility(View.VISIBLE);
        if (listBean.isCheck()){
            holder.setImageResource(R.id.ivCheck,R.drawable.check);
        }else {
            holder.setImageResource(R.id.ivCheck,R.drawable.uncheck);
        }
        // Single-choice selection: every bean in mDatas is unchecked, this bean is checked, and
        // notifyDataSetChanged redraws all rows so only this row shows the check icon.
        holder.setOnClickListener(R.id.ivCheck, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0;i <mDatas.size();i ++){
                    mDatas.get(i).setCheck(false);
                }
                listBean.setCheck(true);
                notifyDataSetChanged();
            }
        });

        // Type 1 sets the video icon and type 2 the panorama icon on ivShiPin.
        if (listBean.getAttachType()==1 || listBean.getAttachType()==2){
            if (listBean.getAttachType()==1){
                holder.setImageResource(R.id.ivShiPin,R.mipmap.shipinsuolue);
            }else if (listBean.getAttachType()==2){
                holder.setImageResource(R.id.ivShiPin,R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }

        // These views are reset on every bind because rows are recycled. INVISIBLE keeps
        // tvZhuangTai's space, while GONE collapses the other two.
        holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        holder.getView(R.id.llNew).setVisibility(View.GONE);
        holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        holder.setText(R.id.tvPrice,""+listBean.getPrice()+listBean.uini);
        // A null total clears the text so that a recycled row does not show an earlier item's
        // total.
        if (listBean.getTotalPrice()!=null){
            holder.setText(R.id.tvAllprice,""+listBean.getTotalPrice());
        }else {
            holder.setText(R.id.tvAllprice,"");
        }

        // The characteristic is split on "-" into labels. One to four parts fill tvDes1 onward and
        // hide the rest, and five or more parts reach the final else, which hides all four. For
        // example, "a-b" shows two labels, and "-" splits to an empty array, which hides all four.
        if (listBean.getCharacteristic()!=null && listBean.getCharacteristic().length() > 0){
            String[] arr = listBean.getCharacteristic().split("-");
            if (arr != null){
                if (arr.length == 1){
                    holder.setText(R.id.tvDes1,arr[0]+"");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (arr.length == 2){
                    holder.setText(R.id.tvDes1,arr[0]+"");
                    holder.setText(R.id.tvDes2,arr[1]+"");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (arr.length == 3){
                    holder.setText(R.id.tvDes1,arr[0]+"");
                    holder.setText(R.id.tvDes2,arr[1]+"");
                    holder.setText(R.id.tvDes3,arr[2]+"");
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (arr.length == 4){
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvDes1,arr[0]+"");
                    holder.setText(R.id.tvDes2,arr[1]+"");
                    holder.setText(R.id.tvDes3,arr[2]+"");
                    holder.setText(R.id.tvDes4,arr[3]+"");
                }else {
                    holder.getView(R.id.tvDes1).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        }else {
            holder.getView(R.id.tvDes1).setVisibility(View.GONE);
            holder.getView(R.id.tvDes2).setVisibility(View.GONE);
            holder.getView(R.id.tvDes3).setVisibility(View.GONE);
            holder.getView(R.id.tvDes4).setVisibility(View.GONE);
        }

        // The center crop runs before the rounding transform, so the corners are rounded on the
        // cropped logo.
        Glide.with(mContext)
                .load(listBean.getLogo())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .into((ImageView) holder.getView(R.id.ivLogo));

        // Building types fill at most three title labels. For example, "x-y-z-w" shows x, y and z,
        // and a null or empty value hides all three.
        if (listBean.getBuildingType()!=null && listBean.getBuildingType().length() >0){
            String[] arr= listBean.getBuildingType().split("-");
            if (arr!=null){
                if (arr.length == 1){
                    holder.setText(R.id.tvTitle1,arr[0]+"");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);

                }else if (arr.length == 2){
                    holder.setText(R.id.tvTitle1,arr[0]+"");
                    holder.setText(R.id.tvTitle2,arr[1]+"");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                }else if (arr.length >2){
                    holder.setText(R.id.tvTitle1,arr[0]+"");
                    holder.setText(R.id.tvTitle2,arr[1]+"");
                    holder.setText(R.id.tvTitle3,arr[2]+"");
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                }
            }
        }else {
            holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
        }
    }
}
