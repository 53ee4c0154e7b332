/*
 * Shows the wallet balance and opens RePutChangeActivity in one of two modes, or a web page. Each
 * onResume requests the account summary. A successful reply stores the balance and sets isSuccess.
 * If no payment password is set, the user must set one or leave. Clicks are ignored until that
 * reply has arrived. A bus subscription registered in init under mContext is released in
 * onDestroy.
 */
package com.zalvizo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.bean.wallet.RxReMoney;
import lmy.com.utilslib.dialog.DialogPwd;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.dialog.DialogHint;

import okhttp3.RequestBody;

public class WalletActivity extends BaseTitleActivity {

    /**
     * Values for the "change" extra sent to RePutChangeActivity: RE_CHA for the re_charge button
     * and PUT_CHA for put_forward.
     */
    public static final int RE_CHA = 1;

    public static final int PUT_CHA = 2;


    @BindView(R2.id.sur_money)
    TextView surMoney;

    /**
     * Set once a balance reply arrives; onViewClicked does nothing until then, so beanBalance is
     * never sent before it has been loaded.
     */
    private boolean isSuccess;
    private double beanBalance;

    private ImmersionBar immersionBar;


    @Override
    protected int getContentView() {
        return R.layout.wallet_activity;
    }




    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);//将ToolBar与Activit进行绑定
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("钱包");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // 监听刷新数据
        Disposable disposable = RxBus.getInstanceBus().doSubscribe(RxReMoney.class, new Consumer<RxReMoney>() {
            @Override
            public void accept(RxReMoney rxReMoney) throws Exception {
                // Only a bus event with isReSuccess set leads to initData.
                if(rxReMoney.isReSuccess)
                    initData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        // Registered under mContext so that unSubscribe(mContext) in onDestroy can release it.
        RxBus.getInstanceBus().addSubscription(mContext, disposable);



    }

    @Override
    protected void initData() {


    }


    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the balance is fetched again, for instance
        // after coming back from RePutChangeActivity.
        super.onResume();
        // 初始化余额
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        // Reuses the transaction-list request with page 0 and size 0; only the balance and
        // payPwdSet fields of the reply are read here.
        params.put("pageNo", "0");
        params.put("pageSize", "0");
        RequestBody body = Api.postJson(new Gson().toJson(params));
        Observable<BaseHttpResult<MoneyBean>> observable = Api.getDefault().getMyList(body);
        HttpUtil.getInstance().getBuilder().create(observable).subscriber(new ProgressSubscriber<MoneyBean>() {
            @Override
            protected void onLoadSuccess(MoneyBean moneyBeans) {
                isSuccess = true;
                beanBalance = moneyBeans.getBalance();
                surMoney.setText(Utils.getMoneyType(moneyBeans.getBalance()));

                // When payPwdSet is 0, a non-cancelable hint is shown: OK leads to setPwd and
                // Cancel closes the wallet.
                if(moneyBeans.getPayPwdSet() == 0) {
                    DialogHint dialogHint = new DialogHint(WalletActivity.this.mContext);
                    dialogHint.setContent("需要先设置支付密码").
                            setOk(new DialogHint.OnDialogHitOkListener() {
                                @Override
                                public void onOk() {
                                    // 设置密码
                                    setPwd();
                                }
                            }).setCancel(new DialogHint.OnDialogHitCancelListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });

                    dialogHint.setCancelable(false);
                }

            }

            @Override
            protected void onLoadError(String msg) {
                // isSuccess stays false on failure, so the buttons stay inert until a later
                // onResume succeeds.
                surMoney.setText("加载失败");
            }
        });
    }

    private void setPwd() {
        // A bound phone number is required first; without one, the user is sent to the bind-phone
        // route and no password dialog opens.
        if(TextUtils.isEmpty(SPUtils.getUserPhone())) {
            // 先去绑定手机
            new DialogHint(mContext).setContent("请先绑定手机号").setOk(new DialogHint.OnDialogHitOkListener() {
                @Override
                public void onOk() {
                    ARouter.getInstance().build("/my/login/housing").withBoolean("isBindPhone", true).navigation();
                }
            }).setCancel();

            return;
        }else {
            DialogPwd dialogPwd = new DialogPwd(mContext);
            // onDismiss closes the wallet, while onPwdSuccess only shows a toast.
            dialogPwd.setOnDialogPwdListener(new DialogPwd.OnDialogPwdListener() {
                @Override
                public void onDismiss() {
                    finish();
                }

                @Override
                public void onPwdSuccess() {
                    ToastUtils.showShortToast("支付密码设置成功");
                }
            });

            dialogPwd.initClick();
        }
    }


    @OnClick({R2.id.re_charge, R2.id.put_forward, R2.id.wallet_ht})
    public void onViewClicked(View view) {

        if(!isSuccess)
            return;

        int viewId = view.getId();
        // The bundle carries the mode under "change"; only the recharge path also carries
        // beanBalance.
        Bundle bundle = new Bundle();

        if (viewId == R.id.re_charge) {
            bundle.putInt("change", RE_CHA);
            // 传入数据
            bundle.putDouble("beanBalance", beanBalance);
            startNextActivity(bundle, RePutChangeActivity.class);

        } else if (viewId == R.id.put_forward) {
            bundle.putInt("change", PUT_CHA);
            startNextActivity(bundle, RePutChangeActivity.class);

        } else if (viewId == R.id.wallet_ht) {
            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", CommonManger.getHTUrl(3)).navigation();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions kept under mContext, such as the one added in init.
        RxBus.getInstanceBus().unSubscribe(mContext);

    }
}
