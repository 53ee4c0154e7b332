/*
 * Two presenters share this screen: the coupon presenter fills in the balance, and the record
 * presenter pages the list, asking pageNum() which page to fetch. recordPage and recordLoading
 * together decide that answer. A returning gift resets both, so the list starts again from page 1.
 */
package com.zalvizo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvizo.R;
import com.zalvizo.adapter.CouponRecordAdapter;
import com.zalvizo.mvp.presenter.CashCouponPresenter;
import com.zalvizo.mvp.presenter.CouponRecordPresenter;
import com.zalvizo.mvp.view.CashCouponView;
import com.zalvizo.mvp.view.CouponRecordView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.BalanceOBean;
import lmy.com.utilslib.bean.child.CouponRecordBean;

/**
 * Missing from the first commit; written from its caller (RePutRecordActivity's 现金券 entry) and
 * CashCouponPresenter / CashCouponView.
 * The broker's cash coupons: the coupon balance (getBalances), and the entry to give coupons to
 * another user (GiveCashCouponActivity); after a successful gift the balance is loaded again.
 * Below them, the coupons' records (CouponRecordPresenter / CouponRecordView, getMyCouponRecord),
 * a page of 10 at a time: the next one when the list is scrolled to its end, the first again after
 * a gift.
 */
public class CashCouponActivity extends BaseMvpTitleActivity<CashCouponView, CashCouponPresenter<CashCouponView>> implements CashCouponView, CouponRecordView {

    /**
     * Request code of the give screen; it answers RESULT_OK after a gift.
     */
    private static final int GIVE_REQUEST = 6135;

    TextView moneyTv;
    TextView giveTv;

    private CouponRecordPresenter<CouponRecordView> recordPresenter;
    private CouponRecordAdapter recordAdapter;
    /**
     * Number of record pages already shown; only a successful next-page reply or a completed gift
     * changes it.
     */
    private int recordPage = 1;
    /**
     * Set when a reply brings fewer than 10 rows, which stops scroll loads; every reply sets it
     * again.
     */
    private boolean allRecords;
    /**
     * True from a scroll-started request until its reply or an error, so a second end-of-list
     * scroll sends nothing meanwhile.
     */
    private boolean recordLoading;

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
        RecyclerView records = (RecyclerView) findViewById(R.id.cash_coupon_record_rv);
        records.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new CouponRecordAdapter(null);
        records.setAdapter(recordAdapter);
        records.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when the list has stopped at its bottom, more pages may exist and no
                // next-page request is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !allRecords && !recordLoading && !recyclerView.canScrollVertically(1)) {
                    recordLoading = true;
                    recordPresenter.getMyCouponRecord(false);
                }
            }
        });
        recordPresenter = new CouponRecordPresenter<>(this);
    }

    @Override
    protected void initData() {
        mPresent.getBalances();
        recordPresenter.getMyCouponRecord(true);
    }

    @Override
    public int pageNum() {
        // recordPage counts the pages already loaded, so a running next-page request asks for the
        // one after. With 2 pages shown and recordLoading set, this returns 3. A refresh, with
        // recordLoading false, asks for recordPage, which is 1 at start and after a gift.
        return recordLoading ? recordPage + 1 : recordPage;
    }

    @Override
    public void onCouponListSuc(CouponRecordBean obean, boolean isRefresh) {
        // Only a next-page reply advances the count and clears the loading flag; a refresh reply
        // leaves recordPage unchanged.
        if (!isRefresh) {
            recordPage++;
            recordLoading = false;
        }
        List<CouponRecordBean.CouponRecord> page = obean.getCouponRecord();
        if (isRefresh) {
            recordAdapter.setNewData(page);
        } else {
            recordAdapter.addData(page);
        }
        // A full page holds 10 rows, so a reply of, say, 7 rows ends the list; a later refresh of
        // 10 rows opens it again.
        allRecords = page.size() < 10;
    }

    /**
     * Shows the coupon balance as the server gives it.
     */
    @Override
    public void getById(BalanceOBean obean) {
        // When the coupon value is absent or empty, the text view keeps what it shows.
        if (obean != null && !TextUtils.isEmpty(obean.getCoupon())) {
            moneyTv.setText(obean.getCoupon());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed gift reloads; backing out of the give screen leaves the balance and the
        // records as they are.
        if (requestCode == GIVE_REQUEST && resultCode == RESULT_OK) {
            mPresent.getBalances();
            // Cleared before the reload so that pageNum() answers 1 even if a scroll load was
            // still running.
            recordPage = 1;
            recordLoading = false;
            recordPresenter.getMyCouponRecord(true);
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
        // The flag is cleared without advancing recordPage, so the next end-of-list scroll asks
        // for the same page again.
        recordLoading = false;
    }
}
