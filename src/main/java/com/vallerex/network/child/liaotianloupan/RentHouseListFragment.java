/*
 * Shows the account's rental listings in a pull-to-refresh list fetched ten at a time and keeps
 * their check flags in step with the other listing screens. init registers for EventBus strings
 * and routes refresh (after resetting to page one) and load-more to requestData. Each non-null
 * response replaces or extends allList and advances page. The first such response also creates the
 * adapter over allList and sets the item click that opens the rent detail screen. The rent refresh
 * string, posted when a second-hand listing is checked, clears every check flag here.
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
import com.vallerex.network.child.R2;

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

public class RentHouseListFragment extends MyBaseFragment {


    /**
     * Next page to request, starting at 1. Refresh resets it and every non-null response advances
     * it, so load-more asks for the page after the last one received.
     */
    int page = 1;

    @BindView(R2.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houselist1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // EventBus throws when the same subscriber registers twice, so this guard keeps a repeated
        // init from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // allList has to exist before any response arrives, because onLoadSuccess adds to it and
        // the adapter is built over it.
        allList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // A refresh starts from the first page again; the success handler then clears
                // allList before adding the returned rows.
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // Load-more reuses the current page value, which already points past the last page
                // loaded.
                requestData();
            }
        });
    }

    /**
     * Accumulates the rows of every page loaded so far; the adapter wraps this list, and both the
     * item click and the EventBus handler index into it.
     */
    public List<HouseManageListBean> allList;
    /**
     * Stays null until the first non-null response creates it.
     */
    RentHouseListRecyclerViewAdapter houseListRecyclerViewAdapter;

    @Override
    public void requestData() {

        // JSON body: isRent true, type 5, ten rows per page, plus the stored account id and login
        // token. E.g. after two successful loads page is 3, so the next load-more sends pageNo 3.
        Map<String, Object> map = new HashMap<>();
        map.put("isRent", true);
        map.put("id", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("pageNo", page);
        map.put("type", 5);
        map.put("pageSize", 10);
        String s = new Gson().toJson(map);
        Log.e("参数", "json==" + s);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Observable<BaseHttpResult<List<HouseManageListBean>>> observable = Api.getDefault().getHouseManageList(requestBody);
        // The request runs with the progress display off; the callbacks end the list's own refresh
        // or load-more state instead.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(false, activity).subscriber(new ProgressSubscriber<List<HouseManageListBean>>() {
            @Override
            protected void onLoadSuccess(List<HouseManageListBean> houseManageListBeanList) {
                //设置数据
                if (houseManageListBeanList != null) {
                    // A null list leaves allList, page and the indicators as they are. Page one
                    // replaces the contents and later pages append; page advances even when a page
                    // comes back empty.
                    try {
                        if (page == 1) {
                            allList.clear();
                            allList.addAll(houseManageListBeanList);
                        } else {
                            allList.addAll(houseManageListBeanList);
                        }
                        page++;
                        // On the first response this branch only builds and attaches the adapter;
                        // ending the loading or refreshing state happens in the else branch on
                        // later responses.
                        if (houseListRecyclerViewAdapter == null) {//第一次进入
                            houseListRecyclerViewAdapter = new RentHouseListRecyclerViewAdapter(activity, allList);
                            //设置点击事件
                            mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                            houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.N)
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Position 0 is ignored and the rest are shifted down by one,
                                    // so position 1 opens allList index 0; the route receives that
                                    // row's type and id.
                                    if (position > 0) {
                                        //跳转到详情页面
                                        ARouter.getInstance().build("/details/rent")
                                                .withInt("showType", allList.get(position - 1).getType())
                                                .withInt("releaseId", allList.get(position - 1).getId()).
                                                navigation();//跳转到详情页面
                                    }
                                }
                            });

                        } else {
                            // An empty page during load-more also sets the no-more-data state on
                            // the list.
                            if (mRecyclerview.isLoading()) {
                                mRecyclerview.loadMoreComplete();
                                if (houseManageListBeanList == null || houseManageListBeanList.size() == 0) {
                                    mRecyclerview.setNoMoreDate(true);
                                }
                            } else if (mRecyclerview.isRefreshing()) {
                                mRecyclerview.refreshComplete();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while applying the page sets the no-more-data state as
                        // well.
                        e.printStackTrace();
                        mRecyclerview.setNoMoreDate(true);
                    }
                }
            }

            @Override
            protected void onLoadError(String msg) {
                // page is not advanced on error, so the next load-more asks for the same page
                // again; only whichever indicator is active is ended.
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * Delivered on the main thread for every String posted on the default bus; only the rent
     * refresh string clears each row's check flag, and the list is redrawn only once the adapter
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(String houseLouPan) {
        if ("刷新租赁".equals(houseLouPan)) {
            for (int i = 0; i < allList.size(); i++) {
                allList.get(i).setCheck(false);
            }
            if (houseListRecyclerViewAdapter != null) {
                houseListRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

}
