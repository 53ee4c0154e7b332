/*
 * Shows two lists from the home-page response, the today list and the recommend list, and pages in
 * more recommend items as the user pulls up. onResume builds both adapters once over the
 * fragment's own lists and attaches the load-more listener. setNewHomeData and each load-more pull
 * send a JSON request built from the city and location held in InitApplication plus pageNo. The
 * response goes to addHeadToDayView, which replaces both lists on page 1 and appends only
 * recommend items on later pages. pageNo is shared by the load-more listener, the request and the
 * error handler.
 */
package com.valdalia.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valdalia.R;
import com.valdalia.R2;
import com.valdalia.adapter.ReHomeAdapter;
import com.valdalia.adapter.ReToDayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.ui.fragment.BaseItemFragment;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class HomeNewHouseFragment extends BaseItemFragment {
    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.home_page_today_recycle_view)
    RecyclerView todayRecycleView;
    @BindView(R2.id.home_page_recommend_recycle_view)
    RecyclerView homeRecommendRecycleView;
    ReToDayAdapter reToDayAdapter;
    ReHomeAdapter homeBannerAdapter;
    /**
     * Backing list of reToDayAdapter; it is cleared and refilled in place, so the adapter and the
     * click listener keep seeing the same instance.
     */
    List<HousingHomeBean.TodayCommendListBean> groupListBeans = new ArrayList<>();
    /**
     * Backing list of homeBannerAdapter; page 1 replaces its contents and later pages append to
     * it.
     */
    List<HousingHomeBean.CommendListBean> commendList = new ArrayList<>();
    /**
     * Page to request next; starts at 1, rises with each load-more pull and drops back when that
     * pull fails.
     */
    int pageNo = 1;

    public static HomeNewHouseFragment getInstance() {
        return new HomeNewHouseFragment();
    }

    @Override
    protected int getFragmentView() {
        return R.layout.home_fragment_new_house;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters must exist before any response arrives, because addHeadToDayView notifies
        // them; the listener is attached again on each resume.
        initAdapter();
        initLoadMoreListener();
    }

    private void initAdapter() {

        // The null check keeps the adapter, and the list behind it, from being rebuilt on every
        // resume.
        if (reToDayAdapter == null) {
            todayRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            todayRecycleView.setNestedScrollingEnabled(false);
            reToDayAdapter = new ReToDayAdapter(groupListBeans);
            todayRecycleView.setAdapter(reToDayAdapter);
            reToDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the property details route with the tapped item's id and name.
                    ARouter.getInstance().build("/details/property")
                            .withInt("id", groupListBeans.get(position).getId())
                            .withString("housesTitle", groupListBeans.get(position).getName())
                            .navigation();
                }
            });
        }
        if (homeBannerAdapter == null) {
            homeRecommendRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
            homeBannerAdapter = new ReHomeAdapter(commendList);
            homeRecommendRecycleView.setAdapter(homeBannerAdapter);
            homeRecommendRecycleView.setNestedScrollingEnabled(false);
            homeBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<HousingHomeBean.CommendListBean> data = homeBannerAdapter.getData();
                    ARouter.getInstance().build("/details/property")
                            .withInt("id", data.get(position).getId())
                            .withString("housesTitle", data.get(position).getName())
                            .navigation();
                }
            });
        }

    }

    private void initLoadMoreListener() {
        // Pull-to-refresh is off and pull-up loading is on, but pull-up loading only starts once
        // the content fills the screen.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back if the load-more fails.
                pageNo++;
                getHomePageDate();
            }
        });
    }

    public void setNewHomeData() {
        getHomePageDate();
    }

    private void getHomePageDate() {
        Map<String, Object> map = new HashMap<>();
        // cityId is left out of the request while it is still 0, so the server gets only the name
        // and coordinates until it supplies an id.
        if (InitApplication.cityId != 0)
            map.put("cityId", InitApplication.cityId);
        map.put("cityName", InitApplication.currentCityName == null ? "" : InitApplication.currentCityName);
        map.put("lat", InitApplication.currentLat);
        map.put("lng", InitApplication.currentLon);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        Log.e("requestData", new Gson().toJson(map));
        Observable<BaseHttpResult<HousingHomeBean>> homeData = Api.getDefault().getHomeData(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder()
                .create(homeData).subscriber(new ProgressSubscriber<HousingHomeBean>() {
            @Override
            protected void onLoadSuccess(HousingHomeBean bean) {
                // The first successful response fills in a missing city id, and every later
                // request then sends it.
                if (InitApplication.cityId == 0) {
                    InitApplication.cityId = bean.getCityId();
                }
                Log.i("SSSS", "1cityId==" + InitApplication.cityId);
                addHeadToDayView(bean);
            }

            @Override
            protected void onLoadError(String message) {
                // A failed load-more ends the spinner and steps back to the page that failed.
                if (mSmartRefresh.getState() == RefreshState.Loading) {
                    mSmartRefresh.finishLoadMore();
                    // The guard keeps pageNo at 1 or above.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }
        });
    }

    private void addHeadToDayView(HousingHomeBean bean) {
        // Stops the load-more spinner whether or not the page carried any items.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore();
        }
        // Page 1 replaces each list only when the response's list is non-empty; an empty or
        // missing list leaves what is shown.
        if (pageNo == 1) {
            if (bean.getTodayCommendList() != null && bean.getTodayCommendList().size() > 0) {
                groupListBeans.clear();
                groupListBeans.addAll(bean.getTodayCommendList());
                reToDayAdapter.notifyDataSetChanged();
            }
            if (bean.getCommendList() != null && bean.getCommendList().size() > 0) {
                commendList.clear();
                commendList.addAll(bean.getCommendList());
                homeBannerAdapter.notifyDataSetChanged();
            }
        } else {
            if (bean.getCommendList() != null) {
                // Appended rows start after the existing ones: with 10 rows shown and 10 new ones,
                // positions 10 to 19 are reported as inserted.
                int positionStart = commendList.size();
                commendList.addAll(bean.getCommendList());
                homeBannerAdapter.notifyItemRangeInserted(positionStart, bean.getCommendList().size());
            }
        }
    }
}
