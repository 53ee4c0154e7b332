/*
 * Shows a grid of picked images in which the marker string "publish_add" stands for the add
 * button. Taps on a row's delete icon go to a listener the caller sets.
 */
package details.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

public class PublishDynamicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public PublishDynamicAdapter(List<String> data) {
        super(R.layout.de_publish_dynamic_item,data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // The marker row shows the add icon and hides the delete icon, and every other item is
        // loaded as an image path with its delete icon shown. Items must be non-null, since equals
        // is called on them.
        if (item.equals("publish_add")){
            Glide.with(mContext).load(R.drawable.ic_publish_icon).centerCrop().into((ImageView) helper.getView(R.id.dynamic_publish_img));
            helper.setGone(R.id.branch_delete_icon,false);
        }else{
            Glide.with(mContext).load(item).centerCrop().into((ImageView) helper.getView(R.id.dynamic_publish_img));
            helper.setGone(R.id.branch_delete_icon,true);
        }
        helper.getView(R.id.branch_delete_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onDeleteClick){
                    // The position is read at tap time, not bind time, so it follows later inserts
                    // and removals.
                    onDeleteClick.onDeleteClick(helper.getAdapterPosition());
                }
            }
        });
    }
    public interface OnDeleteClick{
        void onDeleteClick(int pos);
    }
    public void setOnDeleteClick(OnDeleteClick onDeleteClick){
        this.onDeleteClick=onDeleteClick;
    }
    /**
     * While null, delete taps do nothing.
     */
    OnDeleteClick onDeleteClick;
}
