/*
 * Shows the user's saved bank card, or an empty state that offers to add one. initData asks the
 * presenter for the card, and the result arrives in getMyBank or getMyBankError. These switch
 * between the card panel and the empty-state views and, for a card, keep its fields for later.
 * Tapping the card or the add button opens AddBankCardActivity with request code CODE, passing the
 * stored fields when editing; a RESULT_OK return reloads the card.
 */
package com.zalvizo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;
import com.zalvizo.mvp.presenter.BankCardManagerPresenter;
import com.zalvizo.mvp.view.BankCardManagerView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.BankBean;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.utils.Utils;

public class BankCardManagerActivity extends BaseMvpTitleActivity<BankCardManagerView, BankCardManagerPresenter<BankCardManagerView>> implements BankCardManagerView {

    @BindView(R2.id.bank_name_tv)
    TextView bankName;
    @BindView(R2.id.true_name_tv)
    TextView trueName;
    @BindView(R2.id.open_bank_tv)
    TextView openBank;
    @BindView(R2.id.cardNo_tv)
    TextView cardNo;
    @BindView(R2.id.bank_card_ry_bg)
    RelativeLayout bankCardBg;
    @BindView(R2.id.bank_card_no_img)
    ImageView bankCardImg;
    @BindView(R2.id.cue_words_first)
    TextView cueWordsFirst;
    @BindView(R2.id.cue_words_second)
    TextView cueWordsSecond;
    @BindView(R2.id.add_bank_card)
    TextView addBankCard;
    @BindView(R2.id.add_bank_card_bg)
    TextView addBankCardBg;
    @BindView(R2.id.cardNo_start_tv)
    TextView cardNoStart;

    /**
     * Request code shared by both launches of AddBankCardActivity and matched in onActivityResult.
     */
    private static final int CODE = 6134;
    /**
     * Filled only by getMyBank with a non-null card, and null before that. changeBankCard forwards
     * them as prefill extras.
     */
    String bankNameStr, trueNameStr, cardNoStr, openingBankStr;
    private ImmersionBar immersionBar;

    @Override
    protected BankCardManagerPresenter<BankCardManagerView> createPresent() {
        return new BankCardManagerPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.wallet_bank_card_manager;
    }

    @Override
    protected void initTitleBar() {
        //Toolbar初始化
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
        setTitleText("银行卡管理");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //按屏幕宽度修改银行卡背景高度
        int screenWidth = Utils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = bankCardBg.getLayoutParams();
        // Keeps the card panel at a 750:300 ratio of the screen width. A 1080-pixel width gives
        // 1080 * 300 / 750 = 432 pixels, with integer division dropping any fraction.
        layoutParams.height = screenWidth * 300 / 750;
        bankCardBg.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        mPresent.getMyBank();
    }


//==================================点击逻辑实现===============================

    @OnClick({R2.id.add_bank_card_bg})
    public void addBankCard() {
        Bundle bundle = new Bundle();
        // Only the title is passed, so the add screen opens with empty fields.
        bundle.putString("title", "添加银行卡");
        startNextActivity(bundle, AddBankCardActivity.class, CODE);
    }

    @OnClick({R2.id.bank_card_ry_bg})
    public void changeBankCard() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "修改银行卡");
        bundle.putString("bankName", bankNameStr);
        bundle.putString("trueName", trueNameStr);
        bundle.putString("cardNo", cardNoStr);
        bundle.putString("openingBank", openingBankStr);
        startNextActivity(bundle, AddBankCardActivity.class, CODE);
    }


    //======================================view方法======================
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

    @Override
    public void getMyBankError() {
        // Same view state as a null card: hides the card panel and shows the empty-state views.
        bankCardBg.setVisibility(View.GONE);
        bankCardImg.setVisibility(View.VISIBLE);
        cueWordsFirst.setVisibility(View.VISIBLE);
        cueWordsSecond.setVisibility(View.VISIBLE);
        addBankCard.setVisibility(View.VISIBLE);
        addBankCardBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMyBank(BankBean bankBean) {
        // A null card shows the empty state and returns before any field is read.
        if (bankBean != null) {
            bankCardImg.setVisibility(View.GONE);
            cueWordsFirst.setVisibility(View.GONE);
            cueWordsSecond.setVisibility(View.GONE);
            addBankCard.setVisibility(View.GONE);
            addBankCardBg.setVisibility(View.GONE);
            bankCardBg.setVisibility(View.VISIBLE);
        } else {
            bankCardBg.setVisibility(View.GONE);
            bankCardImg.setVisibility(View.VISIBLE);
            cueWordsFirst.setVisibility(View.VISIBLE);
            cueWordsSecond.setVisibility(View.VISIBLE);
            addBankCard.setVisibility(View.VISIBLE);
            addBankCardBg.setVisibility(View.VISIBLE);
            return;
        }
        bankNameStr = bankBean.getBankName();
        trueNameStr = bankBean.getTrueName();
        cardNoStr = bankBean.getCardNo();
        openingBankStr = bankBean.getOpeningBank();
        bankName.setText(bankNameStr);
        openBank.setText("开户行：" + openingBankStr);
        trueName.setText(trueNameStr);
        // Splits the number so its last group stays plain and the rest goes through
        // DataUtils.parseStringToStar into cardNoStart. The plain tail is length % 4 characters,
        // or 4 when that is zero: 16 digits leave the last 4 plain, and 19 leave the last 3. A
        // number shorter than 4 is shown whole with an empty prefix, and an empty number leaves
        // both views unchanged.
        if (cardNoStr.length() > 0) {
            int konggeINT = cardNoStr.length() % 4;
            if (cardNoStr.length() > konggeINT){
                if (konggeINT == 0) {
                    cardNoStart.setText(DataUtils.parseStringToStar(cardNoStr.substring(0, bankBean.getCardNo().length() - 4)) + " ");
                    cardNo.setText(cardNoStr.substring(bankBean.getCardNo().length() - 4, bankBean.getCardNo().length()));
                } else {
                    cardNoStart.setText(DataUtils.parseStringToStar(cardNoStr.substring(0, bankBean.getCardNo().length() - konggeINT)) + " ");
                    cardNo.setText(cardNoStr.substring(bankBean.getCardNo().length() - konggeINT, bankBean.getCardNo().length()));
                }
            } else {
                cardNoStart.setText("");
                cardNo.setText(cardNoStr);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add/edit screen reported success for this request code. Closing
        // that screen without setResult gives RESULT_CANCELED and leaves the view as it is.
        if (resultCode == RESULT_OK && requestCode == CODE) {
            //更新银行卡视图
            mPresent.getMyBank();
        }
    }
}
