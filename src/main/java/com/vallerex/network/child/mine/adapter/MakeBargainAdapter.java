/*
 * Binds each BounsList record to a row showing the building, the user, the brokerage, the creation
 * time and a deal-stage label. convert puts a string resource label before each value. It falls
 * back to the bare label, or a placeholder, when the value is empty or null. showType then turns
 * the numeric status string into stage text.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.BuildingBouns;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.Utils;

public class MakeBargainAdapter extends BaseQuickAdapter<BuildingBouns.BounsList, BaseViewHolder> {
    public MakeBargainAdapter(@Nullable List<BuildingBouns.BounsList> data) {
        super(R.layout.child_make_bargain_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingBouns.BounsList item) {
        // Empty or null names leave just the resource label, so the row never shows the text
        // "null".
        if (!TextUtils.isEmpty(item.getBuildingGroupName())) {
            helper.setText(R.id.make_bargain_building_name, mContext.getResources().getString(R.string.building_names) + item.getBuildingGroupName());
        } else {
            helper.setText(R.id.make_bargain_building_name, mContext.getResources().getString(R.string.building_names));
        }
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.make_bargain_user_name, mContext.getResources().getString(R.string.reported_name) + item.getUserName());
        } else {
            helper.setText(R.id.make_bargain_user_name, mContext.getResources().getString(R.string.reported_name));
        }

        helper.setText(R.id.make_bargain_user_brokerage, mContext.getResources().getString(R.string.reported_brokerage) + Utils.rvZeroAndDot(item.getBouns()) + "元");
        // The creation date is a boxed number: null shows a placeholder, otherwise its long value
        // is formatted by DateUtils.timeToDateFolat.
        if (item.getCreateDate() != null) {
            helper.setText(R.id.make_bargain_user_time, mContext.getResources().getString(R.string.update_time) + DateUtils.timeToDateFolat(item.getCreateDate().longValue()));
        } else {
            helper.setText(R.id.make_bargain_user_time, mContext.getResources().getString(R.string.update_time) + "暂无设置");
        }

        showType(helper, item);

    }

    private void showType(BaseViewHolder helper, BuildingBouns.BounsList item) {

        String status = item.getStatus();
        // status must not be null, since switching on a null String throws NullPointerException.
        // Codes "0" to "9" name the stages in order; any other string, e.g. "10", falls to the
        // default label.
        switch (status) {
            case "0":
                helper.setText(R.id.make_bargain_building_status, "报备");
                break;
            case "1":
                helper.setText(R.id.make_bargain_building_status, "报备审核");
                break;
            case "2":
                helper.setText(R.id.make_bargain_building_status, "申请带看");
                break;
            case "3":
                helper.setText(R.id.make_bargain_building_status, "发起带看");
                break;
            case "4":
                helper.setText(R.id.make_bargain_building_status, "案场签到");
                break;
            case "5":
                helper.setText(R.id.make_bargain_building_status, "看房接待");
                break;
            case "6":
                helper.setText(R.id.make_bargain_building_status, "看房确认");
                break;
            case "7":
                helper.setText(R.id.make_bargain_building_status, "认筹");
                break;
            case "8":
                helper.setText(R.id.make_bargain_building_status, "认购");
                break;
            case "9":
                helper.setText(R.id.make_bargain_building_status, "签约");
                break;
            default:
                helper.setText(R.id.make_bargain_building_status, "已结佣");
                break;
        }
    }

    //点击事件
    MakeBargainAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onlineStoreClick(int position, String recordId);
    }

    public void setOnItemClickListener(MakeBargainAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
