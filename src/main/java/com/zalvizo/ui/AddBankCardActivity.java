/*
 * Form screen for entering or editing a bank card: four text fields for card number, holder name,
 * bank and opening branch, plus a save button that is highlighted only when all four hold
 * non-blank text. init reads optional prefill values from the launching Intent. initData attaches
 * a watcher to each field before writing those values in, so prefilled text sets the flags and
 * formats the card number just as typing would. Each watcher updates its own flag and calls
 * resetBg, and saveBankCard re-checks the same flags before handing the trimmed values to the
 * presenter. On updateBankSuc the screen returns RESULT_OK and closes.
 */
package com.zalvizo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;
import com.zalvizo.mvp.presenter.AddBankCardPresenter;
import com.zalvizo.mvp.view.AddBankCardView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class AddBankCardActivity extends BaseMvpTitleActivity<AddBankCardView, AddBankCardPresenter<AddBankCardView>> implements AddBankCardView {

    @BindView(R2.id.wallet_card_number_edt)
    EditText cardNumberEdt;
    @BindView(R2.id.wallet_card_name_edt)
    EditText nameEdt;
    @BindView(R2.id.wallet_card_bank_edt)
    EditText bankEdt;
    @BindView(R2.id.wallet_card_open_bank_edt)
    EditText openBankEdt;
    @BindView(R2.id.save_bank_card)
    TextView saveTv;

    /**
     * Each flag is true while its field holds text that is not blank after trimming. The watchers
     * keep them current, and both resetBg and saveBankCard require all four.
     */
    boolean cardNumberSelected = false;
    boolean nameSelected = false;
    boolean bankSelected = false;
    boolean openBankSelected = false;
    /**
     * Prefill values from the Intent extras. An absent extra leaves the value null, which initData
     * treats like an empty string and skips.
     */
    String title, bankNameStr, trueNameStr, cardNoStr, openingBankStr;
    private ImmersionBar immersionBar;

    @Override
    protected AddBankCardPresenter<AddBankCardView> createPresent() {
        return new AddBankCardPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.wallet_add_bank_card;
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
                    // Hides the soft keyboard through the card number field before the screen
                    // closes.
                    KeyboardUtils.hideKeyboard(cardNumberEdt);
                    finish();
                }
            });
        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //去除默认背景，防止过渡绘制
        getWindow().setBackgroundDrawable(null);
        // getStringExtra returns null for any key the caller did not put; the add flow from
        // BankCardManagerActivity passes only "title".
        title = getIntent().getStringExtra("title");
        bankNameStr = getIntent().getStringExtra("bankName");
        trueNameStr = getIntent().getStringExtra("trueName");
        cardNoStr = getIntent().getStringExtra("cardNo");
        openingBankStr = getIntent().getStringExtra("openingBank");
        setTitleText(title);
    }

    @Override
    protected void initData() {
        //添加四位数空格
        bankCardNumAddSpace(cardNumberEdt);
        nameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //判断高亮字体
                if (s.toString().trim().length() > 0) {
                    nameSelected = true;
                } else {
                    nameSelected = false;
                }
                resetBg();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        bankEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //判断高亮字体
                if (s.toString().trim().length() > 0) {
                    bankSelected = true;
                } else {
                    bankSelected = false;
                }
                resetBg();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        openBankEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //判断高亮字体
                if (s.toString().trim().length() > 0) {
                    openBankSelected = true;
                } else {
                    openBankSelected = false;
                }
                resetBg();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs after every watcher is attached, so each setText below fires onTextChanged, sets
        // the matching flag and, for the card number, inserts the grouping spaces.
        if (!TextUtils.isEmpty(trueNameStr)){
            nameEdt.setText(trueNameStr);
        }
        if (!TextUtils.isEmpty(cardNoStr)){
            cardNumberEdt.setText(cardNoStr);
        }
        if (!TextUtils.isEmpty(bankNameStr)){
            bankEdt.setText(bankNameStr);
        }
        if (!TextUtils.isEmpty(openingBankStr)){
            openBankEdt.setText(openingBankStr);
        }
    }

    /**
     * 设置自动空格银行卡
     *
     * @param mEditText
     */
    public void bankCardNumAddSpace(final EditText mEditText) {
        // Reformats the card number into groups of four characters separated by single spaces.
        // beforeTextChanged snapshots the old length and space count, onTextChanged copies the new
        // text into buffer and decides whether to reformat, and afterTextChanged rebuilds the text
        // and moves the cursor.
        mEditText.addTextChangedListener(new TextWatcher() {
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int beforeTextLength = 0;
            int onTextLength = 0;
            // Set in onTextChanged when a reformat is due, and still true while afterTextChanged
            // calls setText. The nested onTextChanged therefore sees it, clears it and returns,
            // which stops the rewrite from triggering itself.
            boolean isChanged = false;
            int location = 0;// 记录光标的位置
            int konggeNumberB = 0;//空格数量

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断高亮字体
                if (s.toString().trim().length() > 0) {
                    cardNumberSelected = true;
                } else {
                    cardNumberSelected = false;
                }
                resetBg();
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips reformatting when the length is unchanged, when the text has three
                // characters or fewer, or when this call is the nested one caused by setText
                // below.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The old length and space count taken here are compared with the new text later,
                // to decide on reformatting and to shift the cursor.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    // Cursor position as the user left it; it is adjusted below by the change in
                    // space count.
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Strips every space, then the next loop inserts one at each index where index
                    // % 5 == 4. For example, "123456789" becomes "1234 5678 9" with two spaces. A
                    // group that ends exactly at the end gets no trailing space, so "12345678"
                    // becomes "1234 5678".
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        if (index % 5 == 4) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Only a gain in spaces moves the cursor. Typing the fifth digit into "1234"
                    // leaves the cursor at 5 with one new space, so it lands at 6, after "1234 5".
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The clamp keeps the cursor inside the new text. Deleting the 5 from "1234 5"
                    // leaves "1234 " with the cursor at 5; the rebuilt text is "1234", so the
                    // cursor is pulled back to 4.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // Replaces the whole text, which re-enters this watcher. isChanged is still
                    // true at this point, so the nested pass does nothing.
                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    /**
     * 控制高亮背景颜色
     */
    private void resetBg() {
        // Highlights the save button through its selected state only when all four fields are
        // filled. The non-short-circuit & gives the same result as && for booleans.
        if (nameSelected & bankSelected & openBankSelected & cardNumberSelected) {
            saveTv.setSelected(true);
        } else {
            saveTv.setSelected(false);
        }
    }


    //======================================点击逻辑=================================

    @OnClick({R2.id.save_bank_card})
    public void saveBankCard() {
        // Same gate as resetBg, so clicks while the button is not highlighted only log. Spaces are
        // removed from the card number, so the presenter receives it without the grouping spaces.
        if (nameSelected & bankSelected & openBankSelected & cardNumberSelected) {
            String bankNameS = bankEdt.getText().toString().trim();
            String cardNoS = cardNumberEdt.getText().toString().trim().replace(" ", "");
            String openingBankS = openBankEdt.getText().toString().trim();
            String trueNameS = nameEdt.getText().toString().trim();
            mPresent.updateMyBank(bankNameS, cardNoS, openingBankS, trueNameS);
        } else {
            Log.e("当前卡号", "不可以提交");
        }
    }


    //=====================================view方法===================================

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams bound with this transformer stop when the Activity reaches DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void updateBankSuc() {
        ToastUtils.showShortToast("上传成功");
        // BankCardManagerActivity checks for RESULT_OK, together with its request code, before
        // reloading the card.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onLoadError() {

    }
}
