/*
 * Shows a today list and requests paged data from the homePageSecondHouseData endpoint as the user
 * pulls up. It reuses the new-house layout, so it binds the same view ids. onResume creates the
 * adapter once and attaches the load-more listener. setSecondHomeData and each load-more pull send
 * a JSON request built from the city and location in InitApplication, with app set to "2" and the
 * current pageNo. On success the handler logs the city id and the response object.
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
import com.valdalia.adapter.ReToDayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

public class HomeSecondHouseFragment extends BaseItemFragment {
    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.home_page_today_recycle_view)
    RecyclerView todayRecycleView;
    @BindView(R2.id.home_page_recommend_recycle_view)
    RecyclerView homeRecommendRecycleView;
    ReToDayAdapter reToDayAdapter;
    /**
     * Backing list of reToDayAdapter, which the click listener reads again to find the tapped
     * item.
     */
    List<HousingHomeBean.TodayCommendListBean> groupListBeans = new ArrayList<>();
    /**
     * Page to request; starts at 1 and goes up by one with each load-more pull.
     */
    int pageNo = 1;

    public static HomeSecondHouseFragment getInstance() {
        return new HomeSecondHouseFragment();
    }

    @Override
    protected int getFragmentView() {
        // Same layout as HomeNewHouseFragment, which is why both fragments declare the same bound
        // views.
        return R.layout.home_fragment_new_house;
    }

    @Override
    public void onResume() {
        super.onResume();
        initAdapter();
        initLoadMoreListener();
    }

    private void initAdapter() {
        // Built once per instance; later resumes skip this block.
        if (reToDayAdapter == null) {
            todayRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            todayRecycleView.setNestedScrollingEnabled(false);
            reToDayAdapter = new ReToDayAdapter(groupListBeans);
            todayRecycleView.setAdapter(reToDayAdapter);
            reToDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Navigates to the property details route, passing the tapped entry's id and
                    // name.
                    ARouter.getInstance().build("/details/property").withInt("id", groupListBeans.get(position).getId()).withString("housesTitle", groupListBeans.get(position).getName()).navigation();
                }
            });
        }
    }

    private void initLoadMoreListener() {
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        // No pull-to-refresh; pull-up loading starts only once the content fills the screen.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo is raised before the request is built, so the request asks for the next
                // page.
                pageNo++;
                getHomeSecondPageDate();
            }
        });
    }

    public void setSecondHomeData() {
        getHomeSecondPageDate();
    }

    private void getHomeSecondPageDate() {
        Log.i("SSSS","getHomeSecondPageDate");
        Map<String, Object> map = new HashMap<>();
        // Sent as the string "2", unlike the numeric paging fields.
        map.put("app", "2");
        // cityId is sent only once it is non-zero.
        if (InitApplication.cityId != 0)
            map.put("cityId", InitApplication.cityId);
        map.put("cityName", InitApplication.currentCityName == null ? "" : InitApplication.currentCityName);
        map.put("lat", InitApplication.currentLat);
        map.put("lng", InitApplication.currentLon);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        Log.e("requestData", new Gson().toJson(map));
        // The response type is left raw, so onLoadSuccess receives a plain Object.
        Observable<BaseHttpResult> observable = Api.getDefault().homePageSecondHouseData(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder()
                .create(observable).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object o) {
                Log.i("SSSS", "2cityId==" + InitApplication.cityId);
                Log.i("SSSS","o=="+o);
            }

            @Override
            protected void onLoadError(String message) {
                // errors are ignored
            }
        });
    }

}
