/*
 * Binds each CollectBean to one list row: name, address, content, price and total price, a sale
 * status, up to four hyphen-separated tags, a building type, a news line, a rounded logo and
 * several marker images. Tapping the check image makes that item the only checked one in this
 * list. It then posts two string events, one of which makes OldHouseListFragment clear its own
 * checks, and posts a LouPanBean built from the item on EventBus. Rows are recycled, so each
 * optional view is set or hidden in both branches of its check, and no value is carried over from
 * the item bound before.
 */
package com.vallerex.network.child.liaotianloupan;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class LiaoTianHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<CollectBean> {
    LiaoTianHistoryHouseListActivity houseListActivity;
    public LiaoTianHouseListRecyclerViewAdapter(final Context context, List<CollectBean> list) {
        super(context, R.layout.item_house_recycleview, list);
        // The context must be a LiaoTianHistoryHouseListActivity; with any other context this cast
        // throws ClassCastException as soon as the adapter is constructed.
        houseListActivity=(LiaoTianHistoryHouseListActivity) context;
    }

    @Override
    protected void convert(BaseViewHolder holder,final CollectBean listBean) {
        // Concatenating with an empty string shows a null name as the text "null" instead of
        // throwing; the other fields bound with "" + behave the same way.
        holder.setText(R.id.tvName,""+  listBean.getName());


        holder.setText(R.id.tvAddress,""+  listBean.getAddress());
        holder.setText(R.id.tvContent,listBean.getRoomArea()+"|"+listBean.getRoomType());
        holder.setText(R.id.tvContent,""+listBean.getContent());
        holder.setText(R.id.tvBiaoQian,""+ listBean.getActivityTypeName());

        // The tag flag is the single-choice selection kept by the click handler below. Both
        // branches set an image, so a recycled row never keeps the check mark of the item it
        // showed before.
        if (listBean.getTag()){
            holder.setImageResource(R.id.ivCheck,R.drawable.check);
        }else{
            holder.setImageResource(R.id.ivCheck,R.drawable.uncheck);
        }

        // Attach types other than 0 reach the inner branch, so the ivShiPin image is set for
        // types 1 and 2.
        if (listBean.getAttachType()!=0){
            if (listBean.getAttachType()==1){
                holder.setImageResource(R.id.ivShiPin,R.mipmap.shipinsuolue);
            }else if (listBean.getAttachType()==2){
                holder.setImageResource(R.id.ivShiPin,R.mipmap.quanjingtu);
            }
        } else {
            ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
        }

        // Single-choice selection works in three steps. Every item in the adapter's list mDatas is
        // unchecked, this one is checked, and notifyDataSetChanged rebinds the visible rows so
        // their check images match the flags.
        holder.setOnClickListener(R.id.ivCheck, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setTag(false);
                }
                listBean.setTag(true);
                // OldHouseListFragment clears all of its check flags when it receives this exact
                // string, so picking a row here also deselects any row picked in that list.
                EventBus.getDefault().post("刷新二手房");
                EventBus.getDefault().post("刷新租赁");
                notifyDataSetChanged();
                // The picked item is copied into a LouPanBean with targetType fixed at "5" and a
                // fixed sale type string. Type, id and price are turned into text by
                // concatenation.
                LouPanBean houseInfo = new LouPanBean();
                houseInfo.description = listBean.getContent();
                houseInfo.name = listBean.getName();
                houseInfo.houseType = "" + listBean.getType();
                houseInfo.targetId = "" + listBean.getId();
                houseInfo.targetType = "5";
                houseInfo.picPath = listBean.getLogo();
                houseInfo.saleType = "新房";
                houseInfo.buildingType = listBean.getBuildingType();
                houseInfo.price = "" + listBean.getPrice();
                houseInfo.totalPrice = listBean.getTotalPrice();

                houseInfo.uini = listBean.getUini();
                // The bean is logged as JSON just before it is posted, so the log shows the fields
                // that subscribers receive.
                Log.e("发送的数据-真发送",new Gson().toJson(houseInfo));
                EventBus.getDefault().post(houseInfo);
            }
        });

        // Type 1 shows one marker image and every other type shows the other; setting an image in
        // both cases keeps recycled rows correct.
        if (listBean.getType()==1) {
            holder.setImageResource(R.id.ivDongTai,R.mipmap.xin);
        }else{
            holder.setImageResource(R.id.ivDongTai,R.mipmap.dengpao);
        }



        // Null and empty are both treated as no activity name. Testing for null first keeps equals
        // from being called on a null reference.
        if (listBean.getActivityTypeName()!=null&&!listBean.getActivityTypeName().equals("")){
            holder.setText(R.id.tvBiaoQian,""+listBean.getActivityTypeName());
            holder.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }

        // A null sale type uses INVISIBLE rather than GONE, so the status view still takes up its
        // space and the rest of the row does not shift.
        if (listBean.getSaleType()!=null) {
            holder.setText(R.id.tvZhuangTai, "" + listBean.getSaleType());
            holder.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tvBiaoQian,""+ listBean.getActivityTypeName());

        //设置楼盘类型
        holder.setText(R.id.tvTitle1, "" + listBean.getBuildingType());

        holder.setText(R.id.tvPrice, "" +  listBean.getPrice());
        // A null total price is shown as empty text, because "" + null would display the word
        // "null".
        if(listBean.getTotalPrice()!=null) {
            holder.setText(R.id.tvAllprice, "" + listBean.getTotalPrice());
        }else{
            holder.setText(R.id.tvAllprice,"");
        }

        // Tags are hyphen-separated, and one to four segments fill tvDes1 to tvDes4 in order. For
        // example, "A-B" fills tvDes1 and tvDes2 and hides tvDes3 and tvDes4, while five or more
        // segments hide all four views. String.split drops trailing empty segments, so "A-" counts
        // as a single tag, but "-A" gives two, the first of them empty.
        if(listBean.getTags()!=null&&listBean.getTags().length()>0){
            String[] split = listBean.getTags().split("-");
            if (split!=null) {
                if (split.length == 1) {
                    holder.setText(R.id.tvDes1, "" + split[0]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (split.length == 2) {
                    holder.setText(R.id.tvDes1, "" + split[0]);
                    holder.setText(R.id.tvDes2, "" + split[1]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (split.length == 3) {
                    holder.setText(R.id.tvDes1, "" + split[0]);
                    holder.setText(R.id.tvDes2, "" + split[1]);
                    holder.setText(R.id.tvDes3, "" + split[2]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (split.length == 4) {//四个标签
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvDes1, "" + split[0]);
                    holder.setText(R.id.tvDes2, "" + split[1]);
                    holder.setText(R.id.tvDes3, "" + split[2]);
                    holder.setText(R.id.tvDes4, "" + split[3]);
                } else {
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


        // Glide runs CenterCrop first and then the rounded transform, so the corners are rounded
        // on the image after it has been cropped to fill ivLogo.
        Glide.with(mContext).load(listBean.getLogo()).
                transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .into((ImageView) holder.getView(R.id.ivLogo));

        //楼盘类型
        if(listBean.getBuildingType()!=null&&listBean.getBuildingType().length()>0) {
            // With one segment, tvTitle1 shows it. With two segments, only the second part is
            // shown, in tvTitle2, and tvTitle1 is hidden; for example, "X-Y" displays "Y". Three
            // or more segments hide both views.
            String[] split = listBean.getBuildingType().split("-");
            if (split != null) {
                if (split.length == 1) {
                    holder.setText(R.id.tvTitle1, "" + split[0]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                } else if (split.length == 2) {
                    holder.setText(R.id.tvTitle2, "" + split[1]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                }
            }
        }else  {
            holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
        }

        // Only a null title hides the news row; an empty title still shows the row with blank
        // text.
        if (listBean.getNewsTitle()==null){
            holder.getView(R.id.llNew).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.llNew).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvNew,""+listBean.getNewsTitle());
        }

        if (listBean.getType()==1) {
            holder.setImageResource(R.id.ivDongTai,R.mipmap.xin);
        }else{
            holder.setImageResource(R.id.ivDongTai,R.mipmap.dengpao);
        }

    }

}
