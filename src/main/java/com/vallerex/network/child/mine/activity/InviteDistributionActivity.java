/*
 * Shows a paged, searchable list of FindDataBean rows fetched through InviteDistributionPresenter,
 * lets the user tap one, and stores its id under the SPUtils key "buildingGroupId" before closing.
 * Loading starts in initData with a refresh request. Pull-to-refresh, the search button and the
 * keyboard search action ask for page one again. Scrolling to the end raises pageNo and asks for
 * the next page. Results come back through respondSubscribeListSuc, which replaces or appends rows
 * and sets isLoad to stop further paging once a short page arrives. pageNo, isLoad and
 * buildingGroupId are shared between the listeners and these view callbacks.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.InviteDistributionAdapter;
import com.vallerex.network.child.presenter.InviteDistributionPresenter;
import com.vallerex.network.child.view.InviteDistributionView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 楼盘列表
 */
@Route(path = "/child/new/house")
public class InviteDistributionActivity extends BaseMvpTitleActivity<InviteDistributionView, InviteDistributionPresenter<InviteDistributionView>> implements InviteDistributionView, TextView.OnEditorActionListener {

    @BindView(R.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    //footview
    View footerView;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.invite_cooperation_edt)
    EditText groupNameEdt;

    private ImmersionBar immersionBar;

    /**
     * Page the next request asks for, exposed through pageNum(). It starts at 1, is reset to 1 on
     * refresh and search, is raised by load-more, and is rolled back on error.
     */
    int pageNo = 1;//每次加载的页数

    InviteDistributionAdapter inviteDistributionAdapter;
    int position = -1;
    /**
     * When true, reaching the end of the list requests nothing more; it is set from the size of
     * the last result.
     */
    boolean isLoad;

    /**
     * -1 means no row has been tapped; dist() refuses to finish while it is -1.
     */
    int buildingGroupId = -1;

    @Override
    protected InviteDistributionPresenter<InviteDistributionView> createPresent() {
        return new InviteDistributionPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_invite_distribution;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the key here and in onKeyDown means leaving without confirming
                    // stores an empty string rather than the id from an earlier confirmation.
                    SPUtils.putString("buildingGroupId", "");
                    finish();
                }
            });
        }

        setTitleText("选择楼盘");

        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.putString("buildingGroupId", "");
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        groupNameEdt.setOnEditorActionListener(this);

        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter is created before the first request so respondSubscribeListSuc has a list to
        // fill. initAdapter also needs footerView from init to be non-null.
        initAdapter();
        mPresent.getFindData(true, "");

        initPullRefresh();
        initLoadMoreListener();
    }

    //下拉刷新
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears isLoad so paging can resume and restarts at page 1 with the
                // current search text, so the active filter is kept.
                isLoad = false;
                pageNo = 1;
                mPresent.getFindData(true, groupNameEdt.getText().toString().trim());
            }
        });
    }

    //向上滑动加载更多
    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible; for
                // example, with an item count of 11, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == inviteDistributionAdapter.getItemCount()) {
                    // isLoad true means the last page was short, so no request is made and pageNo
                    // stays put.
                    if (isLoad) return;
                    // pageNo is raised before the call so pageNum() reports the new page;
                    // respondSubscribeListError lowers it again if the call fails.
                    pageNo++;
                    mPresent.getFindData(false, groupNameEdt.getText().toString().trim());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll because onScrollStateChanged gets no position. The cast
                // needs the manager set in init to be a LinearLayoutManager subtype.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initAdapter() {
        // Starts with null data; rows arrive through setNewData and addData.
        inviteDistributionAdapter = new InviteDistributionAdapter(null);
        houseFraRecycleView.setAdapter(inviteDistributionAdapter);
        inviteDistributionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is kept only in memory and reaches SPUtils only when dist()
                // is clicked.
                FindDataBean findDataBean = (FindDataBean) inviteDistributionAdapter.getData().get(position);
                inviteDistributionAdapter.updateItem(position);
                buildingGroupId = findDataBean.getId();
            }
        });
        inviteDistributionAdapter.addFooterView(footerView);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests bound with this transformer end when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void respondSubscribeListSuc(List<FindDataBean> findDataBeans, boolean isRefresh) {
        // A refresh replaces the whole list and stops the spinner. Fewer than 10 rows (say 7) sets
        // isLoad and hides the footer; 10 or more leaves paging open and shows it.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            inviteDistributionAdapter.setNewData(findDataBeans);
            if (findDataBeans.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // A load-more page is appended. Only an empty page (size 0) ends paging, so a page of
            // 3 rows still allows another request.
            inviteDistributionAdapter.addData(findDataBeans);
            if (findDataBeans.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void respondSubscribeListError(String erron) {
        swipeRefreshLayout.setRefreshing(false);
        // Undoes the load-more increment so the failed page is asked for again next time; for
        // example, a failed page 3 leaves pageNo at 2. A failed refresh leaves it at 1.
        if (pageNo > 1) pageNo--;
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @OnClick(R.id.invite_dist_tv)
    public void dist() {
        // Without a tapped row nothing is stored and the screen stays open.
        if (buildingGroupId == -1) {
            ToastUtils.showShortToast("请选择楼盘");
            return;
        }

        // The id is stored as a decimal string under the same key that back navigation clears.
        SPUtils.putString("buildingGroupId", buildingGroupId + "");

        finish();
    }

    @OnClick(R.id.invite_cooperation_search_tv)
    public void search() {
        searchGroup();
    }

    private void searchGroup() {
        String groupName = groupNameEdt.getText().toString().trim();

        // An empty or blank query is ignored, and the current list stays on screen.
        if (TextUtils.isEmpty(groupName)) return;

        // Rows are cleared at once so old results are not shown while the new search runs.
        inviteDistributionAdapter.setNewData(null);
        pageNo = 1;
        mPresent.getFindData(true, groupName);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Returning true consumes the keyboard's search action; other actions fall through to
            // default handling.
            case EditorInfo.IME_ACTION_SEARCH:
                searchGroup();
                return true;

            default:
                return false;
        }
    }
}
