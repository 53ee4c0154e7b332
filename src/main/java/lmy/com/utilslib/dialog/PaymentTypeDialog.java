/*
 * Shows a bottom-sheet dialog for choosing how to pay, with four rows (balance, coupon, alipay,
 * weChat) and a confirm button. The dialog is built and shown as soon as it is constructed. Row
 * taps only record the choice in tag and swap the check images. Confirm then checks the balance or
 * coupon amount where needed and calls the matching OnPayListener method with gid and price.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * 支付方式选择
 */
public class PaymentTypeDialog implements View.OnClickListener {
    private TextView balanceMoney, couponMoney, confirm;
    private Context context;
    Dialog dialog;
    private ImageView backImg;
    private LinearLayout balanceLy, couponLy, alipayLy, weChatLy;
    private ImageView balanceImg, couponImg, alipayImg, weChatImg;
    /**
     * Amounts arrive as text. They are shown formatted by Utils.rvZeroAndDot and parsed with
     * Float.parseFloat only on confirm, for comparison with the integer price.
     */
    String balance, coupon;
    OnPayListener onPayListener;
    int gid, price;
    /**
     * Chosen method: 0 balance, 1 coupon, 2 alipayPay, 3 weChatPay. It starts at 0, so confirming
     * without tapping a row pays from the balance.
     */
    int tag = 0;

    public PaymentTypeDialog(Context context, String balance, String coupon, int gid, int price) {
        this.context = context;
        this.balance = balance;
        this.coupon = coupon;
        this.gid = gid;
        this.price = price;
        // The dialog appears during construction, so setPayListener is called only after it is
        // already on screen.
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_payment_type, null);
        balanceMoney = (TextView) view.findViewById(R.id.balance_money_tv);
        couponMoney = (TextView) view.findViewById(R.id.coupon_money_tv);
        confirm = (TextView) view.findViewById(R.id.pay_confirm_tv);
        balanceLy = (LinearLayout) view.findViewById(R.id.balance_ly);
        couponLy = (LinearLayout) view.findViewById(R.id.coupon_ly);
        alipayLy = (LinearLayout) view.findViewById(R.id.alipay_ly);
        weChatLy = (LinearLayout) view.findViewById(R.id.weChat_ly);
        balanceImg = (ImageView) view.findViewById(R.id.balance_money_img);
        couponImg = (ImageView) view.findViewById(R.id.coupon_money_img);
        alipayImg = (ImageView) view.findViewById(R.id.alipay_money_img);
        weChatImg = (ImageView) view.findViewById(R.id.weChat_money_img);
        backImg = (ImageView) view.findViewById(R.id.balance_money_back);

        // An empty or null amount leaves the layout's own text in place.
        if (!TextUtils.isEmpty(balance))
            balanceMoney.setText("(" + Utils.rvZeroAndDot(balance) + ")元");
        if (!TextUtils.isEmpty(coupon))
            couponMoney.setText("(" + Utils.rvZeroAndDot(coupon) + ")元");

        confirm.setOnClickListener(this);
        balanceLy.setOnClickListener(this);
        couponLy.setOnClickListener(this);
        alipayLy.setOnClickListener(this);
        weChatLy.setOnClickListener(this);
        backImg.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Anchored to the bottom at full width, with its height wrapping the content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Reports whether the dialog created in the constructor is still on screen.
     */
    public boolean isShow() {
        if (dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismiss()
    {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only confirm leads to payment; the row clicks below just change tag.
        if (v.getId() == R.id.pay_confirm_tv) {
            switch (tag) {
                case 0:
                    // With no balance text, confirm does nothing: no toast and no callback.
                    if (TextUtils.isEmpty(balance)) {
                        return;
                    }
                    // Compared as float against the int price. For example, a balance of "50.5"
                    // with price 60 shows the insufficient-balance toast, while "60" with price 60
                    // passes. Text that is not a number makes parseFloat throw
                    // NumberFormatException.
                    if (Float.parseFloat(balance) < price) {
                        ToastUtils.showShortToast("当前余额不足");
                    } else {
                        // The dialog closes only when a listener receives the payment; without
                        // one, confirm leaves it open.
                        if (onPayListener != null) {
                            onPayListener.balancePay(gid, price);
                            dialog.dismiss();
                        }
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(coupon)) {
                        return;
                    }
                    if (Float.parseFloat(coupon) < price) {
                        ToastUtils.showShortToast("当前现金券余额不足");
                    } else {
                        if (onPayListener != null) {
                            onPayListener.couponPay(gid, price);
                            dialog.dismiss();
                        }
                    }
                    break;
                case 2:
                    if (onPayListener != null) {
                        onPayListener.alipayPay(gid, price);
                        dialog.dismiss();
                    }
                    break;
                case 3:
                    if (onPayListener != null) {
                        onPayListener.weChatPay(gid, price);
                        dialog.dismiss();
                    }
                    break;
            }
        } else if (v.getId() == R.id.balance_ly) {
            // Each row sets its tag and marks only its own image as selected (pay_s), resetting
            // the other three to pay_n.
            tag = 0;
            balanceImg.setBackgroundResource(R.drawable.pay_s);
            couponImg.setBackgroundResource(R.drawable.pay_n);
            alipayImg.setBackgroundResource(R.drawable.pay_n);
            weChatImg.setBackgroundResource(R.drawable.pay_n);
        } else if (v.getId() == R.id.coupon_ly) {
            tag = 1;
            balanceImg.setBackgroundResource(R.drawable.pay_n);
            couponImg.setBackgroundResource(R.drawable.pay_s);
            alipayImg.setBackgroundResource(R.drawable.pay_n);
            weChatImg.setBackgroundResource(R.drawable.pay_n);
        } else if (v.getId() == R.id.alipay_ly) {
            tag = 2;
            balanceImg.setBackgroundResource(R.drawable.pay_n);
            couponImg.setBackgroundResource(R.drawable.pay_n);
            alipayImg.setBackgroundResource(R.drawable.pay_s);
            weChatImg.setBackgroundResource(R.drawable.pay_n);
        } else if (v.getId() == R.id.weChat_ly) {
            tag = 3;
            balanceImg.setBackgroundResource(R.drawable.pay_n);
            couponImg.setBackgroundResource(R.drawable.pay_n);
            alipayImg.setBackgroundResource(R.drawable.pay_n);
            weChatImg.setBackgroundResource(R.drawable.pay_s);
        } else if (v.getId() == R.id.balance_money_back) {
            // The back image closes the dialog without calling any listener.
            dialog.dismiss();
        }
    }

    /**
     * Must be set before confirm is tapped, or no payment callback runs.
     */
    public void setPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public interface OnPayListener {
        void balancePay(int gid, int price);

        void couponPay(int gid, int price);

        void alipayPay(int gid, int price);

        void weChatPay(int gid, int price);
    }
}
