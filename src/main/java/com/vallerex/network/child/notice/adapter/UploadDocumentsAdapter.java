/*
 * Shows the picked voucher images in an upload grid and draws the sentinel entry "publish_add" as
 * the add-picture tile. Delete taps are reported by position to the listener set through
 * setOnDeleteClick.
 */
package com.vallerex.network.child.notice.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

/**
 * 上传凭证
 */

public class UploadDocumentsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadDocumentsAdapter(List<String> data) {
        super(R.layout.child_upload_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // Items must be non-null because equals is called on them. The add tile hides its delete
        // icon and real images show it.
        if (item.equals("publish_add")) {
            Glide.with(mContext)
                    .load(R.drawable.add_pic)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.dynamic_publish_img));
            helper.setGone(R.id.branch_delete_icon, false);
        } else {
            Glide.with(mContext)
                    .load(item)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.dynamic_publish_img));
            helper.setGone(R.id.branch_delete_icon, true);
        }
        helper.getView(R.id.branch_delete_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) {
                    // getAdapterPosition is read at click time, so the reported index stays
                    // correct after rows are inserted or removed; with no listener set, the tap is
                    // ignored.
                    onDeleteClick.onDeleteClick(helper.getAdapterPosition());
                }
            }
        });
    }

    OnDeleteClick onDeleteClick;

    public interface OnDeleteClick {
        void onDeleteClick(int position);
    }

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }
}
