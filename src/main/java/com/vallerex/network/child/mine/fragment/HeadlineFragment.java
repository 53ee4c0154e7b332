/*
 * Shows a paged list with pull-to-refresh and load-more on scroll, and opens a route for a tapped
 * row. initData asks the presenter for the first page. Results arrive through
 * respondHeadLineListSuc, which replaces the adapter data on refresh and appends it otherwise. The
 * listeners and that handler share pageNo and isLoad: the listeners set them before each request,
 * and the handler reopens or closes paging based on the page size.
 */
package com.vallerex.network.child.mine.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.mine.adapter.RmdHeadItemAdapter;
import com.vallerex.network.child.presenter.HeadLinePresenter;
import com.vallerex.network.child.view.IHeadLineView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class HeadlineFragment extends BaseItemMvpFragment<IHeadLineView, HeadLinePresenter<IHeadLineView>> implements IHeadLineView {

    @BindView(R2.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R2.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    RmdHeadItemAdapter rmdHeadItemAdapter;
    View footerView;

    /**
     * Page reported by pageNum(). It is 1 on the first load and on refresh, and goes up by one for
     * each load-more.
     */
    int pageNo = 1;
    /**
     * Load-more guard: true while a next page is in flight or once paging has ended, so the scroll
     * listener asks for nothing.
     */
    boolean isLoad;

    @Override
    protected HeadLinePresenter<IHeadLineView> createPresent() {
        return new HeadLinePresenter<>(this);
    }

    @Override
    public void onLoadError() {
        // Clearing the guard lets the next stop at the bottom of the list try again.
        isLoad = false;
    }

    @Override
    protected void initView() {


        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated without a parent and kept hidden until a page suggests more data. initAdapter
        // adds it to the adapter, so it has to exist by then.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // The adapter is set before the first request so the response has a list to fill.
        initAdapter();
        mPresent.getFavoritesNewsList(true);
        initPullRefresh();
        initLoadMoreListener();

    }

    @Override
    protected int getFragmentView() {
        return R.layout.child_swipe;
    }


    private void initAdapter() {
        rmdHeadItemAdapter = new RmdHeadItemAdapter(null);
        houseFraRecycleView.setAdapter(rmdHeadItemAdapter);
        rmdHeadItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extras come from the tapped row's entry in the adapter's data list: its
                // headline as title and its id as text.
                ARouter.getInstance().build("/app/web/news_view")
                        .withString("pagerHouses","yes")
                        .withString("webTitle",rmdHeadItemAdapter.getData().get(position).getHeadline())
                        .withString("newsid",rmdHeadItemAdapter.getData().get(position).getId()+"")
                        .navigation();

            }
        });
        rmdHeadItemAdapter.addFooterView(footerView);
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both are reset before the request, since pageNum() reports pageNo and a stale
                // guard would block load-more after a refresh.
                isLoad = false;
                pageNo = 1;
                mPresent.getFavoritesNewsList(true);
            }
        });

    }

    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the final row on screen. With 10 items plus
                // the footer there are 11 rows, and the last visible position must be 10, because
                // 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == rmdHeadItemAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    } else {
                        isLoad = true;
                        pageNo = pageNo + 1;
                        mPresent.getFavoritesNewsList(false);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll step for the idle check above. The cast needs the
                // layout manager set in initView to be a LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            }
        });
    }

    @Override
    public void respondHeadLineListSuc(List<RmdHeadItemBean> list, boolean isRefresh) {
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            rmdHeadItemAdapter.setNewData(list);
            // For example, a first page of 7 items leaves isLoad true, so no further page is asked
            // for until the next refresh.
            if (list.size() < 10) {
                //条数小于10条，设置上拉加载不可用
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            rmdHeadItemAdapter.addData(list);
            // Only an empty next page ends paging. A short but non-empty page reopens load-more.
            if (list.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests composed with this transformer end when the fragment's view is destroyed, so
        // late responses do not reach the list.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }
}
