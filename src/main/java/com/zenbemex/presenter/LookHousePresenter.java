package com.zenbemex.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbemex.R;
import com.zenbemex.view.IFindHousingView;

import java.util.List;

import lmy.com.utilslib.adapter.housing.FindHousingAdapter;
import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.more.LoadMoreDataClass;
import lmy.com.utilslib.base.more.OnLoadErrListenerAdapter;
import lmy.com.utilslib.base.more.OnLoadMoreDateListener;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;

/**
 * Missing from the first commit; written from its caller (LookHouseActivity) and the find-house
 * screen of com.ralrezo (FindHousingPresenter, FindHousingDataViewSupply).
 * The five filter panels of FindHousingPresenter over a paged list of the houses found
 * (getFindData): a search (requestHouseData) or any choice in a panel loads page 1 again; pulling
 * down reloads, scrolling to the end loads the next page, a tap opens the building's details.
 */
public class LookHousePresenter<T> extends FindHousingPresenter<T> {

    private FindHousingAdapter findHousingAdapter;
    private LoadMoreDataClass loadMoreDataClass;

    public LookHousePresenter(IFindHousingView mView) {
        super(mView, 2);
    }

    /**
     * The list of houses found, shown under the filter tabs.
     */
    public View addShowFindView() {
        View contentView = LayoutInflater.from(mView.onContext()).inflate(R.layout.recycle_swipe_refresh, null);
        SwipeRefreshLayout swipeRefreshLayout = contentView.findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.onContext()));
        findHousingAdapter = new FindHousingAdapter(null);
        recyclerView.setAdapter(findHousingAdapter);
        loadMoreDataClass = new LoadMoreDataClass(mView.onContext(), findHousingAdapter, recyclerView, swipeRefreshLayout);
        findHousingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindDataBean bean = findHousingAdapter.getData().get(position);
                ARouter.getInstance().build("/details/property")
                        .withInt("id", bean.getId())
                        .withString("housesTitle", bean.getName())
                        .navigation();
            }
        });
        return contentView;
    }

    /**
     * Searches with these conditions from the given page; an empty string leaves a condition out
     * (an empty city means the current city).
     */
    public void requestHouseData(String buildingGroupName, String cityIds, String districtId, String streetIds,
                                 String lineId, String stepIds, String orderBy, String totalPrice, String eachPrice,
                                 String firstPayment, String moduleType, String moreIds, int pageNo) {
        findConditionBean.buildingGroupName = buildingGroupName == null ? "" : buildingGroupName;
        findConditionBean.cityIds = TextUtils.isEmpty(cityIds) ? InitApplication.cityId + "" : cityIds;
        findConditionBean.districtId = districtId;
        findConditionBean.streetIds = streetIds;
        findConditionBean.lineId = TextUtils.isEmpty(lineId) ? 0L : Long.parseLong(lineId);
        findConditionBean.stepIds = stepIds;
        findConditionBean.orderBy = TextUtils.isEmpty(orderBy) ? 0L : Long.parseLong(orderBy);
        findConditionBean.totalPrice = totalPrice;
        findConditionBean.eachPrice = eachPrice;
        findConditionBean.firstPayment = firstPayment;
        findConditionBean.moduleType = moduleType;
        findConditionBean.moreIds = moreIds;
        loadMoreDataClass.setPagerNum(pageNo);
        loadMoreDataClass.setRefresh(pageNo <= 1);
        getFindData();
    }

    /**
     * Loads the list's current page (the next one while scrolling on, 1 after a pull).
     */
    @Override
    public void getFindData() {
        findConditionBean.pageNo = loadMoreDataClass.getPagerNum();
        super.getFindData();
    }

    @Override
    protected void conditionChanged() {
        loadMoreDataClass.setPagerNum(1);
        loadMoreDataClass.setRefresh(true);
        getFindData();
    }

    @Override
    public void findDataSuccess(final List<FindDataBean> data) {
        loadMoreDataClass.setOnLoadMoreSuccessListener(new OnLoadMoreDateListener() {
            @Override
            protected void onNewData() {
                findHousingAdapter.setNewData(data);
            }

            @Override
            protected void onAddData() {
                findHousingAdapter.addData(data);
            }

            @Override
            protected void superRequestData() {
                mView.getFindData();
            }

            @Override
            protected int dataSize() {
                return data == null ? 0 : data.size();
            }
        });
    }

    @Override
    public void findDataErr() {
        loadMoreDataClass.setOnLoadMoreErrorListener(new OnLoadErrListenerAdapter() {
            @Override
            protected void superRequestData() {
                mView.getFindData();
            }
        });
        loadMoreDataClass.setErrPagerView();
    }
}
