/*
 * Shows the account's orders as a paged list with pull-to-refresh and scroll-triggered loading of
 * further pages. initData builds the adapter, fetches page 1 and then wires the refresh and scroll
 * listeners; each request goes through getMyOrder, whose success callback hands the page to
 * setData. The listeners and request callbacks share pagerNum and isLoad: pagerNum is the page to
 * request, and isLoad, once true, stops further load-more requests until a refresh clears it.
 * queryStatus asks the ZFB or WX order query endpoint about one order and marks the row at
 * clickPosition as status 2 when the answer is 1.
 */
package com.zalvizo.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zalvizo.R;
import com.zalvizo.adapter.MyOrderAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.wallet.OrderBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.RequestBody;

public class MyOrderActivity extends BaseTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;

    private MyOrderAdapter orderAdapter;
    /**
     * Footer row used as the end-of-list marker; it is inflated in init without a parent, starts
     * GONE and is shown or hidden by setData.
     */
    View footerView;
    ProgressBar progressBar;
    TextView textView;
    /**
     * True once a page has signalled that no more orders exist; the scroll listener skips
     * load-more while it is set, and pull-to-refresh resets it to false.
     */
    boolean isLoad;

    /**
     * One-based page number sent as pageNo; raised before a load-more request, lowered again if
     * that request fails, and reset to 1 on refresh.
     */
    private int pagerNum = 1;
    private boolean isLoadData;
    private ImmersionBar immersionBar;
    /**
     * Row index stored on a child click and read later in queryStatus's success callback, so the
     * row updated is the one clicked last before the response arrives.
     */
    private int clickPosition;

    @Override
    protected int getContentView() {
        return R.layout.recycle_view;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        // The toolbar title is suppressed and the back arrow wired only when the support action
        // bar exists after setSupportActionBar.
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
        setTitleText("我的订单");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The footer must be inflated here because initAdapter attaches footerView to the adapter.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = footerView.findViewById(R.id.pbLoad);
        textView = footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter is created first because getMyOrder's callbacks write into orderAdapter and
        // the scroll listener reads its item count.
        initAdapter();
        getMyOrder(true);
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initAdapter() {
        // Starts with no data; rows arrive through setData.
        orderAdapter = new MyOrderAdapter(null, this.bindUntilEvent(ActivityEvent.DESTROY));
        recycleView.setAdapter(orderAdapter);
        orderAdapter.setHeaderAndEmpty(true);
        orderAdapter.addFooterView(footerView);
        // Adapter callback for a row whose order succeeded: the row's order is set to status 2 and
        // resetDate refreshes that position.
        orderAdapter.setOrderPlan(new MyOrderAdapter.OrderPlan() {
            @Override
            public void oderSuc(int position) {
                orderAdapter.getData().get(position).setOrderStatus(2);
                orderAdapter.resetDate(position);
            }
        });
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoad = false;
                pagerNum = 1;
                getMyOrder(true);
            }
        });
    }

    private void initLoadMoreListener() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll and read once scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last item, which is the footer, in
                // view. pagerNum is bumped before the request and rolled back if the request fails.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderAdapter.getItemCount()) {
                    // Example: page 1 returned 5 orders, so isLoad is true and reaching the footer
                    // sends no request; with isLoad false, pagerNum goes from 1 to 2 before
                    // getMyOrder(false).
                    if (isLoad) return;
                    pagerNum++;
                    getMyOrder(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set in init.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * isFresh decides whether setData replaces or appends the rows, and whether a failure rolls
     * pagerNum back.
     */
    private void getMyOrder(final boolean isFresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // The page size is fixed at 20 and both numbers are sent as strings in the JSON body.
        map.put("pageNo", String.valueOf(pagerNum));
        map.put("pageSize", "20");
        Observable<BaseHttpResult<List<OrderBean>>> observable = Api.getDefault()
                .getMyOrder(Api.postJson(new Gson().toJson(map)));
        // Shows a progress indicator while the request runs and ties the subscription to the
        // activity's DESTROY event.
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, MyOrderActivity.this.mContext)
                .bindLifecycle(MyOrderActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscriber(new ProgressSubscriber<List<OrderBean>>() {
                    @Override
                    protected void onLoadSuccess(final List<OrderBean> obean) {
                        setData(obean, isFresh);
                    }

                    @Override
                    protected void onLoadError(String code) {
                        ToastUtils.showShortToast("获取数据失败");
                        // The error path ends the swipe spinner and leaves isLoad unchanged.
                        swipeRefreshLayout.setRefreshing(false);
                        if (!isFresh) {
                            pagerNum--;
                        }
                        // Lets the adapter show its load-more failure state for the failed page.
                        orderAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Applies one page and updates isLoad and the footer from that page's size, so later scrolls
     * know whether more pages may exist.
     */
    private void setData(List<OrderBean> list, boolean isFresh) {
        if (isFresh) {
            swipeRefreshLayout.setRefreshing(false);
            orderAdapter.setNewData(list);
            //完成请求后刷新列表，若请求到数据小于设定值（例如10），则表示数据无更多
            if (list.size() < 10) {
                isLoad = true;
                if (list.size() > 1) {
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setText("已经到底了～");
                } else {
                    footerView.setVisibility(View.GONE);
                }
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // On load-more only an empty page ends the list; a page of, say, 3 orders is appended
            // and keeps isLoad false.
            orderAdapter.addData(list);
            if (list.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("已经到底了～");
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rows already at status 2 are ignored, and pay types other than "ZFB" and "WX" trigger no
     * query.
     */
    private void initClick() {
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                OrderBean bean = orderAdapter.getData().get(position);
                if (bean.getOrderStatus() == 2) {
                    return;
                }
                if (bean.getPayType().equals("ZFB")) {
                    queryStatus(bean.getOrderNo(), "ZFB");
                } else if (bean.getPayType().equals("WX")) {
                    queryStatus(bean.getOrderNo(), "WX");
                }
            }
        });
    }


    /**
     * The type string picks the ZFB or WX query endpoint for the same orderNo body; a result other
     * than 1, or an error, leaves the list unchanged.
     */
    private void queryStatus(String orderNo, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RequestBody body = Api.postJson(new Gson().toJson(map));
        Observable<BaseHttpResult<Integer>> observable = type.equals("ZFB") ? Api.getDefault().zfbOrderQuery(body)
                : Api.getDefault().wxOrderQuery(body);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<Integer>() {
                    @Override
                    protected void onLoadSuccess(Integer obean) {
                        // Unboxing the result, so a null Integer would throw here.
                        int state = obean;
                        if (state == 1) {
                            List<OrderBean> list = orderAdapter.getData();
                            OrderBean bean = list.get(clickPosition);
                            bean.setOrderStatus(2);
                            list.set(clickPosition, bean);
                            // Redraws the whole list rather than only the changed row.
                            orderAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onLoadError(String code) {
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
