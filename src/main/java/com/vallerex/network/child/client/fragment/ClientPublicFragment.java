/*
 * Shows the public client list, using the same layout, presenter and adapter as the private list
 * but passing "1" as the last argument of every getCustomerList call. The add-client button is
 * hidden, and no broadcast receiver is registered. The list therefore reloads only on first load,
 * pull-to-refresh, search and scrolling to the end. isLoad blocks repeat load-more requests while
 * one is pending and stops paging once customerList sees a short first page or an empty later
 * page. onLoadError clears isLoad so paging can resume after a failure.
 */
package com.vallerex.network.child.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class ClientPublicFragment extends BaseItemMvpFragment<IClientPrivateView, IClientPrivatePresenter<IClientPrivateView>> implements IClientPrivateView {

    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.customer_search_content_edt)
    EditText contentEdt;
    /**
     * Bound only so initView can hide it, since the shared layout includes this button.
     */
    @BindView(R.id.new_customer_tv)
    TextView customerTv;
    ClientPrivateHomeAdapter clientPrivateHomeAdapter;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    View footerView;
    /**
     * True while a load-more request is pending and after the last page; refresh, search,
     * non-empty pages and onLoadError set it back to false.
     */
    boolean isLoad;
    /**
     * One-based page number, which pageNum returns.
     */
    int pageNo = 1;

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
        // Hides the add-client entry on this tab, though addClientPerson stays bound to the view.
        customerTv.setVisibility(View.GONE);
        // The search box starts unfocusable so it does not take focus on open; the first touch
        // makes it focusable, and returning false lets that touch focus it.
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
        footerView.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // Begins empty; rows arrive through customerList.
        clientPrivateHomeAdapter = new ClientPrivateHomeAdapter(null);
        recyclerView.setAdapter(clientPrivateHomeAdapter);
        clientPrivateHomeAdapter.setHeaderAndEmpty(true);
        clientPrivateHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps straight into the adapter data; the chosen bean goes to the detail
                // screen under "workStaff".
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
        initAdapter();
        // First load: no name filter and true, so the response replaces the adapter data.
        mPresent.getCustomerList("", true, "1");
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting isLoad lets paging restart after the refresh, even if an earlier short
                // page had stopped it.
                isLoad = false;
                pageNo = 1;
                String content = contentEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mPresent.getCustomerList(content, true, "1");
                } else {
                    mPresent.getCustomerList("", true, "1");
                }
            }
        });
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed on every scroll so that the idle check sees the latest last visible
            // position.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 10 rows plus the footer the adapter counts 11 items, so stopping with
                // position 10 visible satisfies 10 + 1 == 11 and asks for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == clientPrivateHomeAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // Blocks further load-more requests until customerList or onLoadError runs.
                    isLoad = true;
                    // Raising pageNo first means pageNum already returns the requested page, e.g.
                    // 2 after a full first page.
                    pageNo = pageNo + 1;
                    String content = contentEdt.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        mPresent.getCustomerList(content, false, "1");
                    } else {
                        mPresent.getCustomerList("", false, "1");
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
        // A first page of 7 rows leaves isLoad true and the footer hidden, while 10 rows clear
        // isLoad and show the footer.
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
            // A later page stops paging only when it is empty; any non-empty page clears isLoad so
            // the next scroll to the end can fetch again.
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
        // Without this reset, a failed load-more would leave isLoad true and block further pages
        // until a refresh or search.
        isLoad = false;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Request streams end when the view is destroyed, so results never reach released views.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @OnClick(R.id.new_customer_tv)
    public void addClientPerson() {
        startNextActivity(AddClientPersonActivity.class);
    }

    @OnClick(R.id.building_on_twitter_tv)
    public void twitter(){
        startH5Activity(Api.APP_TWITTER);
    }

    @OnClick(R.id.customer_search_tv)
    public void search() {
        String content = contentEdt.getText().toString().trim();
        // An empty query shows a toast and leaves the list, the page and isLoad as they are.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入用户姓名");
            return;
        }
        isLoad = false;
        pageNo = 1;
        // Clears the rows at once so stale results do not show while the filtered first page
        // loads.
        clientPrivateHomeAdapter.setNewData(null);
        mPresent.getCustomerList(content, true, "1");
    }

    @Override
    public int pageNum() {
        return pageNo;
    }
    @OnClick(R.id.reported_the_customer_tv)
    public void reportedCustomer() {
        // Opens a web page through the router path, passing the page address as the "pagerUrl"
        // extra.
        ARouter.getInstance()
                .build("/app/web/view")
                .withString("pagerUrl", "https://h5.propertyapp.example/newPropertyReport")
                .navigation();
    }

}
