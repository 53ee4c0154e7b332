/*
 * Binds the plan items of a category list, labelling each row by its position as plan one through
 * plan nine and showing the item's model type name beside it.
 */
package details.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.child.ComPlanBean;

/**
 * 方案分类List
 */
public class CommissionPlanChildAdapter extends BaseQuickAdapter<ComPlanBean.ListType.ListType_2,BaseViewHolder>{

    public CommissionPlanChildAdapter(List<ComPlanBean.ListType.ListType_2> data) {
        super(R.layout.de_commission_plan_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComPlanBean.ListType.ListType_2 item) {
        // The label comes from the holder's adapter position: 0 gives 方案一 and 7 gives 方案八. Every
        // position from 8 up, as well as the -1 that RecyclerView reports for an unbound holder,
        // shows 方案九.
        switch (holder.getAdapterPosition()){
            case 0:
                holder.setText(R.id.company_award_child_scheme_tv,"方案一");
                break;
            case 1:
                holder.setText(R.id.company_award_child_scheme_tv,"方案二");
                break;
            case 2:
                holder.setText(R.id.company_award_child_scheme_tv,"方案三");
                break;
            case 3:
                holder.setText(R.id.company_award_child_scheme_tv,"方案四");
                break;
            case 4:
                holder.setText(R.id.company_award_child_scheme_tv,"方案五");
                break;
            case 5:
                holder.setText(R.id.company_award_child_scheme_tv,"方案六");
                break;
            case 6:
                holder.setText(R.id.company_award_child_scheme_tv,"方案七");
                break;
            case 7:
                holder.setText(R.id.company_award_child_scheme_tv,"方案八");
                break;
            default:
                holder.setText(R.id.company_award_child_scheme_tv,"方案九");
                break;
        }

        // An empty or null name leaves the name view untouched instead of clearing it.
        if (!TextUtils.isEmpty(item.getModelTypeName())){
            holder.setText(R.id.company_award_child_scheme_name_tv,item.getModelTypeName());
        }
    }
}
