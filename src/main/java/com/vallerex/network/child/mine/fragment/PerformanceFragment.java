/*
 * Shows a paged list of honour records for one of three reward categories, with the category
 * chosen by the "tag" argument. Whenever the fragment becomes visible, and on pull-to-refresh, it
 * resets to page 1 and asks the presenter for the first page; when scrolling stops on the last
 * row, it asks for the next page unless isLoad is set. The presenter reads the page number through
 * pageNum() and returns results to honoursSuc, which replaces or appends the list, updates the
 * footer and isLoad, and broadcasts first-page results. Year and month live in the static
 * CommonManger fields, which the first response fills and reports to the host activity.
 */
package com.vallerex.network.child.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.PerformanceAdapter;
import com.vallerex.network.child.presenter.PerformancePresenter;
import com.vallerex.network.child.view.PerformanceView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.Serializable;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.bean.child.LevelHonourBean;
import lmy.com.utilslib.dialog.LevelControlDialog;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 绩效:战队悬赏 , 订单悬赏,个人悬赏
 */
public class PerformanceFragment extends BaseItemMvpFragment<PerformanceView, PerformancePresenter<PerformanceView>> implements PerformanceView{

    /**
     * Set by PerformanceFragment_ViewBinding and cleared to null on unbind.
     */
    @BindView(R.id.performance_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R.id.performance_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts with no data; item taps cast its entries to HonourBean.HonorsList.
     */
    PerformanceAdapter performanceAdapter;
    CallBackValue callBackValue;
    /**
     * Inflated once in initView and added as the adapter's only footer. It shows a loading message
     * or the end-of-list text.
     */
    View footerView;
    ProgressBar progressBar;
    TextView textView;

    //是否到底
    boolean isLoad;
    /**
     * The presenter reads this through pageNum(). It is reset to 1 on visibility, refresh and
     * setTime, and incremented by the scroll listener before each load-more request.
     */
    int pageNo = 1;
    /**
     * Read from the arguments: 1 selects category 2, 2 selects category 3, and any other value
     * selects category 1.
     */
    int tag;
    /**
     * The category code actually sent to the presenter. It is set in onFragmentVisibleChange and
     * reused by refresh, load-more and item details.
     */
    int cTag;

    @Override
    protected PerformancePresenter<PerformanceView> createPresent() {
        return new PerformancePresenter<>(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CallBackValue, or this cast throws ClassCastException.
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    public void onLoadError() {

    }

    /**
     * 和Activity通信的接口
     */
    public interface CallBackValue {
        /**
         * Receives the year and month concatenated into one string.
         */
        void SendMessageValue(String time);
    }

    @Override
    protected void initView() {
        // onScrolled casts the layout manager to LinearLayoutManager, so whatever is set here must
        // be one.
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = footerView.findViewById(R.id.pbLoad);
        textView = footerView.findViewById(R.id.tvLoadText);
        // Stays hidden until the first page arrives.
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The arguments must hold an Integer under "tag"; a missing value fails when unboxed.
        tag = (int) getArguments().get("tag");
        // The adapter is created before the listeners that call it.
        initAdapter();
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initAdapter() {
        performanceAdapter = new PerformanceAdapter(null);
        houseFraRecycleView.setAdapter(performanceAdapter);
        performanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HonourBean.HonorsList honorsList = (HonourBean.HonorsList) performanceAdapter.getData().get(position);
                // Year is passed before month here, while getHonours takes month first.
                mPresent.honoursDetail(honorsList.getId(), CommonManger.YEAR, CommonManger.MONTH, cTag);
            }
        });
        performanceAdapter.addFooterView(footerView);
    }

    //下拉列表刷新操作
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the end-of-list flag so load-more works again after a refresh.
                isLoad = false;
                pageNo = 1;
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                // isFirst=true makes honoursSuc replace the list instead of appending to it.
                mPresent.getHonours(CommonManger.MONTH, CommonManger.YEAR, cTag, true);
            }
        });
    }

    //上拉加载更多
    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The item count includes the footer. For example, 10 rows plus the footer give 11
                // items, so a last visible position of 10 gives 10+1==11 and triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == performanceAdapter.getItemCount()) {
                    if (isLoad)
                        return;
                    // Incremented before the request so the presenter reads the next page through
                    // pageNum().
                    pageNo++;
                    mPresent.getHonours(CommonManger.MONTH, CommonManger.YEAR, cTag, false);
                }
            }

            //记录最后定位
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll for the idle check above.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Each time the fragment becomes visible, the list reloads from page 1.
            pageNo = 1;
            switch (tag) {
                //订单悬赏
                case 1:
                    cTag = 2;
                    mPresent.getHonours(CommonManger.MONTH, CommonManger.YEAR, 2, true);
                    break;
                //个人悬赏
                case 2:
                    cTag = 3;
                    mPresent.getHonours(CommonManger.MONTH, CommonManger.YEAR, 3, true);
                    break;
                default:
                    // Covers tag 0 and any value other than 1 or 2.
                    cTag = 1;
                    //首先走一遍 是为了获取时间
                    mPresent.getHonours(CommonManger.MONTH, CommonManger.YEAR, 1, true);
                    break;
            }
        }
    }

    @Override
    protected int getFragmentView() {
        return R.layout.child_performance_fra;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter streams bound with this end when the fragment's view is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public void honoursDetailSuc(LevelHonourBean levelHonourBean) {
        // Both prices default to empty. A dialog is built only when at least one level has a
        // price.
        String teamWinit = "";
        String teamsUb = "";
        if (levelHonourBean != null) {
            if (levelHonourBean.getLevel1() != null && levelHonourBean.getLevel1().getPrice() != null) {
                teamWinit = levelHonourBean.getLevel1().getPrice();
            }
            if (levelHonourBean.getLevel2() != null && levelHonourBean.getLevel2().getPrice() != null) {
                teamsUb = levelHonourBean.getLevel2().getPrice();
            }
        }
        if (!TextUtils.isEmpty(teamWinit) || !TextUtils.isEmpty(teamsUb)) {
            LevelControlDialog levelControlDialog = new LevelControlDialog(mContext, teamWinit, teamsUb);
        }
    }

    @Override
    public void honoursSuc(HonourBean honourBean, boolean isFirst) {
        // Fills the shared year and month only while YEAR is empty, taking the first year and its
        // first month. Empty month lists would make get(0) throw.
        if (honourBean.getMonths() != null && TextUtils.isEmpty(CommonManger.YEAR)) {
            CommonManger.YEAR = honourBean.getMonths().get(0).getYear();
            CommonManger.MONTH = honourBean.getMonths().get(0).getMonths().get(0);
            //Activity显示本月时间
            callBackValue.SendMessageValue(CommonManger.YEAR + CommonManger.MONTH);
        }
        if (isFirst) {
            swipeRefreshLayout.setRefreshing(false);
            performanceAdapter.setNewData(honourBean.getHonorsList());

            // The bean is attached only when it has personal honours; otherwise an explicit null
            // extra is sent so receivers see no data.
            Intent intent = new Intent("fjj.net.honor.refresh");
            if (honourBean.getMyHonors() != null) {
                intent.putExtra("honors",honourBean);
            }else {
                intent.putExtra("honors", (Serializable)null);
            }
            getActivity().sendBroadcast(intent);
            //如果数目比10小 证明到底
            if (honourBean.getHonorsList().size() < 10) {
                //禁止上拉加载更多
                isLoad = true;
                if (honourBean.getHonorsList().size() > 0) {
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setText("已经到底了～");
                } else {
                    footerView.setVisibility(View.GONE);
                    //设置空view
                    performanceAdapter.setEmptyView(R.layout.empty_view, houseFraRecycleView);
                }
            } else {
                // A full first page leaves loading enabled and the footer showing its loading
                // text.
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // For appended pages, the end is detected only when a page comes back empty, so a
            // short final page still allows one more request.
            performanceAdapter.addData(honourBean.getHonorsList());
            if (honourBean.getHonorsList().size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("已经到底了～");
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    //时间监听传值
    public void setTime(String year, String month, int cTag) {
        // The cTag parameter maps like tag does (1→2, 2→3, otherwise 1); the cTag field is left
        // unchanged.
        CommonManger.YEAR = year;
        CommonManger.MONTH = month;
        // Clears the old period's rows before the reload for the new date.
        performanceAdapter.setNewData(null);
        pageNo = 1;
        switch (cTag) {
            case 1:
                mPresent.getHonours(month, year, 2, true);
                break;
            case 2:
                mPresent.getHonours(month, year, 3, true);
                break;
            default:
                mPresent.getHonours(month, year, 1, true);
                break;
        }
    }
}
