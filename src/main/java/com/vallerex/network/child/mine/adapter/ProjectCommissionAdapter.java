/*
 * Binds ProjectCommissionBean items to project rows with a logo, name, bonus, agent company,
 * address, plan count and tags. convert sends a click on the store area to the listener set
 * through setOnItemClickListener. It shows an activity picture only when one is given. It shows
 * the dash-separated tags twice: as one text line, and as chips in a nested horizontal list built
 * by setReHomeTags.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.adapter.ReHomeTagAdapter;
import lmy.com.utilslib.bean.child.ProjectCommissionBean;
import lmy.com.utilslib.utils.Utils;

public class ProjectCommissionAdapter extends BaseQuickAdapter<ProjectCommissionBean, BaseViewHolder> {


    public ProjectCommissionAdapter(@Nullable List<ProjectCommissionBean> data) {
        super(R.layout.child_pro_con_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectCommissionBean item) {
        Glide.with(mContext).load(item.getLogo()).override(Utils.dip2px(140),Utils.dip2px(85)).into((ImageView) helper.getView(R.id.home_fra_collect_image));

        // Values are set without empty checks; the agent and plan-count lines always carry their
        // fixed text around the value.
        helper.setText(R.id.today_ce_fra_collect_name,item.getName())
                .setText(R.id.today_home_fra_collect_address,item.getBouns())
                .setText(R.id.today_home_fra_collect_address1,"代理 :"+item.getDevCompanName())
                .setText(R.id.today_ce_fra_collect_spe,item.getAddress())
                .setText(R.id.today_home_fra_collect_price,item.getBounsNum()+"套方案");

        helper.getView(R.id.home_tag_fra_collect_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before any click, as it is called without a null check;
                // it receives the item id cast to int and the project name.
                mOnItemClickListener.onlineStoreClick((int) item.getId(),item.getName());
            }
        });

        // A null or empty picture URL hides the view; otherwise the view is made visible and the
        // picture is loaded into it.
        if (!TextUtils.isEmpty(item.getActivityTypePic())){
            helper.setGone(R.id.home_text_type_pic,true);
            Glide.with(mContext).load(item.getActivityTypePic()).into((ImageView) helper.getView(R.id.home_text_type_pic));
        }else {
            helper.setGone(R.id.home_text_type_pic,false);
        }

        String tags = item.getTags();
        // Dashes become spaces for the text line, e.g. "A-B" shows "A B"; empty tags clear the
        // text.
        if (!TextUtils.isEmpty(tags)){
            helper.setText(R.id.today_shop_fra_collect_name,tags.replace("-"," "));
        }else {
            helper.setText(R.id.today_shop_fra_collect_name,"");
        }

        setReHomeTags((RecyclerView) helper.getView(R.id.home_tag_fra_collect_recycle), item.getTags());

    }


    private void setReHomeTags(RecyclerView recyclerView, String tags) {
        // A new layout manager and adapter are built on each bind, so recycled rows never keep
        // another row's chips.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        ReHomeTagAdapter tagAdapter = null;
        // Empty or null tags still give a one-item list holding an empty string; otherwise "A-B"
        // becomes two chips.
        if (TextUtils.isEmpty(tags)) {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(""));
        } else {
            tagAdapter = new ReHomeTagAdapter(Arrays.asList(tags.split("-")));
        }
        recyclerView.setAdapter(tagAdapter);
    }

    //点击事件
    ProjectCommissionAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onlineStoreClick(int position,String name);
    }

    public void setOnItemClickListener(ProjectCommissionAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
