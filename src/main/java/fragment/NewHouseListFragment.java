/*
 * Shows a paged, pull-to-refresh list of buildings for the current city, filtered by the search
 * box and by one of two tabs. Every load goes through getData, which posts pageNo, page size 10,
 * city and account data to the endpoint chosen by tag, then on success resets or extends allList
 * and advances page. page, tag, allList and the adapter field are shared by the search box, the
 * tabs, the refresh callbacks and onStart; setting the adapter to null makes the next success
 * build and attach a fresh one. With no city chosen, getData opens the city picker route instead
 * of loading.
 */
package fragment;

import adapter.SuperHouseListRecyclerViewAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telletra.housemodel.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

/**
 * dec: 新房
 */
public class NewHouseListFragment extends MyBaseFragment {

    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    @BindView(R.id.et_home_search)
    EditText et_home_search;
    Observable<BaseHttpResult<List<CollectBean>>> favoriteData;
    SuperHouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    /**
     * Next page number to request; it starts at 1 and grows by one after each successful non-null
     * load.
     */
    int page = 1;
    /**
     * Collects every page loaded since the last first-page load; the adapter and the item click
     * handler both read from it.
     */
    List<CollectBean> allList;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Selects the tab: 0 calls getContractBuildings with the search text as "content", any other
     * value calls getUnContractedBuildings with it as "buildingGroupName".
     */
    int tag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_house;
    }

    @Override
    public void requestData() {
    }

    @Override
    public void init() {
        et_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searching with no city opens the city picker; otherwise the list restarts at
                    // page 1 with a new adapter. Returning false leaves the event unconsumed.
                    if (InitApplication.currentCityName.equals("")) {
                        ARouter.getInstance().build("/home/city").navigation();
                    } else {
                        page = 1;
                        houseListRecyclerViewAdapter = null;
                        getData();
                    }
                }

                return false;
            }
        });

        tvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/city").navigation();
            }
        });
        allList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        // Refresh restarts at page 1 but keeps the adapter, so its success reaches the
        // refreshComplete branch; load more just requests the current value of page.
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                getData();
            }
        });
    }

    /**
     * Runs each time the fragment starts, so a city chosen elsewhere is shown and the list reloads
     * from page 1 with a new adapter.
     */
    @Override
    public void onStart() {
        super.onStart();
        tvCityName.setText(InitApplication.currentCityName);

        page = 1;
        houseListRecyclerViewAdapter = null;
        allList.clear();
        getData();
    }

    public void getData() {
        if (InitApplication.currentCityName.equals("")) {
            ARouter.getInstance().build("/home/city").navigation();
        } else {
            Map<Object, Object> params = new HashMap<>();
            params.put("accountId", SPUtils.getAccountId());
            params.put("pageNo", page);
            params.put("cityId", InitApplication.cityId);
            params.put("loginToken", SPUtils.getLoginToKen());
            // Example: the first load sends pageNo 1; after it succeeds page becomes 2, so the
            // next load more sends pageNo 2 and appends its rows.
            params.put("pageSize", 10);
            if (tag == 0) {
                // The filter key is sent only when the box has text, so an empty box asks for the
                // unfiltered list.
                if (!TextUtils.isEmpty(et_home_search.getText().toString())) {
                    params.put("content", et_home_search.getText().toString());
                }
                String strEntity = new Gson().toJson(params);
                favoriteData = Api.getDefault().getContractBuildings(Api.postJson(strEntity));
            }else {
                if(!TextUtils.isEmpty(et_home_search.getText().toString())){
                    params.put("buildingGroupName", et_home_search.getText().toString());
                }

                String strEntity = new Gson().toJson(params);
                favoriteData = Api.getDefault().getUnContractedBuildings(Api.postJson(strEntity));
            }

            Log.e("新房参数",params.toString());
            HttpUtil.getInstance()
                    .getBuilder()
                    .create(favoriteData)
                    .showProgress(true, activity).
                    subscriber(new ProgressSubscriber<List<CollectBean>>() {
                        @Override
                        protected void onLoadSuccess(List<CollectBean> list) {
                            Log.e("新房参数", "" + (list == null ? 0 : list.size()));
                            // A null list changes nothing, including any running refresh or
                            // load-more indicator.
                            if (list != null) {
                                try {
                                    // Page 1 replaces the contents, and the empty-state image iv
                                    // shows only when that first page has no rows; later pages
                                    // append.
                                    if (page == 1) {
                                        allList.clear();
                                        allList.addAll(list);

                                        if(allList.size()==0){
                                            iv.setVisibility(View.VISIBLE);
                                        }else {
                                            iv.setVisibility(View.GONE);
                                        }
                                    } else {
                                        allList.addAll(list);
                                    }
                                    page++;
                                    // A null adapter means a search, tab or onStart load, so the
                                    // adapter is created and attached here instead of finishing a
                                    // refresh or load more.
                                    if (houseListRecyclerViewAdapter == null) {
                                        houseListRecyclerViewAdapter = new SuperHouseListRecyclerViewAdapter(activity, allList);
                                        mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                        houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // Position n maps to allList entry n-1 because of
                                                // the header; the building id is cast to int for the
                                                // route.
                                                if (position > 0) {// 位置 0 是表头
                                                    ARouter.getInstance().build("/details/property").withInt("id", (int) allList.get(position - 1).getId()).withString("housesTitle","").navigation();
                                                }
                                            }
                                        });
                                    } else if (mRecyclerview.isLoading()) {
                                        mRecyclerview.loadMoreComplete();
                                        // An empty page during load more marks the list as having
                                        // no more data.
                                        if (list == null || list.size() == 0) {
                                            mRecyclerview.setNoMoreDate(true);
                                        }
                                    } else if (mRecyclerview.isRefreshing()) {
                                        mRecyclerview.refreshComplete();
                                    }
                                } catch (Exception e) {
                                    // Any exception while updating the list also turns off further
                                    // load more.
                                    e.printStackTrace();
                                    mRecyclerview.setNoMoreDate(true);
                                }

                            }
                        }

                        @Override
                        protected void onLoadError(String message) {
                            // The refresh indicator and any pending load-more are stopped on
                            // error.
                            mRecyclerview.refreshComplete();
                            if (mRecyclerview.isLoading()) {
                                mRecyclerview.loadMoreComplete();
                            }
                        }
                    });
        }
    }

    /**
     * Switches to the first tab by swapping text size and colour with tv2, then reloads from page
     * 1 with a new adapter; the page-1 success clears allList.
     */
    @OnClick(R.id.tv1)
    public void onTv1Clicked() {
        tv1.setTextSize(16f);
        tv1.setTextColor(0xff212121);
        tv2.setTextColor(0xff666666);
        tv2.setTextSize(12f);
        tag = 0;
        page = 1;
        houseListRecyclerViewAdapter = null;
        getData();
    }

    /**
     * Mirrors onTv1Clicked for the second tab, with tag set to 1.
     */
    @OnClick(R.id.tv2)
    public void onTv2Clicked() {
        tag = 1;
        tv2.setTextColor(0xff212121);
        tv1.setTextColor(0xff666666);
        page = 1;
        houseListRecyclerViewAdapter = null;
        tv2.setTextSize(16f);
        tv1.setTextSize(12f);
        getData();
    }
}
