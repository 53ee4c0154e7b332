/*
 * Binds each recommended-article item into one of two row layouts, chosen by whether a third
 * picture path is present. With no third picture, the single-image block is shown with title,
 * abstract, an author and read-count line, and one image. Otherwise the three-image block is shown
 * with title, a source and read-count line, and three images. Both layouts set the same
 * share-count label, and every image is loaded through Glide with a rounded transform and a
 * placeholder.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.utils.GlideRoundTransform;

public class RmdHeadItemAdapter extends BaseQuickAdapter<RmdHeadItemBean, BaseViewHolder> {
    public RmdHeadItemAdapter(@Nullable List<RmdHeadItemBean> data) {
        super(R.layout.child_rmd_item_head_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RmdHeadItemBean item) {
        // An empty string counts the same as null, so only a non-empty third path selects the
        // three-image layout. The other block is set to GONE on every bind because rows are
        // recycled.
        if (item.getPicPath3() == null || item.getPicPath3().equals("")) {
            helper.getView(R.id.ll1tu).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll2).setVisibility(View.GONE);
            // A share count of null or 0 hides the label.
            if (item.getShareNum() == null || item.getShareNum() == 0) {
                helper.getView(R.id.tvShareNum).setVisibility(View.GONE);
            } else {
                // For a share count of 5 the label reads "已有5人分享".
                helper.setText(R.id.tvShareNum, "已有" + item.getShareNum() + "人分享");
                helper.getView(R.id.tvShareNum).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.rmd_head_title, item.getHeadline());
            helper.setText(R.id.rmd_head_content, item.getZhaiyao());
            // Resource and read count are joined with a bare "|" here, while the three-image
            // layout uses " | " with spaces and has no author prefix.
            helper.setText(R.id.rmd_head_time, "作者：" + item.getResource() + "|" + item.getReadNum() + "人阅读");
            // Only the first picture path is used in this layout, and the placeholder shows until
            // Glide finishes loading.
            Glide.with(mContext)
                    .load(item.getPicPath())
                    .transform(new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.bg_zan)
                    .into((ImageView) helper.getView(R.id.rmd_head_image));
        } else {
            helper.getView(R.id.ll1tu).setVisibility(View.GONE);
            helper.getView(R.id.ll2).setVisibility(View.VISIBLE);
            if (item.getShareNum() == null || item.getShareNum() == 0) {
                helper.getView(R.id.tvShareNum).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tvShareNum, "已有" + item.getShareNum() + "人分享");
                helper.getView(R.id.tvShareNum).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.rmd_head_title1, item.getHeadline());
            helper.setText(R.id.rmd_head_time1, item.getResource() + " | " + item.getReadNum() + "人阅读");
            // Each of the three pictures loads into its own image view.
            Glide.with(mContext)
                    .load(item.getPicPath())
                    .transform(new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.bg_zan)
                    .into((ImageView) helper.getView(R.id.rmd_head_image1));
            Glide.with(mContext)
                    .load(item.getPicPath2())
                    .placeholder(R.drawable.bg_zan)
                    .transform(new GlideRoundTransform(mContext))
                    .into((ImageView) helper.getView(R.id.rmd_head_image2));
            Glide.with(mContext)
                    .load(item.getPicPath3())
                    .transform(new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.bg_zan)
                    .into((ImageView) helper.getView(R.id.rmd_head_image3));
        }
    }
}
