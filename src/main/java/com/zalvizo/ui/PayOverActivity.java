/*
 * Shows the outcome of a payment using two intent extras: the amount text under "price", and a
 * "tag" where "1" selects the success text, button label and icon, and any other value selects the
 * failure set. The confirm button either just closes the screen or, in the failure case, closes it
 * with RESULT_OK so the caller can offer payment again.
 */
package com.zalvizo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

public class PayOverActivity extends BaseTitleActivity {

    private ImmersionBar immersionBar;
    @BindView(R2.id.pay_over_hint)
    TextView hint;
    @BindView(R2.id.pay_over_money)
    TextView money;
    @BindView(R2.id.pay_over_confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.pay_over_icon)
    ImageView icon;

    String price;
    String tag;


    @Override
    protected int getContentView() {
        return R.layout.wallet_pay_over_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("付款结果");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        price = getIntent().getStringExtra("price");
        tag = getIntent().getStringExtra("tag");
        // The price string is shown exactly as received, with no formatting.
        money.setText(price);
        if (tag.equals("1")) {
            hint.setText("支付成功");
            confirmTv.setText("确定");
            icon.setBackgroundResource(R.drawable.payment_success);
        } else {
            hint.setText("支付失败");
            confirmTv.setText("重新支付");
            icon.setBackgroundResource(R.drawable.payment_fail);
        }
    }

    @OnClick(R2.id.pay_over_confirm_tv)
    public void confirm() {
        // The branch is chosen from the label that initData() set. Only the success label closes
        // without a result. The failure label, or any other text, returns RESULT_OK, which
        // PrepaidProductActivity treats as a request to reopen its payment dialog when it started
        // this screen with code 6003.
        if (confirmTv.getText().toString().trim().equals("确定")) {
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
