package com.zalvizo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvizo.R;
import com.zalvizo.mvp.presenter.GiveCashCouponPresenter;
import com.zalvizo.mvp.view.GiveCashCouponView;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its committed _ViewBinding, its caller
 * (CashCouponActivity) and GiveCashCouponPresenter / GiveCashCouponView.
 * Gives part of the broker's cash coupons to another user: the receiver's phone and the amount,
 * both required (the phone a mobile number). While a request runs the give button is off; on
 * success the screen closes with RESULT_OK (the coupon screen then reloads its balance), on failure
 * the button comes back for a retry.
 */
public class GiveCashCouponActivity extends BaseMvpTitleActivity<GiveCashCouponView, GiveCashCouponPresenter<GiveCashCouponView>> implements GiveCashCouponView {

    RelativeLayout bgImg;
    LinearLayout wholeLy;
    EditText phoneEdt;
    EditText moneyEdt;
    TextView giveTv;

    private ImmersionBar immersionBar;

    @Override
    protected GiveCashCouponPresenter<GiveCashCouponView> createPresent() {
        return new GiveCashCouponPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.wallet_give_cash_coupon;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("赠送现金券");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    /**
     * The give button: checks the phone and the amount, then sends them.
     */
    public void give() {
        String phone = phoneEdt.getText().toString().trim();
        String money = moneyEdt.getText().toString().trim();
        if (!DateUtils.isMobileNO(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast("请输入赠送金额");
            return;
        }
        giveTv.setEnabled(false);
        mPresent.giveCoupon(phone, money);
    }

    @Override
    public void giveCouponSuc() {
        ToastUtils.showShortToast("赠送成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void giveCouponError() {
        giveTv.setEnabled(true);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
