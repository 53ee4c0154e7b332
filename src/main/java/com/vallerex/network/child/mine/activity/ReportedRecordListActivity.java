/*
 * Shows a paged list of report records, filtered by a status picked from a tag list in a
 * navigation drawer and by a keyword typed in a search box. Each load goes through the presenter's
 * getList(status, isRefresh, keyword). The presenter reads the page number back through pageNum()
 * and answers with getReportListSuc or getReportListError. pageNo, isLoad and isLoadingMore are
 * shared by the pull-to-refresh listener, the scroll listener, the tag and search handlers and
 * those callbacks. Every path that starts over resets pageNo to 1. A footer view below the list
 * shows either a loading state or an end-of-list message.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.HeaderRyAdapter;
import com.vallerex.network.child.mine.adapter.ReportedRecordListAdapter;
import com.vallerex.network.child.notice.activity.ReportedDetailsActivity;
import com.vallerex.network.child.presenter.ReportRecordPresenter;
import com.vallerex.network.child.view.ReportRecordView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.BaseListBean;
import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Acts as the presenter's view and as the listener for the search box's keyboard action.
 */
public class ReportedRecordListActivity extends BaseMvpTitleActivity<ReportRecordView, ReportRecordPresenter<ReportRecordView>>
        implements ReportRecordView, TextView.OnEditorActionListener {
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.report_record_search_content_edt)
    EditText contentEdt;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Not bound by annotation, because it lives inside the drawer's header view and is looked up
     * in init.
     */
    RecyclerView childRecyclerView;
    private ImmersionBar immersionBar;
    View footerView;
    View headerView;
    /**
     * Set when a response shows there are no more pages; while true, reaching the bottom of the
     * list loads nothing more until a refresh response clears it.
     */
    boolean isLoad;
    /**
     * True from a next-page request until its answer, so a failed one can step pageNo back.
     */
    boolean isLoadingMore;
    ProgressBar progressBar;
    TextView textView;
    ReportedRecordListAdapter reportRecordAdapter;
    HeaderRyAdapter headerRyAdapter;
    /**
     * One-based page index. It is read by the presenter through pageNum(), so it must be set
     * before each getList call.
     */
    int pageNo = 1;
    /**
     * Status code sent to the server: 0 for the last tag, otherwise tag index plus one. For
     * example, tag index 2 sends 3.
     */
    int status = 0;
    List<BaseListBean> baseListData = new ArrayList<BaseListBean>();
    /**
     * Order matters, because each label's index becomes its bean id and the status is derived from
     * it; the last entry maps to status 0.
     */
    String[] tagList = {"报备", "带看", "案场签到", "看房接待", "看房确认", "认筹", "认购", "签约", "全部"};

    @Override
    protected ReportRecordPresenter<ReportRecordView> createPresent() {
        return new ReportRecordPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_report_record_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("报备记录");
            add.setVisibility(View.VISIBLE);
            add.setImageResource(R.drawable.friend_hint);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/child/new/tutorial").withString("content", "预约").navigation();
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the soft keyboard, if it is showing, before the screen closes; rightTv
                    // only serves as the view for the keyboard check.
                    if (Utils.isSHowKeyboard(rightTv)) {
                        KeyboardUtils.hideKeyboard(rightTv);
                    }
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
        contentEdt.setFocusableInTouchMode(true);
        contentEdt.setOnEditorActionListener(this);
        // The drawer's first header view holds the tag list.
        headerView = navigationView.getHeaderView(0);
        childRecyclerView = headerView.findViewById(R.id.child_header_ry);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        childRecyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated with no parent and hidden until the first response decides whether the footer
        // should show loading or end-of-list text.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = footerView.findViewById(R.id.pbLoad);
        textView = footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapters must exist before the first request, because the callbacks and the scroll
        // listener use reportRecordAdapter.
        initAdapter();
        // The first load uses status 0 and an empty keyword, because nothing has been selected or
        // typed yet.
        mPresent.getList(status, true, "");
        initPullRefresh();
        initLoadMoreListener();

    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging from page 1, re-arms load-more and resets the footer to
                // its loading look, while keeping the current status and keyword.
                isLoad = false;
                pageNo = 1;
                isLoadingMore = false;
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                mPresent.getList(status, true, contentEdt.getText().toString().trim());
            }
        });
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            // 列表滑动到底部时加载下一页
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only once scrolling has stopped with the adapter's last
                // position visible, so a fling triggers at most one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == reportRecordAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    isLoadingMore = true;
                    // The page is advanced before the request because the presenter reads it
                    // through pageNum(); getReportListError steps it back if the request fails.
                    pageNo++;
                    mPresent.getList(status, false, contentEdt.getText().toString().trim());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll, so onScrollStateChanged can
                // compare it once scrolling stops.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
            }
        });

    }


    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Ties the presenter's requests to this activity, ending them when it is destroyed.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    private void initAdapter() {
        // Each bean's id is its index in tagList, which the tag click handler turns into a status.
        for (int i = 0; i < tagList.length; i++) {
            BaseListBean bean = new BaseListBean();
            bean.setId(i);
            bean.setName(tagList[i]);
            baseListData.add(bean);
        }
        headerRyAdapter = new HeaderRyAdapter(baseListData);
        childRecyclerView.setAdapter(headerRyAdapter);
        // Starts empty; rows arrive through setNewData and addData in getReportListSuc.
        reportRecordAdapter = new ReportedRecordListAdapter(null);
        recyclerView.setAdapter(reportRecordAdapter);
        //默认显示的没有数据
        reportRecordAdapter.setHeaderAndEmpty(true);
        reportRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecordListBean bean = reportRecordAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("reportId", bean.getReportId());
                // The detail title is the username followed directly by the building group name,
                // with no separator.
                bundle.putString("title", bean.getUsername() + bean.getBuildingGroupName());
                startNextActivity(bundle, ReportedDetailsActivity.class);
            }
        });
        headerRyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseListBean bean = headerRyAdapter.getData().get(position);
                // With 9 tags, the last one has id 8 and 8 + 1 == 9, so it selects status 0; any
                // other id selects id + 1.
                if (bean.getId() + 1 == baseListData.size()) {
                    status = 0;
                } else {
                    status = bean.getId() + 1;
                }
                headerRyAdapter.setPositon(bean.getId());
                mDrawerLayout.closeDrawers();
                //重新获取数据，刷新
                reportRecordAdapter.setNewData(null);
                // Like the pull-to-refresh path, this restarts from page 1.
                pageNo = 1;
                isLoadingMore = false;
                mPresent.getList(status, true, contentEdt.getText().toString().trim());
            }
        });
        // The footer is attached once here; its visibility and text are changed afterwards instead
        // of adding or removing it.
        reportRecordAdapter.addFooterView(footerView);
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void getReportListSuc(List<RecordListBean> list, boolean isRefresh) {
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            reportRecordAdapter.setNewData(list);
            // A first page with fewer than 10 rows is taken as the last page. For example, 7 rows
            // set isLoad and show the end text; 0 or 1 row hides the footer; 12 rows keep
            // load-more open with the footer visible.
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
            // A next-page answer ends the pending load-more. Rows are appended before the check,
            // and only an empty page marks the end of the list.
            isLoadingMore = false;
            reportRecordAdapter.addData(list);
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

    @Override
    public void getReportListError() {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed next-page request rolls the page back. For example, if page 3 fails,
        // pageNo returns to 2, so the next scroll asks for page 3 again. A failed refresh leaves
        // pageNo at 1.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNo--;
        }
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }

    @OnClick(R.id.report_record_search_tv)
    public void search() {
        // The search button opens the filter drawer; keyword searches start from the keyboard
        // action instead.
        mDrawerLayout.openDrawer(navigationView);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default handling.
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH:
                intentSearch();
                return true;
        }
        return false;
    }

    private void intentSearch() {
        String content = contentEdt.getText().toString().trim();
        // An empty keyword does nothing here; pull to refresh is the path that reloads with a
        // cleared keyword, since it sends the trimmed text even when it is empty.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Clears the list and restarts at page 1 with the current status, so results from the
        // previous keyword are not kept.
        reportRecordAdapter.setNewData(null);
        pageNo = 1;
        isLoadingMore = false;
        mPresent.getList(status,true,content);
    }
}
