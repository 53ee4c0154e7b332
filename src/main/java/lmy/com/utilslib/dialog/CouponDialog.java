/*
 * Shows a bottom sheet of coupons and passes claim taps to a caller's listener while the sheet
 * stays open. The list given to the constructor is kept and handed to CouponAdapter. After the
 * caller has claimed a coupon it calls resetData, which flags the entry in this list and asks the
 * adapter to redraw that row. Expected order: construct (which shows the sheet), set the listener,
 * then call resetData once each claim succeeds.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.CouponAdapter;
import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its callers.
 * 楼盘优惠券：bottom sheet listing a building's coupons with CouponAdapter. Tapping "领取" on a
 * coupon calls OnCouponListener.coupon(position, couponId) and leaves the sheet open; once the
 * caller has claimed it, resetData(position) marks that coupon as taken. Shown as soon as it is
 * built.
 */
public class CouponDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView titleTv, closeTv;
    RecyclerView recyclerView;
    CouponAdapter couponAdapter;
    /**
     * Kept for resetData's bounds check and update, so it must be non-null whenever resetData is
     * called.
     */
    List<CouponBean> data;
    OnCouponListener onCouponListener;

    public CouponDialog(Context context, List<CouponBean> data) {
        this.context = context;
        this.data = data;
        // showBottomDialog must run first, because it assigns recyclerView, which initData then
        // configures.
        showBottomDialog();
        initData();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        titleTv = (TextView) view.findViewById(R.id.coupon_dialog_title);
        closeTv = (TextView) view.findViewById(R.id.coupon_dialog_close);
        recyclerView = (RecyclerView) view.findViewById(R.id.coupon_dialog_rv);
        titleTv.setText("优惠券");
        closeTv.setText("关闭");
        closeTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void initData() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        couponAdapter = new CouponAdapter(data);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new CouponAdapter.OnItemClickListener() {
            @Override
            public void onCouponClick(int position, int id) {
                // A tap before a listener is set is ignored; the position and id come straight
                // from the adapter and are passed on as they are.
                if (onCouponListener != null) {
                    onCouponListener.coupon(position, id);
                }
            }
        });
    }

    /**
     * Marks the coupon at this position as claimed and redraws its row.
     */
    public void resetData(int position) {
        // Out-of-range positions are ignored, e.g. with 3 coupons only 0 to 2 update, while -1 or
        // 3 return at once.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.get(position).setGet(true);
        couponAdapter.updateItem(position);
    }

    /**
     * Replaces any earlier listener; the method is named like the interface but is only a setter.
     */
    public void OnCouponListener(OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
    }

    @Override
    public void onClick(View v) {
        // Only the close text is wired to this handler; list taps go through the adapter's
        // listener instead.
        if (v.getId() == R.id.coupon_dialog_close) {
            dialog.dismiss();
        }
    }

    public interface OnCouponListener {
        void coupon(int position, int id);
    }
}
