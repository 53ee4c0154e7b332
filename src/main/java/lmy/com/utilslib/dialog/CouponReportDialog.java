/*
 * Shows a report's coupons in the same bottom-sheet layout as the building coupon list, handing
 * the data and the reporter id to CouponReportAdapter. Unlike the building coupon dialog, a tap on
 * a coupon closes the sheet before the listener runs. No list is kept here, so rows cannot be
 * updated once the sheet is shown. Construct it first, which shows the sheet, and then set the
 * listener; the listener is read only when a coupon is tapped.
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
import lmy.com.utilslib.adapter.CouponReportAdapter;
import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its callers.
 * 报备优惠券：bottom sheet listing a report's coupons with CouponReportAdapter, which shows "立即使用"
 * only when the logged-in account is the reporter (rpId). Tapping it closes the sheet and calls
 * OnCouponListener.coupon(position, couponId). Shown as soon as it is built.
 */
public class CouponReportDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView titleTv, closeTv;
    RecyclerView recyclerView;
    CouponReportAdapter couponReportAdapter;
    OnCouponListener onCouponListener;

    public CouponReportDialog(Context context, List<ReportDetailBean.CouponList> data, int rpId) {
        this.context = context;
        // Shown first so that recyclerView is assigned before initData configures it.
        showBottomDialog();
        initData(data, rpId);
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

    private void initData(List<ReportDetailBean.CouponList> data, int rpId) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        // rpId is used only by the adapter; this class never reads it again.
        couponReportAdapter = new CouponReportAdapter(data, rpId);
        recyclerView.setAdapter(couponReportAdapter);
        couponReportAdapter.setOnItemClickListener(new CouponReportAdapter.OnItemClickListener() {
            @Override
            public void onCouponClick(int position, int id) {
                // Dismissed even when no listener is set, so any coupon tap closes the sheet.
                dialog.dismiss();
                if (onCouponListener != null) {
                    // Receives the row position and the coupon id exactly as the adapter reports
                    // them.
                    onCouponListener.coupon(position, id);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; the method is named like the interface but only stores it.
     */
    public void OnCouponListener(OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
    }

    @Override
    public void onClick(View v) {
        // Only the close text is wired here; coupon taps arrive through the adapter's listener.
        if (v.getId() == R.id.coupon_dialog_close) {
            dialog.dismiss();
        }
    }

    public interface OnCouponListener {
        void coupon(int position, int id);
    }
}
