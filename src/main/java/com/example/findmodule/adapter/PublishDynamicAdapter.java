/*
 * Shows the images chosen for a new post in a list, with the entry "publish_add" standing for the
 * add button. Other entries are loaded as image paths and show a delete icon; tapping it reports
 * the row position to the callback set through setOnDeleteClick.
 */
package com.example.findmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.findmodule.R;

import java.util.List;

public class PublishDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PublishDynamicAdapter(List<String> data) {
        super(R.layout.item_dongtai, data);

    }
    /**
     * Optional; delete taps are dropped while it is null.
     */
    OnDeleteClick onDeleteClick;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The "publish_add" entry shows the add icon and hides the delete icon; the other branch
        // passes true to setGone, which shows it.
        if (item.equals("publish_add")) {
            Glide.with(mContext).load(R.drawable.ic_publish_icon).centerCrop().into((ImageView) helper.getView(R.id.dynamic_publish_img));
            helper.setGone(R.id.branch_delete_icon, false);
        } else {
            Glide.with(mContext).load(item).centerCrop().into((ImageView) helper.getView(R.id.dynamic_publish_img));
            helper.setGone(R.id.branch_delete_icon, true);
        }
        helper.getView(R.id.branch_delete_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) {
                    // getAdapterPosition is read at tap time, so it reflects inserts and removals
                    // made after binding, and it can be NO_POSITION (-1) while the row is being
                    // removed.
                    onDeleteClick.onDeleteClick(helper.getAdapterPosition());
                }
            }
        });
    }
    public void setOnDeleteClick(OnDeleteClick onDeleteClick){
        this.onDeleteClick = onDeleteClick;
    }
    public interface OnDeleteClick {
        void onDeleteClick(int position);

    }
}
