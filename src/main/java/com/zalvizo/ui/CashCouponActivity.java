package com.zalvizo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvizo.R;
import com.zalvizo.mvp.presenter.CashCouponPresenter;
import com.zalvizo.mvp.view.CashCouponView;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.BalanceOBean;

/**
 * Missing from the first commit; written from its caller (RePutRecordActivity's 现金券 entry) and
 * CashCouponPresenter / CashCouponView.
 * The broker's cash coupons: the coupon balance (getBalances), and the entry to give coupons to
 * another user (GiveCashCouponActivity); after a successful gift the balance is loaded again.
 */
public class CashCouponActivity extends BaseMvpTitleActivity<CashCouponView, CashCouponPresenter<CashCouponView>> implements CashCouponView {

    /**
     * Request code of the give screen; it answers RESULT_OK after a gift.
     */
    private static final int GIVE_REQUEST = 6135;

    TextView moneyTv;
    TextView giveTv;

    private ImmersionBar immersionBar;

    @Override
    protected CashCouponPresenter<CashCouponView> createPresent() {
        return new CashCouponPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.wallet_cash_coupon;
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
        setTitleText("现金券");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        moneyTv = (TextView) findViewById(R.id.cash_coupon_money_tv);
        giveTv = (TextView) findViewById(R.id.cash_coupon_give_tv);
        giveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNextActivity(GiveCashCouponActivity.class, GIVE_REQUEST);
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.getBalances();
    }

    /**
     * Shows the coupon balance as the server gives it.
     */
    @Override
    public void getById(BalanceOBean obean) {
        if (obean != null && !TextUtils.isEmpty(obean.getCoupon())) {
            moneyTv.setText(obean.getCoupon());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GIVE_REQUEST && resultCode == RESULT_OK) {
            mPresent.getBalances();
        }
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
