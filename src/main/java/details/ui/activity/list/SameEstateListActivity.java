/*
 * Shows a paged list of estates related to one estate id, fetched as JSON POSTs of ten rows per
 * page. Pull-to-refresh and the first load replace the list from page one. Scrolling to the bottom
 * requests the next page and appends it. The shared fields pageNo and isLoad carry the paging
 * state: pageNo is the page to ask for, and isLoad, once set, stops further load-more requests
 * until a refresh clears it. Tapping a row routes to a detail screen with that row's keys.
 */
package details.ui.activity.list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import details.adapter.SecondHouseListAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ARouter opens this activity through this path, and the callers' extras feed the two Autowired
 * fields below.
 */
@Route(path = "/details/list/community_list")
public class SameEstateListActivity extends BaseActivity {

    @BindView(R2.id.community_list_title_rl)
    RelativeLayout mRlTitle;
    @BindView(R2.id.community_list_back_img)
    ImageView mImgBack;
    @BindView(R2.id.community_list_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.community_list_rv)
    RecyclerView mRecyclerView;

    private ImmersionBar immersionBar;

    /**
     * Estate id sent as "id" in every request; filled by inject, 0 if the extra is absent.
     */
    @Autowired
    long id;

    /**
     * Passed to the adapter at construction, so changing it later does not affect rows already
     * built.
     */
    @Autowired
    int type;

    /**
     * The adapter is built over this same list object, so clear/addAll here plus a notify call is
     * how the rows change.
     */
    List<EstateListBean> mShowList;
    SecondHouseListAdapter mAdapter;

    View footerView;

    boolean isFresh;
    /**
     * True once a page came back short or empty, meaning no further pages; load-more returns early
     * while it is set.
     */
    boolean isLoad;

    /**
     * One-based page index; reset to 1 by pull-to-refresh, raised by load-more, and lowered again
     * when a load-more request fails.
     */
    int pageNo = 1;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_community_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before id or type are read; it fills them from the launching intent's extras.
        ARouter.getInstance().inject(this);

        mShowList = new ArrayList<>();

        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        // Assumes the title bar's parent is a LinearLayout; pushes it down by the status bar
        // height because the bar is transparent and the content draws beneath it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mRlTitle.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // The adapter and listeners are set up before the first request, so the response always
        // has mAdapter and footerView to update.
        initAdapter();

        initPullRefresh();

        initLoadMoreListener();

        getCommunityList(true);
    }

    private void initAdapter() {
        mAdapter = new SecondHouseListAdapter(mShowList, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Footer starts hidden and is shown only after a full page suggests more may follow.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        mAdapter.addFooterView(footerView);

        View emptyView = View.inflate(this, R.layout.recycler_empty_view, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mShowList directly, which holds because no header view is added
                // to the adapter.
                ARouter.getInstance().build("/details/business_house_show")
                        .withInt("showType", mShowList.get(position).getType())
                        .withInt("releaseId", mShowList.get(position).getReleaseId())
                        .withLong("houseId", mShowList.get(position).getId())
                        .navigation();
            }
        });
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the end-of-list flag so paging works again after the list is reloaded
                // from page one.
                isLoad = false;
                pageNo = 1;
                getCommunityList(true);
            }
        });
    }

    private void initLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible, i.e.
                // lastVisibleItem + 1 equals the item count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // Advanced before the request. A failed request rolls it back, so the next
                    // attempt asks for the same page again.
                    pageNo++;
                    getCommunityList(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll step so the idle check above sees the final position.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    /**
     * isFresh true replaces the list; false appends the page in pageNo. The callbacks use this
     * parameter, not the field of the same name.
     */
    private void getCommunityList(final boolean isFresh) {
        this.isFresh = isFresh;
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        // Read straight from the intent rather than injected; absent means false.
        map.put("isRent", getIntent().getBooleanExtra("isRent", false));
        String json = new Gson().toJson(map);
        Log.i("SSSS", "json==" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<EstateListBean>>> listObservable = Api.getDefault().getSameEstateList(body);
        HttpUtil.getInstance().getBuilder().create(listObservable).showProgress(true, this).subscriber(new ProgressSubscriber<List<EstateListBean>>() {

            @Override
            protected void onLoadSuccess(List<EstateListBean> data) {
                Log.i("SSSS", "list.size==" + data.size());
                if (isFresh) {
                    mShowList.clear();
                    mShowList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                    // A first page under ten rows is the whole result, e.g. 7 rows sets isLoad and
                    // hides the footer; exactly 10 keeps paging on.
                    if (mShowList.size() < 10) {
                        isLoad = true;
                        footerView.setVisibility(View.GONE);
                    } else {
                        isLoad = false;
                        footerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (data.size() > 0) {
                        mShowList.addAll(data);
                        // Range starts at the old size: with 10 rows shown and 10 received, rows
                        // 10–19 are announced as inserted.
                        mAdapter.notifyItemRangeInserted(mShowList.size() - data.size(), data.size());
                        if (data.size() < 10) {
                            isLoad = true;
                            footerView.setVisibility(View.GONE);
                        } else {
                            isLoad = false;
                            footerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty page ends paging, and the pageNo raised for it stays raised.
                        isLoad = true;
                        footerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onLoadError(String errorMsg) {
                // Stops the pull spinner; isLoad and the footer keep their previous state.
                swipeRefreshLayout.setRefreshing(false);
                if (!isFresh) {
                    pageNo--;
                }
            }
        });
    }
}
