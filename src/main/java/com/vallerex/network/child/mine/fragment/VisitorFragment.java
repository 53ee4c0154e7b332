/*
 * Backs one tab of a visitor list, loading pages of visitors through VisitorPresenter and showing
 * them in a RecyclerView with pull-to-refresh and scroll-to-bottom paging. The "tag" argument
 * picks a record type (ftag) each time the fragment becomes visible, and both refresh and
 * load-more reuse that ftag. The shared fields pageNo, isLoad and the footer's visibility are
 * updated only in shareRecordSuc. Each successful response also broadcasts the three per-type
 * counts so other screens can update. Requests are bound to the fragment's view lifecycle through
 * bindLifecycle.
 */
package com.vallerex.network.child.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.VisitorAdapter;
import com.vallerex.network.child.presenter.VisitorPresenter;
import com.vallerex.network.child.view.VisitorView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.VisitorListBean;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 访客Fragment
 */
public class VisitorFragment extends BaseItemMvpFragment<VisitorView, VisitorPresenter<VisitorView>> implements VisitorView {
    
    VisitorAdapter visitorAdapter;
    @BindView(R.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    View footerView;
    /**
     * Page counter reported through pageNum(). Pull-to-refresh resets it to 1, and each load-more
     * increments it before requesting.
     */
    int pageNo = 1;
    /**
     * Read from the "tag" argument in initData and mapped to ftag in onFragmentVisibleChange.
     */
    int tag;
    /**
     * True once the last response showed there are no more pages. While true, load-more requests
     * are skipped; a refresh clears it.
     */
    boolean isLoad;
    
    @Override
    protected VisitorPresenter<VisitorView> createPresent() {
        return new VisitorPresenter<>(this);
    }
    
    @Override
    protected void initView() {
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // The footer starts hidden and is shown only after a response suggests more pages may
        // follow.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }
    
    @Override
    protected void initData() {
        // The fragment must be created with an integer "tag" argument; a missing value fails on
        // the unboxing cast.
        tag = (int) getArguments().get("tag");
        // The adapter is created before the scroll listener, which reads
        // visitorAdapter.getItemCount().
        initAdapter();
        initPullRefresh();
        initLoadMoreListener();
    }
    
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the end-of-data flag and returns to page 1 so the refreshed list replaces
                // the old one rather than appending.
                isLoad = false;
                pageNo = 1;
                mPresent.buildingShareRecord(true, ftag);
            }
        });
    }
    
    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible. For
                // example, with 11 items lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == visitorAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // The page is advanced before the request, so the new pageNo is the one
                    // pageNum() reports for this load.
                    pageNo++;
                    mPresent.buildingShareRecord(false, ftag);//最底部
                }
            }
            
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Cached on every scroll because onScrollStateChanged has no position of its own.
                // The cast relies on initView installing a LinearLayoutManager subclass.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
    
    private void initAdapter() {
        visitorAdapter = new VisitorAdapter(null);
        houseFraRecycleView.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(new VisitorAdapter.OnItemClickListener() {
            @Override
            public void onlineStoreClick(int otherAccountId, String title) {
                // Sets the shared static CommonManger.CHATID before routing, so the target screen
                // can read it.
                CommonManger.CHATID = 1;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withInt("otherAccountId", otherAccountId)
                        .withString("title", title)
                        .withBoolean("isShow", true)
                        .navigation();
            }
        });
        // Added after setAdapter and the listener, so the footer ends every list shown by this
        // adapter.
        visitorAdapter.addFooterView(footerView);
    }
    
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Maps the argument to the request type and reloads from the start each time the tab
            // becomes visible: tag 1 gives ftag 2, tag 2 gives ftag 3, and any other value gives
            // ftag 1.
            switch (tag) {
                case 1:
                    ftag = 2;
                    mPresent.buildingShareRecord(true, 2);
                    break;
                case 2:
                    ftag = 3;
                    mPresent.buildingShareRecord(true, 3);
                    break;
                default:
                    ftag = 1;
                    mPresent.buildingShareRecord(true, 1);
                    break;
            }
        }
    }
    
    @Override
    protected int getFragmentView() {
        return R.layout.child_swipe;
    }
    
    
    @Override
    public Context onContext() {
        return mContext;
    }
    
    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams bound with this end when the fragment's view is destroyed, so late responses do
        // not touch released views.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }
    
    
    /**
     * 错误回调
     */
    @Override
    public void onLoadError() {
    
    }
    
    /**
     * 页数
     *
     * @return 当前页码
     */
    @Override
    public int pageNum() {
        return pageNo;
    }
    
    /**
     * Request type sent with every refresh and load-more. It holds 0 until onFragmentVisibleChange
     * first assigns it.
     */
    int ftag;
    /**
     * 成功回调
     *
     * @param bean 访客数据
     * @param isRefresh 是否刷新
     */
    @Override
    public void shareRecordSuc(VisitorListBean bean, boolean isRefresh) {
        // Sends the three per-type counts as an app-wide broadcast, with 0 in place of any missing
        // count.
        Intent intent=new Intent("fjj.net.visitor.refresh");
        if(bean.getTypeNum1()!=null){
            intent.putExtra("num1",bean.getTypeNum1());
        }else{
            intent.putExtra("num1",0);
        }
        if(bean.getTypeNum2()!=null){
            intent.putExtra("num2",bean.getTypeNum2());
        }else{
            intent.putExtra("num2",0);
        }
        if(bean.getTypeNum3()!=null){
            intent.putExtra("num3",bean.getTypeNum3());
        }else{
            intent.putExtra("num3",0);
        }
        getActivity().sendBroadcast(intent);
        List<VisitorListBean.VisitorList> list = bean.getList();
        // Stops the refresh spinner for both refresh and load-more responses.
        swipeRefreshLayout.setRefreshing(false);
        if (isRefresh) {
            visitorAdapter.setNewData(list);
            // A first page with fewer than 10 items is treated as the only page. For example, 7
            // items set isLoad and hide the footer, while 10 items leave paging on.
            if (list.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            visitorAdapter.addData(list);
            // For appended pages, only an empty page ends paging. pageNo stays at the page that
            // came back empty.
            if (list.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
