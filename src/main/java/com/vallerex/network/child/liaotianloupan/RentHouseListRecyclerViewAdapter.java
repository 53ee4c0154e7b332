/*
 * Binds rental listings to rows of the item layout it shares with the second-hand list and lets
 * the user pick one rental to send. convert fills each recycled row from its bean, gives every
 * optional view an explicit visibility on each path, and wires the check icon. A tap on that icon
 * unchecks every bean in the adapter's list, checks the tapped one, and posts the new-house and
 * second-hand refresh strings so those screens clear their picks. It then redraws and posts a
 * LouPanBean for the chosen rental.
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

import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class RentHouseListRecyclerViewAdapter extends BaseRecyclerViewAdapter<HouseManageListBean> {

    /**
     * Gives the base adapter the fixed row layout and the data list; the click handler reads that
     * list back as mDatas.
     */
    public RentHouseListRecyclerViewAdapter(Context mContext, List<HouseManageListBean> mDatas) {
        super(mContext, R.layout.child_item_rent_and_old, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseManageListBean listBean) {

        // The empty-string prefix shows a null name or content as the text "null" instead of
        // passing null to setText.
        holder.setText(R.id.tvName, "" + listBean.name);
        holder.setText(R.id.tvContent, "" + listBean.getContent());
        // The check icon is shown on every row; its image reflects the bean's check flag.
        holder.getView(R.id.ivCheck).setVisibility(View.VISIBLE);

        if (listBean.isCheck()) {
            holder.setImageResource(R.id.ivCheck, R.drawable.check);
        } else {
            holder.setImageResource(R.id.ivCheck, R.drawable.uncheck);
        }

        // Re-set on every bind so the listener holds this bind's listBean rather than one from the
        // row's earlier use.
        holder.setOnClickListener(R.id.ivCheck, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking all beans first leaves at most one rental checked in this list after
                // the tap.
                for (int x = 0; x < mDatas.size(); x++) {
                    mDatas.get(x).setCheck(false);
                }
                listBean.setCheck(true);
                // Only the other two screens are asked to clear; this list is cleared by the loop
                // above, and the rent refresh string that RentHouseListFragment listens for is not
                // posted here.
                EventBus.getDefault().post("刷新新房");
                EventBus.getDefault().post("刷新二手房");
                // Every row is redrawn because the previously checked one may be anywhere in the
                // list.
                notifyDataSetChanged();

                //发送的数据
                LouPanBean louPanBean = new LouPanBean();
                // The type and id are turned into strings through the empty-string prefix.
                louPanBean.houseType = "" + listBean.getType();
                louPanBean.description = listBean.getContent();
                louPanBean.name = listBean.name;
                louPanBean.targetId = "" + listBean.getId();//楼盘id
                louPanBean.picPath = listBean.getLogo();//图片
                louPanBean.saleType = "租赁";
                louPanBean.price = "" + listBean.getPrice();//价格
                // The total price goes out unchanged with no unit suffix, the same text the row
                // shows in tvAllprice.
                louPanBean.totalPrice = listBean.getTotalPrice();
                louPanBean.uini = listBean.uini;
                // Together with the sale type, marks the posted bean as a rental pick.
                louPanBean.targetType = "8";//租房是8
                louPanBean.buildingType = listBean.getBuildingType();
                Log.e("发送的数据-真发送", new Gson().toJson(louPanBean));
                // Posted after the refresh strings, so the other screens are told to clear their
                // checks before the selection arrives.
                EventBus.getDefault().post(louPanBean);
            }
        });


            // AttachType 1 sets the video icon and 2 the panorama icon; other types clear it.
            if (listBean.getAttachType() == 1) {//视频
                holder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            } else if (listBean.getAttachType() == 1) {//视频
                holder.setImageResource(R.id.ivShiPin, R.mipmap.shipinsuolue);
            } else if (listBean.getAttachType() == 2) {//全景
                holder.setImageResource(R.id.ivShiPin, R.mipmap.quanjingtu);
            } else {
                ((ImageView) holder.getView(R.id.ivShiPin)).setImageDrawable(null);
            }
        // The label, new-house block and rent status are hidden on each rental row; the status
        // uses INVISIBLE so its space stays in the layout.
        holder.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        holder.getView(R.id.llNew).setVisibility(View.GONE);
        holder.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);//隐藏租赁状态

        //设置 普通的文本框
        //设置价格
        holder.setText(R.id.tvPrice, "" + listBean.getPrice() + listBean.uini);
        // A non-null total price is shown as is, e.g. a total price of "3000" shows "3000"; a null
        // one sets empty text instead of keeping a recycled value.
        if (listBean.getTotalPrice() != null) {
            holder.setText(R.id.tvAllprice, "" + listBean.getTotalPrice());
        } else {
            holder.setText(R.id.tvAllprice, "");
        }
        //设置标签 tags
        if (listBean.tags != null && listBean.tags.length() > 0) {
            // Tags are split on dashes into up to four slots: "A-B-C" shows three tags and hides
            // tvDes4. Trailing empty parts are dropped, so "A-" shows one tag and "-" gives no
            // parts and hides every slot, as does a split into five or more parts.
            String strings[] = listBean.tags.split("-");
            if (strings != null) {
                if (strings.length == 1) {//设置内容
                    holder.setText(R.id.tvDes1, "" + strings[0]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (strings.length == 2) {
                    holder.setText(R.id.tvDes1, "" + strings[0]);
                    holder.setText(R.id.tvDes2, "" + strings[1]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (strings.length == 3) {
                    holder.setText(R.id.tvDes1, "" + strings[0]);
                    holder.setText(R.id.tvDes2, "" + strings[1]);
                    holder.setText(R.id.tvDes3, "" + strings[2]);
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                } else if (strings.length == 4) {
                    holder.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvDes1, "" + strings[0]);
                    holder.setText(R.id.tvDes2, "" + strings[1]);
                    holder.setText(R.id.tvDes3, "" + strings[2]);
                    holder.setText(R.id.tvDes4, "" + strings[3]);
                } else {
                    holder.getView(R.id.tvDes1).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes2).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes3).setVisibility(View.GONE);
                    holder.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        } else {
            // Null or empty tags hide all four tag slots.
            holder.getView(R.id.tvDes1).setVisibility(View.GONE);
            holder.getView(R.id.tvDes2).setVisibility(View.GONE);
            holder.getView(R.id.tvDes3).setVisibility(View.GONE);
            holder.getView(R.id.tvDes4).setVisibility(View.GONE);
        }
        // The logo is center-cropped first and then rounded, in the order the two transforms are
        // passed.
        Glide.with(mContext).load(listBean.getLogo()).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)).into((ImageView) holder.getView(R.id.ivLogo));

        //设置结构
        if (listBean.getBuildingType() != null && listBean.getBuildingType().length() > 0) {
            //buildingType 结构  普通住宅-4-5
            String strings3[] = listBean.getBuildingType().split("-");
            // Three or more parts fill all three title slots and anything after the third part is
            // left out, e.g. four parts show the first three; only a string of dashes, with no
            // parts, reaches the branch that hides all three.
            if (strings3 != null) {
                if (strings3.length == 1) {
                    holder.setText(R.id.tvTitle1, "" + strings3[0]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (strings3.length == 2) {
                    holder.setText(R.id.tvTitle1, "" + strings3[0]);
                    holder.setText(R.id.tvTitle2, "" + strings3[1]);
                    holder.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
                } else if (strings3.length > 2) {
                    holder.setText(R.id.tvTitle1, "" + strings3[0]);
                    holder.setText(R.id.tvTitle2, "" + strings3[1]);
                    holder.setText(R.id.tvTitle3, "" + strings3[2]);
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
            // A null or empty building type hides every title slot.
            holder.getView(R.id.tvTitle1).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle2).setVisibility(View.GONE);
            holder.getView(R.id.tvTitle3).setVisibility(View.GONE);
        }
    }
}
