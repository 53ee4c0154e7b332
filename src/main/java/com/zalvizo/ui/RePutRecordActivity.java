/*
 * Wallet screen that shows the balance and the membership end date, with one click handler for
 * seven entry views. The balance comes from the same list request used elsewhere, from which only
 * the balance is read. The end date comes from a stored value and is set once in initData. The
 * click handler branches on the view id: six entries open other activities and one opens a
 * password dialog.
 */
package com.zalvizo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;
import com.zalvizo.order.MyOrderActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.dialog.DialogPwd;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

import okhttp3.RequestBody;

/**
 * Registered under this route path so the screen can be opened by path rather than by class.
 */
@Route(path = "/walletHousing/housing", extras = 1010001)
public class RePutRecordActivity extends BaseTitleActivity {

    @BindView(R2.id.cash_end_time)
    TextView endTime;
    private ImmersionBar immersionBar;
    @BindView(R2.id.sur_money)
    TextView surMoney;

    @Override
    protected int getContentView() {
        return R.layout.wallet_activity_record;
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
        setTitleText("我的钱包");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    /**
     * Fetched in onResume instead of initData, so the balance is reloaded each time the screen
     * comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        // Page number and size are both 0; only getBalance is read from the reply.
        map.put("pageNo", 0 + "");
        map.put("pageSize", 0 + "");
        String json = new Gson().toJson(map);
        RequestBody requestBody = Api.postJson(json);
        Observable<BaseHttpResult<MoneyBean>> observable = Api.getDefault().getMyList(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mContext).subscriber(new ProgressSubscriber<MoneyBean>() {
            @Override
            protected void onLoadSuccess(MoneyBean moneyBean) {
                surMoney.setText(Utils.getMoneyType(moneyBean.getBalance()));
            }

            @Override
            protected void onLoadError(String errorMsg) {
                // On failure the balance text is replaced by a load-failure message rather than
                // keeping the previous figure.
                surMoney.setText("加载失败");
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        String memberDate = SPUtils.getMemberDate();
        // Long.valueOf throws NumberFormatException if the stored value is null or not numeric, so
        // SPUtils must hold a numeric timestamp here.
        endTime.setText("会员到期时间：" + Utils.getData(Long.valueOf(memberDate)));
    }

    /**
     * 钱包各入口点击
     */
    @OnClick({R2.id.re_shop, R2.id.put_record, R2.id.wallet_ll_click, R2.id.put_pay_password, R2.id.bank_card_tv, R2.id.prepaid_products_tv,R2.id.cash_coupon_tv})
    public void onViewClicked(View view) {
        // Only the seven ids listed in @OnClick reach this method. Each id maps to exactly one
        // destination.
        int id = view.getId();
        if (id == R.id.re_shop) {
            startNextActivity(MyOrderActivity.class);
        } else if (id == R.id.put_record) {
            startNextActivity(TransactionDetailActivity.class);
        } else if (id == R.id.wallet_ll_click) {
            startNextActivity(WalletActivity.class);
        } else if (id == R.id.put_pay_password) {
            // A new dialog is created on each click. Its success callback only shows a toast, and
            // initClick is called after the listener is attached.
            DialogPwd dialogPwd = new DialogPwd(mContext);
            dialogPwd.setOnDialogPwdListener(new DialogPwd.OnDialogPwdListener() {
                @Override
                public void onPwdSuccess() {
                    ToastUtils.showShortToast("支付密码重置成功");
                }

                @Override
                public void onDismiss() {

                }
            });
            dialogPwd.initClick();
        } else if (id == R.id.bank_card_tv) {
            startNextActivity(BankCardManagerActivity.class);
        }else if(id==R.id.prepaid_products_tv){
            startNextActivity(PrepaidProductActivity.class);
        }else if(id==R.id.cash_coupon_tv){
            startNextActivity(CashCouponActivity.class);
        }
    }


}
