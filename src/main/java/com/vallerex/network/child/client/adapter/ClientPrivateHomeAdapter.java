/*
 * Fills one client row from a PrivateWorkStaffBean. The name, intent, home and work addresses, and
 * log text fall back to an empty string. The level, industry and position labels are hidden when
 * their values are empty. The avatar tag shows the first character of the username, with a blue
 * background when the gender is "1" and a red one otherwise.
 */
package com.vallerex.network.child.client.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.PrivateWorkStaffBean;

public class ClientPrivateHomeAdapter extends BaseQuickAdapter<PrivateWorkStaffBean, BaseViewHolder> {
    public ClientPrivateHomeAdapter(@Nullable List<PrivateWorkStaffBean> data) {
        super(R.layout.child_client_private_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateWorkStaffBean item) {
        // The empty fallback is written into every text view whose value is missing, so a recycled
        // row never keeps the previous item's text.
        String content = "";
        if (!TextUtils.isEmpty(item.getUsername()))
            helper.setText(R.id.private_client_item_name_tv,item.getUsername());
            else
                helper.setText(R.id.private_client_item_name_tv,content);
        if (!TextUtils.isEmpty(item.getLevelName())){
            helper.setText(R.id.private_client_item_level_tv,item.getLevelName());
            // In BaseViewHolder, setGone(id, true) makes the view visible and false sets it to
            // GONE, so each label shows only when it has a value.
            helper.setGone(R.id.private_client_item_level_tv,true);
        }  else
            helper.setGone(R.id.private_client_item_level_tv,false);
        if (!TextUtils.isEmpty(item.getIndustryName())){
            helper.setText(R.id.private_client_item_industry_tv,item.getIndustryName());
            helper.setGone(R.id.private_client_item_industry_tv,true);
        }
         else
            helper.setGone(R.id.private_client_item_industry_tv,false);
        if (!TextUtils.isEmpty(item.getPositonName()))
        {
            helper.setText(R.id.private_client_item_positon_tv,item.getPositonName());
            helper.setGone(R.id.private_client_item_positon_tv,true);
        }
         else
            helper.setGone(R.id.private_client_item_positon_tv,false);
        if (!TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.private_client_item_intent_tv,item.getContent());
        else
            helper.setText(R.id.private_client_item_intent_tv,content);
        if (!TextUtils.isEmpty(item.getHomeAddress()))
            helper.setText(R.id.private_client_item_home_tv,item.getHomeAddress());
        else
            helper.setText(R.id.private_client_item_home_tv,content);
        if (!TextUtils.isEmpty(item.getWorkAddress()))
            helper.setText(R.id.private_client_item_work_tv,item.getWorkAddress());
        else
            helper.setText(R.id.private_client_item_work_tv,content);
        if (!TextUtils.isEmpty(item.getLogContent()))
            helper.setText(R.id.private_client_item_record_tv,item.getLogContent());
        else
            helper.setText(R.id.private_client_item_record_tv,content);
        // The isEmpty check guarantees at least one character, so substring(0,1) cannot fail here.
        if (!TextUtils.isEmpty(item.getUsername())){
            if (!TextUtils.isEmpty(item.getGender())){
                // Only the exact string "1" picks blue. For example, a gender of "2" or an empty
                // gender both lead to a red background.
                if (item.getGender().equals("1")){
                    helper.setText(R.id.private_client_item_name_tag_tv,item.getUsername().substring(0,1))
                            .setBackgroundRes(R.id.private_client_item_name_tag_tv,R.drawable.child_blue);
                }
                else
                {
                    helper.setText(R.id.private_client_item_name_tag_tv,item.getUsername().substring(0,1))
                            .setBackgroundRes(R.id.private_client_item_name_tag_tv,R.drawable.child_red);
                }
            }
            else
            {
                helper.setText(R.id.private_client_item_name_tag_tv,item.getUsername().substring(0,1))
                        .setBackgroundRes(R.id.private_client_item_name_tag_tv,R.drawable.child_red);
            }
        }
    }
}
