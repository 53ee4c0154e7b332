/*
 * Shows a paged list with pull-to-refresh and load-more on scroll. A tap on a row opens a detail
 * route, and a per-row callback sends a store request. Pages arrive through respondColletListSuc,
 * which replaces the adapter data on refresh and appends it otherwise. Store replies arrive
 * through onJoinStore. The listeners and the page handler share pageNo and isLoad: the listeners
 * set them before each request, and the handler reopens or closes paging based on the page size.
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
import com.google.gson.Gson;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.mine.adapter.HouseFragmentCollectAdapter;
import com.vallerex.network.child.presenter.HousePresenter;
import com.vallerex.network.child.view.HouseView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class HousesFragment extends BaseItemMvpFragment<HouseView, HousePresenter<HouseView>> implements HouseView {
    @BindView(R2.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    HouseFragmentCollectAdapter houseFragmentCollectAdapter;
    @BindView(R2.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page reported by pageNum(). It is reset to 1 on refresh and goes up by one for each
     * load-more.
     */
    int pageNo = 1;
    /**
     * Load-more guard: true while a page is in flight or once paging has ended.
     */
    boolean isLoad;
    View footerView;

    @Override
    protected HousePresenter<HouseView> createPresent() {
        return new HousePresenter<>(this);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void initView() {
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Hidden footer row, shown only after a page suggests more data. initAdapter attaches it,
        // so it must exist before then.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initAdapter();
        mPresent.getCollectListData(true);
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before asking, so pageNum() reads 1 and load-more is open again after the
                // refresh.
                isLoad = false;
                pageNo = 1;
                mPresent.getCollectListData(true);
            }
        });

    }

    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when scrolling stops with the last row, the footer included, on screen.
                // With 15 items plus the footer there are 16 rows, so the last visible position
                // must be 15.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == houseFragmentCollectAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    } else {
                        // The page is raised and the guard set before the request, so repeated
                        // idle events at the bottom ask for each page only once.
                        pageNo = pageNo + 1;
                        isLoad = true;
                        mPresent.getCollectListData(false);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            }
        });
    }


    private void initAdapter() {
        houseFragmentCollectAdapter = new HouseFragmentCollectAdapter(null);
        houseFraRecycleView.setAdapter(houseFragmentCollectAdapter);
        houseFragmentCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Route extras come from the tapped row's data entry. The id is cast to int for
                // the int extra.
                ARouter.getInstance().build("/details/property")
                        .withInt("id", (int) houseFragmentCollectAdapter.getData().get(position).getId())
                        .withString("housesTitle", houseFragmentCollectAdapter.getData().get(position).getName())
                        .navigation();
            }
        });

        // A listener of the adapter's own interface, receiving an id and a title from a row.
        houseFragmentCollectAdapter.setOnItemClickListener(new HouseFragmentCollectAdapter.OnItemClickListener() {
            @Override
            public void onlineStoreClick(int id, String resTitle) {
                // The request goes out only when the stored haveShop flag is true. The flag reads
                // false when absent, and those users get a toast instead.
                if (SPUtils.getBoolean("haveShop", false)) {
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("accountId", SPUtils.getAccountId());
                    stringStringMap.put("id", id + "");
                    stringStringMap.put("loginToken", SPUtils.getLoginToKen());
                    // accountId, id and loginToken are sent as one JSON object of strings; for
                    // example, id 42 becomes "42".
                    String data = new Gson().toJson(stringStringMap);
                    mPresent.requestJoinStore(data);
                } else {
                    ToastUtils.showShortToast("请联系管理员开通网店");
                }

            }
        });
        houseFragmentCollectAdapter.addFooterView(footerView);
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
        // Requests using this transformer end when the fragment's view is destroyed, so replies do
        // not reach the cleared views.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void respondColletListSuc(List<CollectBean> list, boolean isRefresh) {
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            houseFragmentCollectAdapter.setNewData(list);
            // A first page of 6 items, for example, keeps isLoad true and the footer hidden until
            // the next refresh.
            if (list.size() < 10) {
                //条数小于10条，设置上拉加载不可用
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            houseFragmentCollectAdapter.addData(list);
            // Only an empty next page stops paging. A short but non-empty page reopens load-more.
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
    public void respondColletListError() {

    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void onJoinStore(Object obj) {
        // A reply whose text contains the same word as the toast above is shown as received. Any
        // other reply gets a fixed success message.
        if (obj.toString().contains("网店")) {
            ToastUtils.showShortToast(obj.toString());

        } else {
            ToastUtils.showShortToast("成功加入网店");

        }
    }

}
