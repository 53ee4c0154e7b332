/*
 * Shows CouponBean entries as coupon cards with amount, building group name, description and
 * expiry date. Taps on the claim button go to an OnItemClickListener with the row position and
 * coupon id. updateItem records a position and redraws only that row.
 */
package lmy.com.utilslib.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.utils.DateUtils;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    OnItemClickListener mOnItemClickListener;
    /**
     * -1 until updateItem or setSelectPosition sets a row.
     */
    private int selectPosition = -1;

    public CouponAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.coupon_item_name, data);

    }

    /**
     * 通过notifyItemChanged设置位局部刷新item
     */
    public void updateItem(int position) {
        selectPosition = position;
        notifyItemChanged(position, 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.coupon_item_amount_tv, item.getPrice());
        helper.setText(R.id.coupon_item_buildGroupName_tv, "元—" + item.getBuildingGroupName());
        helper.setText(R.id.coupon_item_describe_tv, item.getContent());
        helper.setText(R.id.coupon_item_time_tv, "有效期至：" + DateUtils.getCouponStrDate(item.getEndDate()));

        // A coupon with isGet true shows the obtain image and hides the claim button. Any other
        // coupon shows the button and hides the image, since setGone(id, true) makes a view
        // visible.
        if (item.isGet()) {
            helper.setGone(R.id.coupon_item_obtain_img, true);
            helper.setGone(R.id.coupon_item_obtain_tv, false);
        } else {
            helper.setGone(R.id.coupon_item_obtain_img, false);
            helper.setGone(R.id.coupon_item_obtain_tv, true);
        }


        // The position is read at tap time, so it stays correct after rows move; nothing happens
        // while no listener is set.
        helper.getView(R.id.coupon_item_obtain_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCouponClick(helper.getAdapterPosition(), item.getId());
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public interface OnItemClickListener {
        void onCouponClick(int position, int id);
    }
}
