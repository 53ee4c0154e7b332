/*
 * Collects an amount in one of two modes set by the "change" intent extra. Mode 1 sends the amount
 * straight to the presenter. Mode 2 also needs an account and a name, asks for a password in a
 * dialog, and sends everything with the password hashed. init depends on change having already
 * been read in initTitleBar. In mode 2 a text watcher shows the amount less one percent. When the
 * presenter reports success, an RxReMoney event is posted on the RxBus and the screen closes.
 */
package com.zalvizo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;
import com.zalvizo.mvp.presenter.ReChangePresenter;
import com.zalvizo.mvp.view.IReChangeView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.wallet.RxReMoney;
import lmy.com.utilslib.dialog.DialogInputPwd;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.MD5Util;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

public class RePutChangeActivity extends BaseMvpTitleActivity<IReChangeView, ReChangePresenter<IReChangeView>> implements IReChangeView {

    @BindView(R2.id.input_money)
    EditText inputMoney;
    @BindView(R2.id.release_ok)
    TextView releaseOk;
    /**
     * Read from the intent in initTitleBar. Any value other than 1 or 2 leaves the title unset,
     * and the confirm button then does nothing after validation.
     */
    int change;//1充值-2提现
    @BindView(R2.id.input_zfb)
    EditText inputZfb;
    @BindView(R2.id.input_name)
    EditText inputName;
    @BindView(R2.id.re_text_prompt)
    TextView reTextPrompt;
    @BindView(R2.id.re_text_money)
    TextView reTextMoney;
    @BindView(R2.id.zfb_ff)
    FrameLayout zfbFf;
    @BindView(R2.id.name_ff)
    FrameLayout nameFf;
    private ImmersionBar immersionBar;
    /**
     * The amount after the one percent deduction, recomputed on every edit in mode 2 and used only
     * for the displayed text.
     */
    private double  actualMoney;

    @Override
    protected int getContentView() {
        return R.layout.wallet_activity_input_money;
    }

    @Override
    protected void initTitleBar() {
        // Defaults to 0 when the extra is missing, which matches neither mode.
        change = getIntent().getIntExtra("change", 0);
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
        if (change == 1) {
            setTitleText("充值");
        } else if (change == 2) {
            setTitleText("提现");
        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        double beanBalance = getIntent().getDoubleExtra("beanBalance", 0);
        // Visibility of the prompt, account and name rows depends only on the mode. They are
        // hidden for mode 1 and shown for mode 2.
        if (change == 1) {
            reTextPrompt.setVisibility(View.GONE);
            zfbFf.setVisibility(View.GONE);
            nameFf.setVisibility(View.GONE);
        } else if (change == 2) {
            reTextPrompt.setVisibility(View.VISIBLE);
            zfbFf.setVisibility(View.VISIBLE);
            nameFf.setVisibility(View.VISIBLE);
        }
        releaseOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputMoney.getText().toString().trim();
                // Empty or unparsable text counts as 0 and is rejected. For example "0.5" is
                // refused, while "1" or "12.3" passes, since only values below 1 are turned away.
                if (TextUtils.isEmpty(input) || parseMoney(input) < 1) {
                    ToastUtils.showShortToast("请输入大于1元的金额");
                    return;
                }
                if (change == 1) {//充值
                    reChange(input);
                } else if (change == 2) {//提现
                    puChange(input);
                }

            }
        });
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mode 1 has no deduction, so the received-amount line is left untouched.
                if (change == 1) {
                    return;
                }
                // Clearing the field hides the received-amount line instead of showing a zero
                // figure.
                if (TextUtils.isEmpty(s)) {
                    reTextMoney.setVisibility(View.GONE);
                } else {
                    double v = parseMoney(s.toString());
                    // One percent is taken off, so typing 200 gives 200 - 2 = 198. Text that does
                    // not parse, such as ".", counts as 0 and shows 0.
                    actualMoney = (v - v * 0.01);
                    reTextMoney.setVisibility(View.VISIBLE);
                    reTextMoney.setText("实际到账金额：" + Utils.getMoneyType(actualMoney));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only logs the edited text; the amount is checked on click, not here.
                LogUtils.d("editable=" + editable);
                LogUtils.d("editableStr=" + editable.toString());
            }
        });

    }

    /**
     * Returns 0 instead of throwing on non-numeric text, so callers treat bad input like a zero
     * amount.
     */
    private static double parseMoney(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //充值
    private void reChange(String money) {
        // The request is the JSON of the account id, the login token and the trimmed amount text
        // exactly as typed, handed to the presenter as a string.
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("chargeMoney", money);
        String json = new Gson().toJson(map);
        mPresent.reChangeMoney(json);
    }

    //支付宝提现
    private void puChange(final String money) {
        // The account is checked first, then the name. If either is blank, a toast is shown and
        // the password dialog never opens.
        final String zfbAccount = inputZfb.getText().toString().trim();
        final String trueName = inputName.getText().toString().trim();
        if (TextUtils.isEmpty(zfbAccount)) {
            ToastUtils.showShortToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(trueName)) {
            ToastUtils.showShortToast("请输入您的真实姓名");
            return;
        }
        DialogInputPwd dialogInputPwd = new DialogInputPwd(mContext);
        dialogInputPwd.gonOtherPay();
        dialogInputPwd.setOnDialogEdTextListener(new DialogInputPwd.OnDialogEdTextListener() {
            @Override
            public void onInput(String pwd) {
                // Runs only once the dialog delivers a password. The account and name sent are the
                // values captured when the button was clicked, and the password is sent as its MD5
                // hash rather than as typed.
                Map<String, String> map = new HashMap<>();
                map.put("accountId", SPUtils.getAccountId());
                map.put("loginToken", SPUtils.getLoginToKen());
                map.put("cash", money + "");
                //密码加密传
                map.put("password", MD5Util.encrypt(pwd));
                //支付宝账号
                map.put("zfbAccount", zfbAccount);
                //真实姓名
                map.put("zfbRealName", trueName);
                String json = new Gson().toJson(map);
                mPresent.zfgReChange(json);
            }

            @Override
            public void onOtherPay() {

            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public void onLoadError() {

    }

    /**
     * Ties the presenter's Rx streams to this activity, so they end when it reaches DESTROY.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected ReChangePresenter<IReChangeView> createPresent() {
        return new ReChangePresenter<>(this);
    }

    @Override
    public void onZfbReSuccess() {
        // Subscribers to RxReMoney on the bus receive true before this screen finishes.
        RxBus.getInstanceBus().post(new RxReMoney(true));
        finish();
    }
}
