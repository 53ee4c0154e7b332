/*
 * Shows one paged list of headline items in a swipe-refresh recycler view, filtered by the value
 * passed to getInstance. That value travels in the fragment arguments and is read when the
 * fragment is first visible. After that, the adapter and a LoadMoreDataClass are built and the
 * first request is sent. getNewsHeadData takes its page number from LoadMoreDataClass. On success,
 * setNewsHead hands the response back to LoadMoreDataClass through a listener that can replace,
 * append or re-request. On failure an error page is shown, with a retry that calls getNewsHeadData
 * again.
 */
package com.valdalia.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valdalia.R;
import com.valdalia.R2;
import com.valdalia.adapter.RmdHeadItemAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.base.more.LoadMoreDataClass;
import lmy.com.utilslib.base.more.OnLoadErrListenerAdapter;
import lmy.com.utilslib.base.more.OnLoadMoreDateListener;
import lmy.com.utilslib.base.ui.fragment.BaseItemFragment;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.AppUrl;

public class RmdHeadChildFragment extends BaseItemFragment {
    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    private RmdHeadItemAdapter rmdHeadItemAdapter;
    private LoadMoreDataClass loadMoreDataClass;
    /**
     * Filter choice: 1 filters by the current city, 2 sends no filter, and any other value is sent
     * as typeId.
     */
    private int selectPagerValue;
    
    public static RmdHeadChildFragment getInstance(int pagerValue) {
        RmdHeadChildFragment fragment = new RmdHeadChildFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments so that onFragmentFirstVisible can read it back.
        bundle.putInt("selectPagerValue",pagerValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentView() {
        return R.layout.recycle_swipe_refresh;
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (getArguments() != null){
            // Without arguments the value stays 0, which falls to the default branch and is sent
            // as typeId 0.
            selectPagerValue = getArguments().getInt("selectPagerValue",0);
        }
        // Order matters: getNewsHeadData reads the page number from loadMoreDataClass, which
        // initItemAdapter creates.
        initItemAdapter();
        getNewsHeadData();
    }

    private void initItemAdapter() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the first response fills it through the listener set in
        // setNewsHead.
        rmdHeadItemAdapter = new RmdHeadItemAdapter(null);
        recycleView.setAdapter(rmdHeadItemAdapter);
        loadMoreDataClass = new LoadMoreDataClass(mContext, rmdHeadItemAdapter, recycleView, swipeRefresh);
        rmdHeadItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The page URL is ECONOMIC_HEADLINE followed by the item's id, and the id is also
                // passed as a string under newsid.
                ARouter.getInstance().build("/app/web/news_view")
                        .withString("pagerUrl", AppUrl.ECONOMIC_HEADLINE + rmdHeadItemAdapter.getData().get(position).getId())
                        .withString("pagerHouses", "yes")
                        .withString("webTitle", rmdHeadItemAdapter.getData().get(position).getHeadline())
                        .withString("newsid", "" + rmdHeadItemAdapter.getData().get(position).getId())
                        .navigation();
            }
        });
    }

    public void getNewsHeadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", loadMoreDataClass.getPagerNum());
        // pageSize goes out as the string "20", while pageNo is whatever number loadMoreDataClass
        // reports.
        map.put("pageSize", "20");
        switch (selectPagerValue){
            case 1:map.put("cityId", InitApplication.cityId);
                break;
            case 2:
                break;
            // For example, getInstance(5) sends typeId 5, while getInstance(2) sends only the
            // paging fields.
            default:map.put("typeId", selectPagerValue);
        }
        String json = new Gson().toJson(map);
        Observable<BaseHttpResult<List<RmdHeadItemBean>>> reNewsHeadData = Api.getDefault().getReNewsHeadData(Api.postJson(json));
        // The builder is given bindUntilEvent(DESTROY_VIEW), which ends the request when the
        // fragment's view is destroyed.
        HttpUtil.getInstance().getBuilder()
                .create(reNewsHeadData)
                .showProgress(true, mContext)
                .bindLifecycle(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscriber(new ProgressSubscriber<List<RmdHeadItemBean>>() {
                    @Override
                    protected void onLoadSuccess(List<RmdHeadItemBean> rmdHeadItemBeans) {
                        setNewsHead(rmdHeadItemBeans);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // A new retry listener is set on each failure; retrying calls
                        // getNewsHeadData, which again reads the page number from
                        // loadMoreDataClass.
                        loadMoreDataClass.setOnLoadMoreErrorListener(new OnLoadErrListenerAdapter() {
                            @Override
                            protected void superRequestData() {
                                getNewsHeadData();
                            }
                        });
                        loadMoreDataClass.setErrPagerView();
                    }
                });
    }

    private void setNewsHead(final List<RmdHeadItemBean> rmdHeadItemBeans) {
        // Each callback closes over this one response, so LoadMoreDataClass decides whether it
        // replaces the list, is appended, or leads to another request; dataSize gives it the
        // response's item count.
        loadMoreDataClass.setOnLoadMoreSuccessListener(new OnLoadMoreDateListener() {
            @Override
            protected void superRequestData() {
                getNewsHeadData();
            }

            @Override
            protected void onNewData() {
                rmdHeadItemAdapter.setNewData(rmdHeadItemBeans);
            }

            @Override
            protected void onAddData() {
                rmdHeadItemAdapter.addData(rmdHeadItemBeans);
            }

            @Override
            protected int dataSize() {
                return rmdHeadItemBeans.size();
            }
        });
    }

}
