package com.taltanor.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltanor.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.chat.MessageChatBean;
import lmy.com.utilslib.utils.DateUtils;

/**
 * 用户聊天记录Item
 */

public class ChatItemAdapter extends BaseQuickAdapter<MessageChatBean, BaseViewHolder> {


    public ChatItemAdapter(@Nullable List<MessageChatBean> data) {
        super(R.layout.chat_item_chat_my, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageChatBean item) {
        String picPath = item.getPicPath();
        // With no picture path the image is left untouched, so a recycled row can keep the
        // previous user's photo.
        if (!TextUtils.isEmpty(picPath)) {
            Glide.with(mContext).load(picPath)
                    .dontAnimate().into((ImageView) helper.getView(R.id.chat_user_photo));
        }
        helper.setText(R.id.chat_user_name, item.getGroupName())
                .setText(R.id.chat_user_content, item.getLastMsn())
                .setText(R.id.chat_time, DateUtils.timeToDate(item.getLastMsnDate()));

        // The badge is hidden at zero; any other count is shown as text.
        if(item.getUnReadNum()==0){
            helper.setVisible(R.id.msg_look_num,false);
        }else {
            helper.setVisible(R.id.msg_look_num,true).setText(R.id.msg_look_num, "" + item.getUnReadNum());
        }

    }
}
