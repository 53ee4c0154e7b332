/*
 * Lists houses for one category id in a RecyclerView with pull-to-refresh, a keyword search from
 * the toolbar's right text and paging driven by scrolling. WeirdHousesPresenter loads through
 * getFindData(first, moreIds, key), reads the page number through pageNum and answers with
 * findDataSuccess, where first=true replaces the list and false appends to it. pageNo, searchKey
 * and isLoad are shared by refresh, search, scroll and that callback: isLoad true blocks further
 * page requests until a refresh or a later result clears it.
 */
package com.ralrezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrezo.R;
import com.ralrezo.R2;
import com.ralrezo.presenter.WeirdHousesPresenter;
import com.ralrezo.view.WeirdHousesView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.adapter.housing.FindHousingAdapter;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 怪宅
 */
@Route(path = "/building/search/weird")
public class WeirdHousesActivity extends BaseMvpTitleActivity<WeirdHousesView, WeirdHousesPresenter<WeirdHousesView>> implements WeirdHousesView {


    @BindView(R2.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R2.id.weird_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.weird_recycler_view)
    RecyclerView recyclerView;
    /**
     * Footer label, taken from footerView in init rather than bound.
     */
    TextView textView;


    @Override
    protected WeirdHousesPresenter<WeirdHousesView> createPresent() {
        return new WeirdHousesPresenter<>(this);
    }

    private ImmersionBar immersionBar;

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvTitle.setVisibility(View.GONE);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("搜索");

            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intentSearch();
                }
            });


        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }


    @Override
    protected int getContentView() {
        // Fills the base class's stub with include_edit_text before handing back the main content
        // layout.
        ViewStub viewStub = getViewStub();
        viewStub.setLayoutResource(R.layout.include_edit_text);
        viewStub.inflate();
        return R.layout.find_weird_house_layout;
    }

    //分页加载
    int pageNo = 1;
    int moreIds;
    /**
     * Empty means no keyword; next pages reuse the current key, and refresh clears it.
     */
    String searchKey = "";

    FindHousingAdapter findHousingAdapter;
    /**
     * 加载更多
     */
    View footerView;
    ProgressBar progressBar;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Category id from the "id" extra, 0 when absent; every load passes it on.
        moreIds = getIntent().getIntExtra("id", 0);
        etHomeSearch.setFocusableInTouchMode(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // The footer is inflated with no parent and hidden until the first result decides its
        // state; its progressBar and textView switch between loading and end-of-list.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = footerView.findViewById(R.id.pbLoad);
        textView = footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter must exist before the first load and the scroll listener, since both use it.
        initAdapter();
        mPresent.getFindData(true, moreIds, "");
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging, drops any keyword, puts the footer back in its loading
                // state and asks for page 1 again.
                isLoad = false;
                pageNo = 1;
                searchKey = "";
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                mPresent.getFindData(true, moreIds, "");
            }
        });
    }

    /**
     * True once a short or empty page shows there are no more results.
     */
    boolean isLoad;

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops on the last row, which is the footer: with 10 rows
                // plus the footer the count is 11, so last position 10 triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == findHousingAdapter.getItemCount()) {
                    if (isLoad) return;
                    // pageNo is raised before the request so pageNum already returns the next
                    // page.
                    pageNo++;
                    mPresent.getFindData(false, moreIds, searchKey);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Recorded on every scroll so the idle check uses the latest position.
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        });
    }

    private void initAdapter() {
        // Starts with no data; setHeaderAndEmpty(true) keeps the footer shown alongside the empty
        // view.
        findHousingAdapter = new FindHousingAdapter(null);
        recyclerView.setAdapter(findHousingAdapter);
        findHousingAdapter.setHeaderAndEmpty(true);
        findHousingAdapter.addFooterView(footerView);
        findHousingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes getData directly to get the house id and name for the
                // details route.
                ARouter.getInstance().build("/details/property")
                        .withInt("id", findHousingAdapter.getData().get(position).getId())
                        .withString("housesTitle", findHousingAdapter.getData().get(position).getName())
                        .navigation();
            }
        });
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    private void intentSearch() {
        String s = etHomeSearch.getText().toString().trim();
        // Empty trimmed input only shows a toast and sends no request.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShortToast("请输入搜索内容");
            return;
        }
        KeyboardUtils.hideKeyboard(etHomeSearch);
        // The old list is cleared before the first-page search result arrives. pageNo is reset
        // here.
        searchKey = s;
        pageNo = 1;
        findHousingAdapter.setNewData(null);
        mPresent.getFindData(true, moreIds, s);
    }


    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void findDataSuccess(List<FindDataBean> m, boolean is) {
        // First-page result: fewer than 10 items ends paging; for example 7 items show the end
        // text, while 0 or 1 item hides the footer; 10 or more keep paging open.
        if (is) {
            swipeRefreshLayout.setRefreshing(false);
            findHousingAdapter.setNewData(m);
            if (m.size() < 10) {
                isLoad = true;
                if (m.size() > 1) {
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
            // Next-page result is appended; an empty page ends paging and shows the end text.
            findHousingAdapter.addData(m);
            if (m.size() < 1) {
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
    public void findDataErr() {

    }

    @Override
    public void onLoadError() {

    }
}
