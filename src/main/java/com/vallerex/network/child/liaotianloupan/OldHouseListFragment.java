/*
 * Shows a paged, pull-to-refresh list of HouseManageListBean items, requested with a fixed JSON
 * body and drawn by OldHouseListRecyclerViewAdapter. init registers the fragment on EventBus and
 * sends refresh and load-more through requestData, with page reset to 1 on refresh and advanced
 * after each successful response. The first successful response builds the adapter and a click
 * handler that opens the detail screen for a release id. Later responses append to allList and end
 * the refresh or load-more state. When LiaoTianHouseListRecyclerViewAdapter posts its string
 * event, every check flag here is cleared.
 */
package com.vallerex.network.child.liaotianloupan;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.vallerex.network.child.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldHouseListFragment extends MyBaseFragment {
    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    /**
     * This is the next page to request. It starts at 1, goes back to 1 on refresh and rises by one
     * after each non-null response, so two loads in a row request pages 1 and 2.
     */
    int page=1;
    /**
     * Accumulates all loaded pages and is passed to the adapter; the click handler and the check
     * reset both read items from it.
     */
    public List<HouseManageListBean> allList;
    OldHouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in init, so a destroyed fragment is not called with
        // string events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void init() {
        // Registering an already registered subscriber makes EventBus throw, so the check allows
        // init to be called again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        allList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page=1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // page is not reset here, so load-more asks for the page after the last successful
                // one.
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        Map<String,Object> paramsMap=new HashMap<>();
        // isRent is fixed to false and type to 5. The account id goes under the key "id", and
        // pageSize is fixed at 10.
        paramsMap.put("isRent",false);
        paramsMap.put("id",SPUtils.getAccountId());
        paramsMap.put("loginToken",SPUtils.getLoginToKen());
        paramsMap.put("pageNo",page);
        paramsMap.put("type",5);
        paramsMap.put("pageSize",10);
        String json = new Gson().toJson(paramsMap);
        Log.e("参数","json=="+json);
        // The JSON is wrapped directly into an okhttp RequestBody with a UTF-8 JSON media type
        // rather than going through Api.postJson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<HouseManageListBean>>> houseManageList = Api.getDefault().getHouseManageList(body);
        HttpUtil.getInstance().getBuilder().create(houseManageList).showProgress(false,activity).subscriber(new ProgressSubscriber<List<HouseManageListBean>>() {
            @Override
            protected void onLoadSuccess(List<HouseManageListBean> listBaseHttpResult) {
                // A null result returns at once, leaving page and allList unchanged.
                if (listBaseHttpResult==null){
                    return;
                }
                try {
                    // The first page replaces the list contents, so refreshing never duplicates
                    // rows; every later page is appended after them.
                    if (page == 1) {
                        allList.clear();
                        allList.addAll(listBaseHttpResult);
                    } else {
                        allList.addAll(listBaseHttpResult);
                    }
                    page++;
                    // The adapter and its click listener are created only on the first successful
                    // response; each later response takes the else branch to end the refresh or
                    // load-more state.
                    if (houseListRecyclerViewAdapter == null) {
                        houseListRecyclerViewAdapter = new OldHouseListRecyclerViewAdapter(activity, allList);
                        mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                        houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.N)
                            @Override
                            public void onItemClick(View view, int position) {
                                // Position 0 is taken as the header row, hence position - 1.
                                if (position > 0) {
                                    // Opens the detail screen with showType fixed at 1 and the
                                    // item's id as releaseId.
                                    ARouter.getInstance().build("/details/business_house_show")
                                            .withInt("showType",1)
                                            .withInt("releaseId",allList.get(position - 1).getId())
                                            .navigation();
                                }
                            }
                        });
                    } else {
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                            // An empty page received during load-more flags the list as having no
                            // more data.
                            if (listBaseHttpResult == null || listBaseHttpResult.size() == 0) {
                                mRecyclerview.setNoMoreDate(true);
                            }
                        } else if (mRecyclerview.isRefreshing()) {
                            mRecyclerview.refreshComplete();
                        }
                    }
                }catch (Exception e){
                    // Any exception while applying the response is printed and also flags the list
                    // as having no more data.
                    e.printStackTrace();
                    mRecyclerview.setNoMoreDate(true);
                }
            }
            @Override
            protected void onLoadError(String msg) {
                // Ends whichever spinner is active without changing page, so a retry asks for the
                // same page again.
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(String msg) {
        // This is the string LiaoTianHouseListRecyclerViewAdapter posts when a row is checked
        // there. Clearing every flag here keeps the two lists from each showing a checked item.
        if ("刷新二手房".equals(msg)){
            for (int i = 0; i < allList.size(); i++) {
                allList.get(i).setCheck(false);
            }
            if (houseListRecyclerViewAdapter != null) {
                houseListRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

    }
}
