/*
 * Renders visitor rows with a Glide-loaded avatar, the user name, an activity line built from the
 * building group name and the latest visit time, and passes chat-button taps out to a listener.
 * The owner must call setOnItemClickListener before any chat button is tapped, because the click
 * handler calls the stored listener directly.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import lmy.com.utilslib.bean.child.VisitorListBean;
import lmy.com.utilslib.utils.Utils;

public class VisitorAdapter extends BaseQuickAdapter<VisitorListBean.VisitorList, BaseViewHolder> {
    OnItemClickListener mOnItemClickListener;

    public VisitorAdapter(@Nullable List<VisitorListBean.VisitorList> data) {
        super(R.layout.child_visitor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorListBean.VisitorList item) {
        Glide.with(mContext)
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.visitor_user_photo));

        Log.e("数据", item.toString());
        helper.setText(R.id.visitor_user_name, item.getUsername());


        // Comparing from the literal means a null type does not throw and falls to the shared
        // wording, like any value other than "1".
        if ("1".equals(item.getType())) {
            helper.setText(R.id.visitor_user_words, "点击进入了" + item.getBuildingGroupName() + "楼盘");
        } else {
            helper.setText(R.id.visitor_user_words, "分享了您的" + item.getBuildingGroupName() + "楼盘");
        }

        Long createDate = item.getCreateDate();
        // Without a date only the label is written, so a recycled row does not keep its previous
        // time.
        if (createDate != null) {
            helper.setText(R.id.visitor_user_time, "最新访问：" + Utils.getTime(createDate));
        } else {
            helper.setText(R.id.visitor_user_time, "最新访问：");
        }

        // A new listener is set on each bind so that a tap reports this row's account id and user
        // name.
        helper.getView(R.id.visitor_user_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onlineStoreClick(item.getAccountId(), item.getUsername());
            }
        });
    }

    public void setOnItemClickListener(VisitorAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onlineStoreClick(int accountId, String nickName);
    }
}
