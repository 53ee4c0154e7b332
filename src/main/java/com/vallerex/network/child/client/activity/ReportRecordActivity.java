/*
 * Shows a paged list of report records for the id passed in the intent, filtered by a status
 * picked in a side drawer and by optional search text. The presenter fetches each page, reads the
 * current page through pageNum() and answers with getReportListSuc or getReportListError.
 * Pull-to-refresh, search and scrolling to the end all call getReportList with cid, status and the
 * trimmed search text. Refresh and search set pageNo back to 1 and pass true so the rows are
 * replaced, while load-more raises pageNo and passes false so rows are appended. The isLoad flag
 * is set from each result's size and blocks load-more once a short page has arrived.
 */
package com.vallerex.network.child.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.client.adapter.ReportRecordAdapter;
import com.vallerex.network.child.mine.adapter.HeaderRyAdapter;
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
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Serves as the MVP view and also creates its own presenter, which uses the onContext and
 * bindLifecycle callbacks defined below.
 */
public class ReportRecordActivity extends BaseMvpTitleActivity<ReportRecordView, ReportRecordPresenter<ReportRecordView>> implements ReportRecordView {

    @Override
    protected ReportRecordPresenter<ReportRecordView> createPresent() {
        return new ReportRecordPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_report_record_activity;
    }

    /**
     * Starts at 1 and is read back by the presenter through pageNum(), so it must be changed
     * before each getReportList call.
     */
    int pageNo = 1;
    /**
     * Set from the drawer tags: the tag at index i gives status i + 1, except the last one. For
     * example, tapping index 2 gives status 3, and tapping index 8 of the nine tags gives 8 + 1 ==
     * 9, so status becomes 0.
     */
    int status = 0;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.child_recycler_view)
    RecyclerView recyclerView;
    /**
     * Sits inside the navigation drawer header rather than the content layout, so it is looked up
     * by hand in init instead of being bound.
     */
    RecyclerView childRecyclerView;
    HeaderRyAdapter headerRyAdapter;
    ReportRecordAdapter reportRecordAdapter;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.report_record_search_content_edt)
    EditText contentEdt;
    /**
     * Inflated with no parent and hidden at first; getReportListSuc shows it only while more pages
     * may follow.
     */
    View footerView;
    List<BaseListBean> baseListData = new ArrayList<>();
    /**
     * Each entry becomes a BaseListBean whose id is its index, and the status mapping in the tag
     * click handler relies on that.
     */
    String[] tagList = new String[]{"报备", "带看", "案场签到", "看房接待", "看房确认", "认筹", "认购", "签约", "全部"};
    View headerView;
    /**
     * Read from the "cid" intent extra, which defaults to 0 when absent, and sent with every list
     * request.
     */
    int cid;
    private ImmersionBar immersionBar;
    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("报备记录");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ImmersionBar.setTitleBar(this,toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cid = getIntent().getIntExtra("cid", 0);
        // childRecyclerView has to be found here, because initAdapter sets the drawer adapter on
        // it.
        headerView = navigationView.getHeaderView(0);
        childRecyclerView = headerView.findViewById(R.id.child_header_ry);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        childRecyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapters and footer must exist before the first request, since getReportListSuc
        // writes to both.
        initAdapter();
        // The first load passes isRef true with empty search text, so it fills the list the same
        // way a refresh does.
        mPresent.getReportList(cid, status, true, "");
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad turns load-more back on after a short page had turned it off.
                isLoad = false;
                pageNo = 1;
                mPresent.getReportList(cid, status, true, contentEdt.getText().toString().trim());
            }
        });
    }

    /**
     * Becomes true when a result suggests no more pages, and makes the scroll listener skip
     * further requests.
     */
    boolean isLoad;

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only once scrolling stops with the last adapter item visible, and that
                // count includes the footer. For example, 10 rows plus the footer give a count of
                // 11, so a last visible position of 10 matches.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == reportRecordAdapter.getItemCount()) {
                    if (isLoad)
                        return;
                    pageNo += 1;
                    mPresent.getReportList(cid, status, false, contentEdt.getText().toString().trim());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Saved on every scroll so that onScrollStateChanged can compare it once scrolling
                // settles.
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
        // Ties the presenter's Rx streams to this activity, so they stop when it is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    private void initAdapter() {
        for (int i = 0; i < tagList.length; i++) {
            BaseListBean baseListBean = new BaseListBean();
            baseListBean.setId(i);
            baseListBean.setName(tagList[i]);
            baseListData.add(baseListBean);
        }
        headerRyAdapter = new HeaderRyAdapter(baseListData);
        childRecyclerView.setAdapter(headerRyAdapter);


        // Starts with no rows. setHeaderAndEmpty(true) keeps the footer shown together with the
        // empty view.
        reportRecordAdapter = new ReportRecordAdapter(null);
        recyclerView.setAdapter(reportRecordAdapter);
        reportRecordAdapter.setHeaderAndEmpty(true);
        reportRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped record, passing its id under the
                // "reportId" key.
                RecordListBean bean = reportRecordAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("reportId",bean.getId());
                startNextActivity(bundle, ReportedDetailsActivity.class);
            }
        });
        headerRyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseListBean bean = headerRyAdapter.getData().get(position);
                // the last tag ("all") maps to status 0
                if ((bean.getId() + 1) == baseListData.size()) {
                    status = 0;
                } else {
                    status = bean.getId() + 1;
                }
                // Marks the tapped tag as selected in the drawer list, then closes the drawer.
                headerRyAdapter.setPositon(bean.getId());
                mDrawerLayout.closeDrawers();
            }
        });
        reportRecordAdapter.addFooterView(footerView);
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void getReportListSuc(List<RecordListBean> list, boolean isRef) {
        // When isRef is true, the rows are replaced. A page of fewer than 10 rows, such as 7,
        // counts as the last page, so isLoad becomes true and the footer is hidden.
        if (isRef) {
            swipeRefreshLayout.setRefreshing(false);
            reportRecordAdapter.setNewData(list);
            if (list.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // When appending, any non-empty page keeps load-more on. An empty page turns it off
            // and hides the footer.
            reportRecordAdapter.addData(list);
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
    public void getReportListError() {
        // Stops the refresh spinner on failure as well, so it does not keep spinning.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }

    @OnClick(R.id.report_record_search_tv)
    public void search() {
        String content = contentEdt.getText().toString().trim();
        // Empty text sends no request and leaves the current list as it is.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Clears the rows and resets pageNo before the request, as on refresh.
        pageNo = 1;
        // Clears the visible rows at once, before the filtered response arrives.
        reportRecordAdapter.setNewData(null);
        mPresent.getReportList(cid, status, true, content);
    }

    @Override
    public void onLoadError() {

    }

}
