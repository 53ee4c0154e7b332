/*
 * Binds each commission plan to a row that uses one of two layouts, chosen by accept type. Plans
 * with an accept type below 1 show a title with a bonus or rate suffix and a nested vertical list
 * of picture items built by setScheme. Other plans show a title, rule text, the party the plan is
 * offered to (from showType) and a validity range formatted from second-based timestamps.
 */
package details.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.child.ComPlanBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * 佣金方案列表
 */
public class CommissionPlanAdapter extends BaseQuickAdapter<ComPlanBean.ListType,BaseViewHolder>{

    public CommissionPlanAdapter(@Nullable List<ComPlanBean.ListType> data) {
        super(R.layout.de_commission_plan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComPlanBean.ListType item) {
        // The accept type is cast to int, so a fraction such as 0.5 becomes 0 and takes this
        // branch. setGone(id, true) shows a view and setGone(id, false) removes it, so this branch
        // shows house_type_ly and hides award_ly.
        if ((int)item.getAcceptType() < 1){//按不同的楼盘类型的佣金方案
            holder.setGone(R.id.award_ly,false);
            holder.setGone(R.id.house_type_ly,true);
            if (!TextUtils.isEmpty(item.getTitle())){

                // A fractional bonus such as "12.5" is accepted, and an empty one reads as "0". A
                // positive bonus is shown in yuan before the deal rate.
                if (Double.parseDouble(Utils.rvZeroAndDot(item.getBouns())) > 0){

                    holder.setText(R.id.company_award_child_scheme_name_tv,item.getTitle() + "[" + Utils.rvZeroAndDot(item.getBouns()) + "元]");
                } else if (!TextUtils.isEmpty(item.getDealRate())){

                    // Reached when the bonus is zero or less and a deal rate exists; the title is
                    // then followed by the rate and a percent sign in brackets.
                    holder.setText(R.id.company_award_child_scheme_name_tv,item.getTitle() + "[" + Utils.rvZeroAndDot(item.getDealRate()) + "%]");
                } else {
                    holder.setText(R.id.company_award_child_scheme_name_tv,item.getTitle());
                }

            } else {
                holder.setText(R.id.company_award_child_scheme_name_tv,"");
            }

            RecyclerView child_scheme_house_recycle = holder.getView(R.id.award_child_scheme_house_recycle);
            // The nested list gets a fresh CommissionPlanChildChildAdapter on every bind.
            setScheme(child_scheme_house_recycle,item.getList());
        } else {//按不同提供的方案
            holder.setGone(R.id.award_ly,true);
            holder.setGone(R.id.house_type_ly,false);
            if (!TextUtils.isEmpty(item.getTitle())){

                holder.setText(R.id.total_company_award_tv,item.getTitle());
            } else {
                holder.setText(R.id.total_company_award_tv,"");
            }

            // The rule text is shown only when the fee rule field is non-empty, but the text
            // itself comes from the rule content field.
            if (!TextUtils.isEmpty(item.getFeeRule())){
                holder.setText(R.id.total_company_rule_tv,item.getRuleContent());
            } else {
                holder.setText(R.id.total_company_rule_tv,"");
            }

            showType(holder,(int)item.getAcceptType());

            String startDate = item.getStartDate();
            String endDate = item.getEndDate();

            String starDateStr = "";
            String endDateStr = "";

            if (!TextUtils.isEmpty(startDate)){
                // Start and end are timestamp strings in seconds; multiplying by 1000 gives
                // milliseconds, so "1500000000" becomes 1500000000000. Long.parseLong throws
                // NumberFormatException on non-numeric text.
                starDateStr = DateUtils.timeToDateFolat(Long.parseLong(startDate) * 1000);
            }

            if (!TextUtils.isEmpty(endDate)){
                endDateStr = DateUtils.timeToDateFolat(Long.parseLong(endDate) * 1000);
            }


            // Only the start date decides the format: with a start and no end the text ends in
            // "-", and with no start it reads 不限 whatever the end is.
            if (!TextUtils.isEmpty(starDateStr)){
                holder.setText(R.id.total_company_validity_tv,starDateStr + "-" +endDateStr);
            } else {
                holder.setText(R.id.total_company_validity_tv,"不限");
            }

        }
    }

    //显示提供的方案
    private void showType(BaseViewHolder helper,int type){
        // Only accept types of 1 or more reach this switch, so 1 and 2 get their own labels and 3
        // or above fall to the rule-based default.
        switch (type){
            case 1://分销公司
                helper.setText(R.id.total_company_object_snaps_tv,"分销公司");
                break;
            case 2://带看人
                helper.setText(R.id.total_company_object_snaps_tv,"带看人");
                break;
            default://类型不定
                helper.setText(R.id.total_company_object_snaps_tv,"按结佣规则");
                break;
        }
    }

    //设置方案
    private void setScheme(RecyclerView recycle, List<ComPlanBean.ListType.ListType_2> lists){
        // An empty list clears any adapter left from a recycled row and returns.
        if (lists.size() < 1){
            recycle.setAdapter(null);
            return;
        }

        // A one-column grid lays the children out as a single vertical list, and the new adapter
        // replaces any adapter left from a recycled row.
        recycle.setLayoutManager(new GridLayoutManager(mContext,1));
        recycle.setAdapter(new CommissionPlanChildChildAdapter(lists));
    }
}
