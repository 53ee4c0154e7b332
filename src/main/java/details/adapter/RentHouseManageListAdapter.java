/*
 * Binds rows of a property-management list: promotion icon, building type label, name, content,
 * saying, total price and logo. Each row also has a wrapping list of comma-separated
 * characteristic labels and up to four action buttons. Which buttons show, and their text and
 * style, depend on the release flag and on the mode set through setCurrentType. Button taps go to
 * one OnBottomClickListener with the row's current position, and label taps open a detail or
 * management screen through ARouter.
 */
package details.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.Arrays;
import java.util.List;

import details.adapter.kotlin.HouseItemLabelAdapter;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;

public class RentHouseManageListAdapter extends BaseQuickAdapter<HouseManageListBean, BaseViewHolder> {
    /**
     * Mode read both when binding and when a label is tapped. Modes 2 and 3 send label taps to
     * house management, and mode 4 shows only the cancel-cooperation button. Changing it does not
     * rebind rows already on screen.
     */
    private int currentType;
    /**
     * Receives the four button taps; while null, the taps do nothing.
     */
    OnBottomClickListener mOnBottomClickListener;
    public RentHouseManageListAdapter(List<HouseManageListBean> data) {
        super(R.layout.de_adapter_house_manage_list,data);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder helper, final HouseManageListBean item) {
        ((LinearLayout)helper.getView(R.id.house_item_bottom_ll)).setVisibility(View.GONE);
        ImageView promote=helper.getView(R.id.house_item_promote_img);
        promote.setVisibility(View.VISIBLE);
        // Released rows get one promotion icon and unreleased rows the other.
        if (item.getIsRelease()){
            promote.setImageResource(R.drawable.weituiguang_icon_blue);
        }else {
            promote.setImageResource(R.drawable.weituiguang_icon_red);
        }
        final TextView mLable=helper.getView(R.id.mTvLBLabel);
        // The building type label is hidden only for null; an empty string still shows it.
        if (item.getBuildingType()==null){
            mLable.setVisibility(View.GONE);
        }else{
            mLable.setVisibility(View.VISIBLE);
            mLable.setText(item.getBuildingType());
        }
        helper.setText(R.id.mTvName,item.getEstateName());
        helper.setText(R.id.mTvContent,item.getContent());
        helper.setText(R.id.mTvTrait,item.getSaying());
        helper.setText(R.id.mTvPrice,""+item.getTotalPrice());
        // The error drawable and the image view id come from the R class of the
        // com.vallerex.network.child package, not from this module's R.
        Glide.with(mContext).load(item.getLogo()).centerCrop().error(com.vallerex.network.child.R.drawable.forum_post_picd)
                .into((ImageView) helper.getView(com.vallerex.network.child.R.id.mShowImg));

        // An empty characteristic string skips binding. A recycled holder then has its previous
        // row's labels and adapter cleared.
        if (!TextUtils.isEmpty(item.getCharacteristic())){
            // The characteristic string is split on commas into one label each, so "A,B" gives
            // two. A new label adapter and wrapping layout manager are set on the holder's
            // RecyclerView on every bind.
            List<String> label = Arrays.asList(item.getCharacteristic().split(","));
            HouseItemLabelAdapter labelAdapter = new HouseItemLabelAdapter(label);
            RecyclerView labelRecyclerView=helper.getView(R.id.mLabelRecyclerView);
            AutoLineFeedLayoutManager autoLineFeedLayoutManager1 = new AutoLineFeedLayoutManager(mContext, false);
            labelRecyclerView.setLayoutManager(autoLineFeedLayoutManager1);
            labelRecyclerView.setAdapter(labelAdapter);
            // The label click listener reads currentType at tap time, so a mode change after
            // binding changes where the tap leads.
            labelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Modes 2 and 3 open house management with the id and mode. Any other mode
                    // opens the house detail screen with the row's type, release id, id as a long,
                    // and the mode.
                    if (currentType == 2 || currentType == 3) {
                        //跳转房源管理
                        ARouter.getInstance().build("/details/house_manage").withInt("id", item.getId())
                                .withInt("type", currentType).navigation();
                    } else {
                        //跳转房源详情（审核人类型 +报备id+房源id）
                        ARouter.getInstance().build("/details/business_house_show")
                                .withInt("showType", item.getType())
                                .withInt("releaseId", item.getReleaseId())
                                .withLong("houseId", item.getId())
                                .withInt("houseManageType", currentType)
                                .navigation();
                    }
                }
            });
        }else {
            ((RecyclerView)helper.getView(R.id.mLabelRecyclerView)).setAdapter(null);
        }

        TextView cooperaiton=helper.getView(R.id.de_adapter_house_check_cooperation);
        TextView soldOut=helper.getView(R.id.de_adapter_house_sold_out);
        TextView dynamic=helper.getView(R.id.de_adapter_house_dynamic);
        TextView last=helper.getView(R.id.de_adapter_house_refresh);
        // Mode 4 shows only the last button, reading cancel cooperation. In other modes a released
        // row shows all four buttons with the last reading refresh, and an unreleased row shows
        // only the last, reading promote. INVISIBLE keeps the hidden buttons' space, so the last
        // button stays in place.
        if (currentType!=4){
            if (item.getIsRelease()){
                cooperaiton.setVisibility(View.VISIBLE);
                soldOut.setVisibility(View.VISIBLE);
                dynamic.setVisibility(View.VISIBLE);
                last.setVisibility(View.VISIBLE);
                last.setText("刷新");
                last.setTextColor(mContext.getResources().getColor(R.color.v3_white));
                last.setBackgroundResource(R.drawable.bg_709fff_corners_2dp);
            }else {
                cooperaiton.setVisibility(View.INVISIBLE);
                soldOut.setVisibility(View.INVISIBLE);
                dynamic.setVisibility(View.INVISIBLE);
                last.setVisibility(View.VISIBLE);
                last.setText("推广");
                last.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
                last.setBackgroundResource(R.drawable.bg_709fff_corners_2dp_line);
            }
        }else{
            cooperaiton.setVisibility(View.INVISIBLE);
            soldOut.setVisibility(View.INVISIBLE);
            dynamic.setVisibility(View.INVISIBLE);
            last.setVisibility(View.VISIBLE);
            last.setText("取消合作");
            last.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            last.setBackgroundResource(R.drawable.bg_709fff_corners_2dp_line);
        }
        // Listeners are set again on every bind so they hold this row's item, and the type
        // argument is always 0. The position is read at tap time, and RecyclerView gives -1 once
        // the row has been removed.
        cooperaiton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mOnBottomClickListener){
                    mOnBottomClickListener.onBottomCooperationClick(0,helper.getAdapterPosition());
                }
            }
        });
        soldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mOnBottomClickListener){
                    mOnBottomClickListener.onBottomSoldOutClick(0,helper.getAdapterPosition());
                }
            }
        });
        dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Estate name and release id are saved first, so they are already stored when the
                // listener runs.
                SPUtils.putString("houses_name",item.getEstateName());
                SPUtils.putString("houses_id",""+item.getReleaseId());
                if (null!=mOnBottomClickListener){
                    mOnBottomClickListener.onBottomDynamicClick(0,helper.getAdapterPosition());
                }
            }
        });
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mOnBottomClickListener){
                    mOnBottomClickListener.onBottomLastClick(0,helper.getAdapterPosition());
                }
            }
        });
    }
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Each method gets a type argument, which this adapter always passes as 0, and the adapter
     * position of the tapped row.
     */
    public interface OnBottomClickListener{
        void onBottomCooperationClick(int type,int pos);
        void onBottomSoldOutClick(int type,int pos);
        void onBottomDynamicClick(int type,int pos);
        void onBottomLastClick(int type,int pos);
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.mOnBottomClickListener = onBottomClickListener;
    }

}
