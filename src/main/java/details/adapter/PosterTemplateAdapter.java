/*
 * Shows poster templates as images, sizing each image view from the screen width and loading the
 * item's picture path into it with Glide.
 */
package details.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.child.PosterListBean;
import lmy.com.utilslib.utils.Utils;

public class PosterTemplateAdapter extends BaseQuickAdapter<PosterListBean, BaseViewHolder> {
    public PosterTemplateAdapter(@Nullable List<PosterListBean> data) {
        super(R.layout.de_poster_template_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PosterListBean item) {
        ViewGroup.LayoutParams  layoutParams=helper.getView(R.id.poster_template_logo_img).getLayoutParams();
        // Width is a third and height half of the screen width, a 2:3 box, so a 1080 px wide
        // screen gives 360 by 540.
        layoutParams.width=Utils.getScreenWidth()/3;
        layoutParams.height=Utils.getScreenWidth()/2;
        helper.getView(R.id.poster_template_logo_img).setLayoutParams(layoutParams);
        // If loading fails, the fixed error drawable is shown in its place.
        Glide.with(mContext).load(item.getViewPicPath()).error(R.drawable.bg_zan)
                .into((ImageView) helper.getView(R.id.poster_template_logo_img));
    }
}
