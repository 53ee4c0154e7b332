/*
 * Shows the private client list, with pull-to-refresh, paging at the end of the scroll, a name
 * search and a broadcast that forces a reload. Every list request goes through the presenter's
 * getCustomerList with "2" as its last argument. Refresh-style calls pass true and reset pageNo to
 * 1, while load-more passes false after raising pageNo, which pageNum exposes. Results arrive in
 * customerList, which replaces or appends adapter data and sets isLoad and the footer to decide
 * whether more pages may be fetched. The receiver registered in initData is unregistered in
 * onDestroyView.
 */
package com.vallerex.network.child.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.client.activity.AddClientPersonActivity;
import com.vallerex.network.child.client.activity.ClientPersonDetailActivity;
import com.vallerex.network.child.client.adapter.ClientPrivateHomeAdapter;
import com.vallerex.network.child.presenter.IClientPrivatePresenter;
import com.vallerex.network.child.view.IClientPrivateView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.PrivateWorkStaffBean;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class ClientPrivateFragment extends BaseItemMvpFragment<IClientPrivateView, IClientPrivatePresenter<IClientPrivateView>> implements IClientPrivateView {

    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.customer_search_content_edt)
    EditText contentEdt;
    ClientPrivateHomeAdapter clientPrivateHomeAdapter;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Footer row that is visible while more pages may exist; initAdapter attaches it, so initView
     * must already have inflated it.
     */
    View footerView;
    /**
     * When true, reaching the end of the list requests no further page; customerList sets it from
     * the size of each response.
     */
    boolean isLoad;
    /**
     * One-based page counter, reset to 1 by refresh, search and the broadcast, and raised by
     * load-more.
     */
    int pageNo = 1;
    IntentFilter intentFilter;
    private NoticeReceiver mReceiver;

    @Override
    protected int getFragmentView() {
        return R.layout.child_client_private_fragment;
    }

    @Override
    protected IClientPrivatePresenter<IClientPrivateView> createPresent() {
        return new IClientPrivatePresenter<>(this);
    }

    @Override
    protected void initView() {
        // The search box starts unfocusable so it does not take focus as the page opens; the first
        // touch makes it focusable, and returning false lets that same touch go on to focus it
        // normally.
        contentEdt.setFocusable(false);
        contentEdt.setFocusableInTouchMode(false);
        contentEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                return false;
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        // Stays hidden until customerList sees a full first page.
        footerView.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // Starts with no data; the first getCustomerList result fills it.
        clientPrivateHomeAdapter = new ClientPrivateHomeAdapter(null);
        recyclerView.setAdapter(clientPrivateHomeAdapter);
        clientPrivateHomeAdapter.setHeaderAndEmpty(true);
        clientPrivateHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data list directly; the detail screen receives
                // that row's bean under the "workStaff" key.
                PrivateWorkStaffBean workStaff = clientPrivateHomeAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("workStaff", workStaff);
                startNextActivity(bundle, ClientPersonDetailActivity.class);
            }
        });
        clientPrivateHomeAdapter.addFooterView(footerView);
    }

    @Override
    protected void initData() {
        //注册通知
        mReceiver = new NoticeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("fjj.net.dynamic.client");
        // Registered on mContext, so it must be unregistered on the same context, which
        // onDestroyView does.
        mContext.registerReceiver(mReceiver, intentFilter);

        initAdapter();
        // The first load uses no name filter and true, so the response replaces the data; the
        // refresh and scroll listeners are attached only after this request is issued.
        mPresent.getCustomerList("", true, "2");
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoad = false;
                pageNo = 1;
                // A non-empty search box keeps its filter across the refresh; otherwise the list
                // reloads unfiltered.
                String content = contentEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mPresent.getCustomerList(content, true, "2");
                } else {
                    mPresent.getCustomerList("", true, "2");
                }
            }
        });
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled so that onScrollStateChanged can check, once scrolling stops,
            // whether the last item is on screen.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling settles with the last adapter item visible; the count
                // includes the footer, so with 10 rows plus footer it is 11, and position 10
                // triggers (10 + 1 == 11).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == clientPrivateHomeAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // pageNo is raised before the request, so pageNum already returns the next
                    // page number while the request is made.
                    pageNo = pageNo + 1;
                    String content = contentEdt.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        mPresent.getCustomerList(content, false, "2");
                    } else {
                        mPresent.getCustomerList("", false, "2");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void customerList(List<PrivateWorkStaffBean> list, boolean initData) {
        // The true branch replaces the list and ends any refresh spinner, and the false branch
        // appends a page; e.g. a first page of 7 rows sets isLoad and hides the footer, while 10
        // rows keep paging open.
        if (initData) {
            swipeRefreshLayout.setRefreshing(false);
            clientPrivateHomeAdapter.setNewData(list);
            // a short first page means there is nothing more to load
            if (list.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            clientPrivateHomeAdapter.addData(list);
            // A later page stops paging only when it comes back empty; any non-empty page, even
            // one of 3 rows, leaves paging open.
            if (list.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onDestroyView() {
        // The null check and reset keep a repeated onDestroyView from unregistering twice, which
        // would throw IllegalArgumentException.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Request streams bound with this transformer end when the view is destroyed, so results
        // do not reach released views.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @OnClick(R.id.new_customer_tv)
    public void addClientPerson() {
        startNextActivity(AddClientPersonActivity.class);
    }

    @OnClick(R.id.customer_search_tv)
    public void search() {
        String content = contentEdt.getText().toString().trim();
        // An empty query is refused with a toast, leaving the current list and page state
        // untouched.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入用户姓名");
            return;
        }
        isLoad = false;
        pageNo = 1;
        // Clears the old rows at once so stale results are not shown while the filtered first page
        // loads.
        clientPrivateHomeAdapter.setNewData(null);
        mPresent.getCustomerList(content, true, "2");
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @OnClick(R.id.building_on_twitter_tv)
    public void twitter() {
        startH5Activity(Api.APP_TWITTER);
    }

    @OnClick(R.id.reported_the_customer_tv)
    public void reportedCustomer() {
        // Opens a web page through the router path, passing the page address under the "pagerUrl"
        // extra.
        ARouter.getInstance()
                .build("/app/web/view")
                .withString("pagerUrl", "https://h5.propertyapp.example/newPropertyReport")
                .navigation();
    }

    //接收广播
    public class NoticeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with the registered action reloads page 1 the same way pull-to-refresh
            // does, keeping any search text.
            isLoad = false;
            pageNo = 1;
            String content = contentEdt.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                mPresent.getCustomerList(content, true, "2");
            } else {
                mPresent.getCustomerList("", true, "2");
            }
        }
    }

}
