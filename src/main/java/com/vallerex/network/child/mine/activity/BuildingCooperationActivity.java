/*
 * Shows a paged, searchable list of cooperation buildings fetched through the presenter, and opens
 * one of two detail screens for a tapped row depending on the stored user roles. initData builds
 * the adapter, asks for page 1 with an empty keyword, then installs the pull-to-refresh and
 * scroll-to-end listeners. The presenter reads the page through pageNum and answers through
 * respondFootprintListSuc or respondFootprintListError. pageNo and isLoad are shared by refresh,
 * search, load-more and both callbacks: pageNo is the page the next request asks for, and isLoad
 * set to true stops further load-more requests.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.BuildingCooperationAdapter;
import com.vallerex.network.child.presenter.BuildingCooperationPresenter;
import com.vallerex.network.child.view.BuildingCooperationView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/child/new/development")
public class BuildingCooperationActivity extends BaseMvpTitleActivity<BuildingCooperationView, BuildingCooperationPresenter<BuildingCooperationView>>
        implements BuildingCooperationView, TextView.OnEditorActionListener {
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cooperation_edt)
    EditText groupNameEdt;
    BuildingCooperationAdapter subscribeAdapter;
    /**
     * Page the presenter fetches next. It starts at 1, is reset to 1 on refresh and on search, is
     * raised before each load-more request and is lowered again by the error callback.
     */
    int pageNo = 1;
    /**
     * True once the last page has been seen: a first page under 10 rows, or a later page with no
     * rows. While it is true, the scroll listener sends no request.
     */
    boolean isLoad;
    /**
     * Inflated without a parent in init and attached to the adapter in initAdapter. It is shown
     * only while another page may still exist.
     */
    View footerView;
    private ImmersionBar immersionBar;

    @Override
    protected BuildingCooperationPresenter<BuildingCooperationView> createPresent() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        return new BuildingCooperationPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_cooperation_activity;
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
                    // Hides the soft keyboard before finishing so it does not stay on screen over
                    // the previous activity.
                    if (Utils.isSHowKeyboard(rightTv)) {
                        KeyboardUtils.hideKeyboard(rightTv);
                    }
                    finish();
                }
            });
        }
        setTitleText("楼盘合作");
        // Applies the ImmersionBar status-bar setup to the toolbar, then initialises a bar
        // instance for this activity.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        groupNameEdt.setOnEditorActionListener(this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // A null parent is used because the footer is only attached later with addFooterView. It
        // stays hidden until a first page of 10 or more rows arrives.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initAdapter();
        // initAdapter must run before this request, because the success callback writes into
        // subscribeAdapter. The first load uses an empty keyword.
        mPresent.getContractBuildings(true, "");
        initPullRefresh();
        initLoadMoreListener();

    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoad = false;
                pageNo = 1;
                // Clears the old rows while page 1 reloads. The refresh reuses the current search
                // text, so an active filter is kept.
                subscribeAdapter.setNewData(null);
                mPresent.getContractBuildings(true, groupNameEdt.getText().toString().trim());
            }
        });
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE 停止滚动，SCROLL_STATE_DRAGGING 手指拖动，SCROLL_STATE_SETTLING 借助惯性滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The item count includes the footer view. With 10 rows and the footer the
                    // count is 11, so the request fires once index 10, the footer, is the last
                    // visible position.
                    if (lastVisibleItem + 1 == subscribeAdapter.getItemCount()) {//当前屏幕看到最后一个Item
                        if (isLoad) {
                            return;
                        }
                        // Raised before the request because the presenter reads the page through
                        // pageNum. respondFootprintListError lowers it again if the request fails.
                        pageNo++;
                        mPresent.getContractBuildings(false, groupNameEdt.getText().toString().trim());
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshed on every scroll so that the idle check above sees the latest position.
                // The cast relies on the manager set in init being a LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }

        });
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter streams bound through this transformer end when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    private void initAdapter() {
        subscribeAdapter = new BuildingCooperationAdapter(null);
        recyclerView.setAdapter(subscribeAdapter);
        subscribeAdapter.setHeaderAndEmpty(true);
        subscribeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //跳转接口
                boolean isKaifashang = SPUtils.getRoles().contains("1");
                // The check is true when the stored roles contain "1". Such users go to the
                // contract screen with the group id and developer id. All other users go to the
                // property screen with the id and name.
                if (isKaifashang) {
                    ARouter.getInstance().build("/details/contract")
                            .withInt("buildGroupId",
                                    (int) subscribeAdapter.getData().get(position).getId())
                            .withInt("fid",
                                    subscribeAdapter.getData().get(position).getDeveloperId())
                            .withString("contractUrl", "楼盘合作")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/details/property")
                            .withInt("id", (int) subscribeAdapter.getData().get(position).getId())
                            .withString("housesTitle", subscribeAdapter.getData().get(position).getName())
                            .navigation();
                }
            }
        });
        subscribeAdapter.addFooterView(footerView);
    }

    @Override
    public void respondFootprintListSuc(List<CollectBean> data, boolean isFirstLoad) {
        // A first load or refresh replaces all rows and stops the spinner. Examples: 10 rows
        // leaves paging open and shows the footer; 7 rows marks the last page; 0 rows also shows
        // the empty view with its text.
        if (isFirstLoad) {
            swipeRefreshLayout.setRefreshing(false);
            subscribeAdapter.setNewData(data);

            if (data.size() < 10) {
                if (data.size() < 1) {
                    subscribeAdapter.setEmptyView(R.layout.empty_view, recyclerView);
                    ((TextView) subscribeAdapter.getEmptyView().findViewById(R.id.empty_text)).setText("暂无合作楼盘");
                }
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages are appended. Only an empty page ends paging, so a short but non-empty
            // page keeps isLoad false, and the next scroll to the end asks again.
            subscribeAdapter.addData(data);
            if (data.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int pageNum() {
        // Read by the presenter to choose which page to request.
        return pageNo;
    }

    @Override
    public void respondFootprintListError(String errMsg) {
        // Stops the spinner and undoes the load-more increment, so a retry asks for the same page.
        // For example, a failed page 3 sets pageNo back to 2. Page 1 is never lowered below 1.
        swipeRefreshLayout.setRefreshing(false);
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @OnClick(R.id.cooperation_search_tv)
    public void search() {
        searchGroup();
    }

    private void searchGroup() {
        String name = groupNameEdt.getText().toString().trim();
        // A blank or spaces-only keyword does nothing, and the current list stays as it is. A
        // refresh, by contrast, reloads with any text.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        isLoad = false;
        pageNo = 1;
        subscribeAdapter.setNewData(null);
        mPresent.getContractBuildings(true, name);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH: {
                searchGroup();
                return true;
            }
            default: {
                return false;
            }
        }

    }

}
