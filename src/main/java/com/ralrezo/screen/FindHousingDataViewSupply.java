/*
 * Builds a pull-to-refresh list of find results and sends a tapped row to the property details
 * route. addShowFindView must run first because it creates the adapter and the LoadMoreDataClass
 * that every other method dereferences. After each request, the caller hands the batch to
 * onFindLoadSuccess or reports failure through onFindLoadErr. The loader then decides whether to
 * replace or append rows, or to show its error page. Retries and further pages come back to the
 * view through getFindData, and the page counter lives inside the loader.
 */
package com.ralrezo.screen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrezo.R;
import com.ralrezo.view.IFindHousingView;

import java.util.List;

import lmy.com.utilslib.adapter.housing.FindHousingAdapter;
import lmy.com.utilslib.base.more.LoadMoreDataClass;
import lmy.com.utilslib.base.more.OnLoadErrListenerAdapter;
import lmy.com.utilslib.base.more.OnLoadMoreDateListener;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;

public class FindHousingDataViewSupply {
    private final IFindHousingView mView;
    private FindHousingAdapter findHousingAdapter;
    private LoadMoreDataClass loadMoreDataClass;

    public FindHousingDataViewSupply(IFindHousingView view) {
        mView = view;
    }

    //显示发现数据
    public View addShowFindView() {
        final View contentView = LayoutInflater.from(mView.onContext()).inflate(R.layout.recycle_swipe_refresh, null);
        SwipeRefreshLayout swipeRefreshLayout = contentView.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setBackgroundResource(R.color.v3_white);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.onContext()));
        // The adapter starts empty; rows arrive only through the load listener callbacks below.
        findHousingAdapter = new FindHousingAdapter(null);
        recyclerView.setAdapter(findHousingAdapter);
        // Ties the adapter, list and refresh layout together so that paging and pull-to-refresh
        // are handled in one place.
        loadMoreDataClass = new LoadMoreDataClass(mView.onContext(), findHousingAdapter, recyclerView, swipeRefreshLayout);
        findHousingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current rows, and that row's id and name go
                // to the details route as the "id" and "housesTitle" extras.
                List<FindDataBean> data = findHousingAdapter.getData();
                ARouter.getInstance().build("/details/property")
                        .withInt("id", data.get(position).getId())
                        .withString("housesTitle", data.get(position).getName())
                        .navigation();
            }
        });

        return contentView;
    }

    public void onFindLoadSuccess(final List<FindDataBean> findSachaMoreBeans) {
        // A new listener is installed for every result, and each callback captures only this
        // batch.
        loadMoreDataClass.setOnLoadMoreSuccessListener(new OnLoadMoreDateListener() {
            @Override
            protected void superRequestData() {
                mView.getFindData();

            }

            @Override
            protected void onNewData() {
                // Replaces all rows with this batch.
                findHousingAdapter.setNewData(findSachaMoreBeans);
            }

            @Override
            protected void onAddData() {
                // Appends this batch to the rows already shown.
                findHousingAdapter.addData(findSachaMoreBeans);
            }

            @Override
            protected int dataSize() {
                // Reports the size of this batch only, not the total held by the adapter.
                return findSachaMoreBeans.size();
            }
        });

    }

    public void onFindLoadErr() {
        // On failure, a retry repeats the same request through the view before the error page is
        // shown.
        loadMoreDataClass.setOnLoadMoreErrorListener(new OnLoadErrListenerAdapter() {
            @Override
            protected void superRequestData() {
                mView.getFindData();
            }
        });
        loadMoreDataClass.setErrPagerView();
    }

    public int getPagerNum() {
        return loadMoreDataClass.getPagerNum();
    }

    public void setPagerNum(int num) {
        loadMoreDataClass.setPagerNum(num);
    }

    /**
     * Reports whether the loader is currently in load-more mode.
     */
    public boolean isExLoadData() {
        return loadMoreDataClass.isLoadMore();
    }

    public void setRefresh() {
        loadMoreDataClass.setRefresh(true);
    }
}
