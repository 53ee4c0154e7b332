/*
 * Shows each contract picture of a cooperation record in a list row, loading it from its path with
 * Glide.
 */
package details.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.child.CooperationBean;

public class ContractImgAdapter extends BaseQuickAdapter<CooperationBean.ListItem,BaseViewHolder>{

    public ContractImgAdapter(List<CooperationBean.ListItem> data) {
        super(R.layout.de_contract_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CooperationBean.ListItem item) {
        // An empty path starts no load, and a path that fails to load shows the fallback drawable.
        if (!TextUtils.isEmpty(item.getPicPath())){
            Glide.with(mContext)
                    .load(item.getPicPath())
                    .error(R.drawable.forum_post_picd)
                    .into((ImageView) holder.getView(R.id.contract_img));
        }
    }
}
