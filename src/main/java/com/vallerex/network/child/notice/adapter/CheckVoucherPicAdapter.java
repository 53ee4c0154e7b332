/*
 * Renders one image cell per voucher attachment and serves as the nested grid adapter created by
 * CheckVoucherAdapter.
 */
package com.vallerex.network.child.notice.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.AttachmentsBean;

public class CheckVoucherPicAdapter extends BaseQuickAdapter<AttachmentsBean.BuildingReportLogAttach, BaseViewHolder> {

    public CheckVoucherPicAdapter(List<AttachmentsBean.BuildingReportLogAttach> data) {
        super(R.layout.child_check_voucher_pic, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AttachmentsBean.BuildingReportLogAttach item) {
        // TextUtils.isEmpty treats both null and empty URLs as missing. Such cells hide the image
        // view. Other cells show it and load the URL with Glide, falling back to the error
        // drawable if loading fails.
        if (!TextUtils.isEmpty(item.getUrl())) {//有图片就展示出来
            helper.setGone(R.id.child_voucher_pic_img, true);
            Glide.with(mContext)
                    .load(item.getUrl())
                    .error(R.drawable.forum_post_picd)
                    .into((ImageView) helper.getView(R.id.child_voucher_pic_img));
        } else {
            helper.setGone(R.id.child_voucher_pic_img, false);
        }
    }
}
