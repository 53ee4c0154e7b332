/*
 * Shows a pull-to-refresh list of payments, 20 per page, fetched by posting the account id, login
 * token and page number. A refresh resets to page 1 and replaces the adapter data. Scrolling to
 * the last item while idle requests the next page and appends it. isLoad blocks further paging
 * once a page marks the end. A failed page rolls pagerNum back so the same page is requested
 * again. initData sets up the adapter before the first fetch, so setData has an adapter to fill.
 */
package com.zalvizo.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.R2;
import com.zalvizo.adapter.RePutChangeAdapter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.RequestBody;

public class RePutDetailsActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    private ImmersionBar immersionBar;
    private RePutChangeAdapter rePutChangeAdapter;
    /**
     * True when no further pages should be requested. setData sets it and a refresh clears it.
     */
    boolean isLoad;
    /**
     * The 1-based page sent as pageNo. It is increased before a load-more and decreased again if
     * that load fails.
     */
    private int pagerNum = 1;
    View footerView;
    private boolean isLoadData;
    private boolean isRefresh;

    @Override
    protected int getContentView() {
        return R.layout.recycle_swipe_refresh;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated without a parent and hidden until a full page arrives. initAdapter attaches it,
        // so init must run before initData.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout,null);
        footerView.setVisibility(View.GONE);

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
        setTitleText("交易明细");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {
        initAdapter();
        getMyList(true);
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad lets paging resume after the list had reached its end.
                isLoad = false;
                pagerNum = 1;
                getMyList(true);
            }
        });
    }

    private void initLoadMoreListener() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible. The
                // adapter count includes the footer view, so reaching the footer starts the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == rePutChangeAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    pagerNum++;
                    getMyList(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Recorded on every scroll so the state callback can compare it once scrolling
                // settles.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initAdapter() {
        rePutChangeAdapter = new RePutChangeAdapter(null);
        recycleView.setAdapter(rePutChangeAdapter);
        rePutChangeAdapter.setHeaderAndEmpty(true);
        rePutChangeAdapter.addFooterView(footerView);
    }

    private void getMyList(final boolean isFresh) {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("pageNo", String.valueOf(pagerNum));
        // Page size 20 is also the threshold setData uses to decide whether a refresh reached the
        // end.
        map.put("pageSize", String.valueOf(20));
        String json = new Gson().toJson(map);
        RequestBody requestBody = Api.postJson(json);
        Observable<BaseHttpResult<MoneyBean>> observable = Api.getDefault().getMyList(requestBody);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mContext).subscriber(new ProgressSubscriber<MoneyBean>() {
            @Override
            protected void onLoadSuccess(MoneyBean moneyBean) {
                List<MoneyBean.Payment> payments = moneyBean.getPayments();
                setData(payments,isFresh);
            }

            @Override
            protected void onLoadError(String errorMsg) {
                // The spinner is stopped here as well, because setData is not reached on failure.
                swipeRefresh.setRefreshing(false);
                if (!isFresh) {
                    // Undoes the increment made by the scroll listener. A refresh stays on page 1.
                    pagerNum--;
                }
            }
        });
    }

    //判断数据
    private void setData(List<MoneyBean.Payment> payments,boolean isFresh) {
        if (isFresh) {
            swipeRefresh.setRefreshing(false);
            rePutChangeAdapter.setNewData(payments);
            // A first page shorter than 20 rows, say 12, means there is nothing more, so paging
            // stops and the footer hides. Exactly 20 rows leaves paging on.
            if (payments.size()<20){
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            rePutChangeAdapter.addData(payments);
            // An appended page stops paging only when it is empty. A page of 5 rows still allows
            // another request, which returns 0 rows and then sets isLoad.
            if (payments.size()<1){
                isLoad = true;
                footerView.setVisibility(View.GONE);
            }else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty; paging is driven by the scroll listener instead.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
