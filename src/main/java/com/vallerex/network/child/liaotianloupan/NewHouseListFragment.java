/*
 * Shows a paged, pull-to-refresh list of CollectBean items fetched from the contract buildings
 * endpoint and drawn by LiaoTianHouseListRecyclerViewAdapter. init registers the fragment on
 * EventBus and connects both refresh and load-more to requestData. The page field carries the next
 * page number between requests: a refresh resets it to 1, and each successful response advances
 * it. The first successful response creates the adapter and its item click navigation, and later
 * responses append to allList and end the refresh or load-more state. A matching string event
 * clears every check mark in the list.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseListFragment extends MyBaseFragment {
    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    /**
     * This is the next page to request. The first load asks for page 1 and leaves 2, so the
     * following load-more asks for page 2 and then leaves 3.
     */
    int page=1;
    /**
     * Holds every item loaded so far across pages and is the list given to the adapter. Click
     * positions and the check reset both index into it.
     */
    public List<CollectBean> allList;
    LiaoTianHouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the fragment receives no string events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void init() {
        // EventBus throws if the same subscriber registers twice, so this check lets init run more
        // than once without failing.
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
                // Load-more does not touch page; it requests the value left by the last successful
                // response.
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        // The request carries the account id, login token, city id and paging values. It is
        // serialized with Gson and wrapped by Api.postJson, and the page size is fixed at 10.
        Map<String,Object> map=new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo",page);
        map.put("cityId", InitApplication.cityId);
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("pageSize", 10);
        Log.e("新房参数", map.toString());
        HttpUtil.getInstance().getBuilder().create(Api.getDefault().getContractBuildings(Api.postJson(new Gson().toJson(map))))
                .showProgress(false,activity).subscriber(new ProgressSubscriber<List<CollectBean>>() {
            @Override
            protected void onLoadSuccess(List<CollectBean> listBaseHttpResult) {
                // A null result returns at once, leaving page and the list unchanged.
                if (listBaseHttpResult==null){
                    return;
                }
                try {
                    // Page 1 replaces the whole list, so a refresh does not duplicate rows; every
                    // later page is appended.
                    if (page == 1) {
                        allList.clear();
                        allList.addAll(listBaseHttpResult);
                    } else {
                        allList.addAll(listBaseHttpResult);
                    }
                    // The page number advances after every non-null response, including an empty
                    // one.
                    page++;
                    // The adapter and its click listener are created once, on the first successful
                    // response; each later response takes the else branch to end the refresh or
                    // load-more state.
                    if (houseListRecyclerViewAdapter == null) {
                        houseListRecyclerViewAdapter = new LiaoTianHouseListRecyclerViewAdapter(activity, allList);
                        mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                        houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.N)
                            @Override
                            public void onItemClick(View view, int position) {

                                // Position 0 is treated as the header, so item i is at position i
                                // + 1. toIntExact throws if the id is outside the int range.
                                if (position > 0) {
                                    ARouter.getInstance().build("/details/property")
                                            .withInt("id", toIntExact(allList.get(position - 1).getId()))
                                            .withString("housesTitle", allList.get(position - 1).getName())
                                            .navigation();
                                }
                            }
                        });
                    } else {
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                            // An empty page that arrives during load-more flags the list as having
                            // no more data.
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
                // Only the spinner is ended here. page keeps its value, so the next pull asks for
                // the same page again.
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * Narrows a long id to int and throws instead of wrapping. For example, 2147483648L casts to
     * -2147483648, which does not equal the input, so ArithmeticException is thrown.
     */
    private static int toIntExact(long value) {
        if ((int) value != value) {
            throw new ArithmeticException("integer overflow");
        }
        return (int) value;
    }
    /**
     * Runs on the main thread because it notifies the adapter. On the matching string it sets
     * every loaded item's tag flag to false, which clears all check marks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(String msg) {
        if ("刷新新房".equals(msg)){
            for (int i = 0; i < allList.size(); i++) {
                allList.get(i).setTag(false);
            }
            if (houseListRecyclerViewAdapter != null) {
                houseListRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

    }
}
