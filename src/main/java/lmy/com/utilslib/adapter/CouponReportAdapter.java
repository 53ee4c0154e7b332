/*
 * Shows a report's CouponList entries in the coupon card layout, with the obtain image always
 * hidden and the button labelled for use. The button is visible only when the saved account id
 * equals rpId, and taps on it pass the row position and coupon id to the OnItemClickListener.
 */
package lmy.com.utilslib.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;

public class CouponReportAdapter extends BaseQuickAdapter<ReportDetailBean.CouponList, BaseViewHolder> {
    OnItemClickListener mOnItemClickListener;
    /**
     * -1 until updateItem or setSelectPosition sets a row.
     */
    private int selectPosition = -1;
    /**
     * Account id compared as text with the saved account id to decide whether the button shows.
     */
    int rpId;
    public CouponReportAdapter(@Nullable List<ReportDetailBean.CouponList> data,int rpId) {

        super(R.layout.coupon_item_name, data);
        this.rpId=rpId;
    }

    /**
     * 通过notifyItemChanged设置位局部刷新item
     */
    public void updateItem(int position) {
        selectPosition = position;
        notifyItemChanged(position, 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetailBean.CouponList item) {
        helper.setText(R.id.coupon_item_amount_tv, item.getPrice());
        helper.setText(R.id.coupon_item_buildGroupName_tv, "元—" + item.getBuildingGroupName());
        helper.setText(R.id.coupon_item_describe_tv, item.getContent());
        helper.setText(R.id.coupon_item_time_tv, "有效期至：" + DateUtils.getCouponStrDate(item.getEndDate()));

        helper.setGone(R.id.coupon_item_obtain_img, false);
        helper.setGone(R.id.coupon_item_obtain_tv, true);
        helper.setText(R.id.coupon_item_obtain_tv,"立即使用");
        // rpId is turned into a string before the comparison. For example, a saved account "42"
        // with rpId 42 gives "42".equals("42") and the button shows; any other account hides it.
        if (SPUtils.getAccountId().equals(""+rpId)){
            helper.setGone(R.id.coupon_item_obtain_tv,true);
        }else {
            helper.setGone(R.id.coupon_item_obtain_tv,false);
        }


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
