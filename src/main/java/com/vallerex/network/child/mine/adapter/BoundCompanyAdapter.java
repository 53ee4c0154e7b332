/*
 * Lists companies by name and highlights at most one row. resetPos stores the chosen adapter
 * position and rebinds every row. convert then compares each row's position with that value and
 * picks the red dot with the highlight text color, or the grey dot with the dark text color.
 */
package com.vallerex.network.child.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.RecommendCompanyBean;

public class BoundCompanyAdapter extends BaseQuickAdapter<RecommendCompanyBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. The value -1 matches no row, so nothing is
     * highlighted until resetPos is called.
     */
    int pos = -1;

    public BoundCompanyAdapter(@Nullable List<RecommendCompanyBean> data) {
        super(R.layout.child_bound_company_item, data);
    }

    public void resetPos(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, RecommendCompanyBean item) {
        helper.setText(R.id.recommend_company_name,item.getCompanyname());
        if(pos == helper.getAdapterPosition()){
            helper.getView(R.id.recommend_company_dot).setBackgroundResource(R.drawable.tips_red_dot);
            helper.setTextColor(R.id.recommend_company_name,Color.parseColor("#F76C1D"));
        }else{
            helper.getView(R.id.recommend_company_dot).setBackgroundResource(R.drawable.tips_hui_dot);
            helper.setTextColor(R.id.recommend_company_name,Color.parseColor("#333333"));
        }
    }


}
