/*
 * Binds chat groups into rows. Each row shows a head image loaded through Glide, the group name,
 * the last message, the last-message time and an unread-count badge. The adapter also stores an
 * OnItemDelClickListener set through setOnItemClickListener.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.ChatListBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.RoundAngleImageView;

public class ChatListAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {

    OnItemDelClickListener onItemClickListener;

    public ChatListAdapter(@Nullable List<ChatListBean> data) {
        super(R.layout.child_chat_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean item) {
        Glide.with(mContext).load(item.getPicPath())
                .override(Utils.dip2px(140f), Utils.dip2px(85f)).into((RoundAngleImageView) helper.getView(R.id.chat_list_item_head));
        helper.setText(R.id.chat_list_item_group_name,item.getGroupName());
        helper.setText(R.id.chat_list_item_content,item.getLastMsn());
        // When the last-message date is 0 after the int cast, the time text is cleared. Any other
        // value is passed uncast to DateUtils.timeToDateFolat for display.
        if((int)item.getLastMsnDate()!=0){
            helper.setText(R.id.chat_list_item_time,DateUtils.timeToDateFolat(item.getLastMsnDate()));
        }else{
            helper.setText(R.id.chat_list_item_time,"");
        }
        // The badge is hidden at 0. Counts up to 99 show the number and larger counts show 99+,
        // e.g. 7 shows 7 and 150 shows 99+.
        if((int)item.getUnReadNum()!=0){
            helper.setGone(R.id.chat_list_item_unReadNum,true);
            if((int)item.getUnReadNum()>99){
                helper.setText(R.id.chat_list_item_unReadNum,"99+");
            }else{
                helper.setText(R.id.chat_list_item_unReadNum,""+(int)item.getUnReadNum());
            }
        }else{
            helper.setGone(R.id.chat_list_item_unReadNum,false);
        }
    }

    public void setOnItemClickListener(OnItemDelClickListener onItemClickListener){

        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Callback that takes an item id and its position.
     */
    public interface OnItemDelClickListener{
        void onDelStoreClick(int id,int position);
    }
}
