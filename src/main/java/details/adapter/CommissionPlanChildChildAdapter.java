/*
 * Binds the picture items of a commission plan, showing each item's model type name and loading
 * its picture with Glide, with a fallback drawable on load error. Tapping the picture opens the
 * larger-image route through ARouter with that single picture.
 */
package details.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.bean.child.ComPlanBean;

public class CommissionPlanChildChildAdapter extends BaseQuickAdapter<ComPlanBean.ListType.ListType_2,BaseViewHolder> {


    public CommissionPlanChildChildAdapter(List<ComPlanBean.ListType.ListType_2> data) {
        super(R.layout.de_commission_plan_child_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComPlanBean.ListType.ListType_2 item) {

        // An empty name clears the text, so a reused row shows nothing in its place.
        if (!TextUtils.isEmpty(item.getModelTypeName())){

            holder.setText(R.id.child_child_house,item.getModelTypeName());
        } else {
            holder.setText(R.id.child_child_house,"");
        }

        // With no picture path, no load is started.
        if (!TextUtils.isEmpty(item.getPicPath())){
            Glide.with(mContext)
                    .load(item.getPicPath())
                    .error(R.drawable.forum_post_picd)
                    .into((ImageView) holder.getView(R.id.child_child_img));
        }

        // A new listener is set on every bind, so it always refers to the item currently bound to
        // this row.
        holder.getView(R.id.child_child_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets a one-element list holding this item's path, with index 0 as the
                // picture to open, and slides in from the bottom.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(item.getPicPath());
                ARouter.getInstance()
                        .build("/branch/larger")
                        .withStringArrayList("imgPath",arrayList)
                        .withInt("id",0)
                        .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                        .navigation();
            }
        });
    }
}
