/*
 * Shows one text tag per string in a horizontal tag list using the home_tags_text layout. Empty
 * entries, such as the single blank entry built for an item with no tags, are set to GONE, so that
 * row shows no tag.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

public class ReHomeTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


     public ReHomeTagAdapter(@Nullable List<String> data) {
            super(R.layout.home_tags_text, data);
     }

     @Override
    protected void convert(BaseViewHolder helper, String item) {
         if(!TextUtils.isEmpty(item)){
                helper.setText(R.id.home_text_tag,item);
                helper.setGone(R.id.home_text_tag,true);
         }else{
             helper.setGone(R.id.home_text_tag,false);
         }
     }
}
