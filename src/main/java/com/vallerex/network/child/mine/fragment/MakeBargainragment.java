/*
 * Shows a paged list of bonus records in one of two modes, pending (tag 0) or paid (tag 1), with
 * both totals above the list and a keyword filter taken from the search box. Pull-to-refresh, the
 * two mode buttons and the search button each reset pageNo to 1, clear the list and ask the
 * presenter for a fresh first page. Scrolling to the end asks for the next page. Results come back
 * through bargainSuc, which replaces or extends the adapter data and sets isLoad, the flag that
 * stops further page requests. onLoadError rolls a failed page number back, and initData relies on
 * the footer built in initView.
 */
package com.vallerex.network.child.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.BrokerageDetailsActivity;
import com.vallerex.network.child.mine.adapter.MakeBargainAdapter;
import com.vallerex.network.child.presenter.MakeBargainPresenter;
import com.vallerex.network.child.view.MakeBargainView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.math.BigDecimal;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.BuildingBouns;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class MakeBargainragment extends BaseItemMvpFragment<MakeBargainView,MakeBargainPresenter<MakeBargainView>> implements MakeBargainView{


    @BindView(R.id.child_recycler_view)
    RecyclerView houseFraRecycleView;
    @BindView(R.id.child_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.make_deal_payed)
    TextView dealPayed;
    @BindView(R.id.make_deal_paying)
    TextView dealPayeding;
    @BindView(R.id.un_had_servants_tv)
    Button unServants;
    @BindView(R.id.has_had_servants_tv)
    Button hasServants;
    @BindView(R.id.make_deal_pay_search_edt)
    EditText searchEdt;

    MakeBargainAdapter makeBargainAdapter;

    View footerView;
    ProgressBar progressBar;
    TextView textView;


    /**
     * Number of the last requested page, starting at 1; it is raised before a load-more request
     * and lowered again by onLoadError if that request fails.
     */
    int pageNo = 1;
    /**
     * True once a response has marked the last page, which makes the scroll listener skip
     * requests; every fresh first-page request sets it back to false.
     */
    boolean isLoad;
    // 0:待支付 1 :已支付
    int tag = 0;

    @Override
    protected MakeBargainPresenter<MakeBargainView> createPresent() {
        return new MakeBargainPresenter<>(this);
    }

    @Override
    protected void initView() {
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated with no parent because initAdapter hands it to the adapter as a footer; it
        // stays hidden until results arrive.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.pbLoad);
        textView = (TextView) footerView.findViewById(R.id.tvLoadText);
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initAdapter();
        // The first load uses pending mode, matching the initial tag of 0.
        mPresent.unsettled(true,searchEdt.getText().toString().trim());
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoad = false;
                pageNo = 1;
                // Puts the footer back into its loading state before the list is cleared, so a
                // footer showing the end-of-list text from an earlier load does not carry over.
                footerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载中... ");
                makeBargainAdapter.setNewData(null);
                if (tag == 0){
                    mPresent.unsettled(true,searchEdt.getText().toString().trim());
                }else {
                    mPresent.settled(true,searchEdt.getText().toString().trim());
                }

            }
        });
    }
    private void initLoadMoreListener(){
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前状态值是滑动停止状态（newState==0）
                if(newState==RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem + 1 == makeBargainAdapter.getItemCount()) {
                    //判断是否还有下一页
                    if (isLoad) {
                        // isLoad set by the previous response means the end was reached, so no
                        // request is sent.
                        return;
                    }else {
                        // The page advances before the request. If it fails, onLoadError moves it
                        // back, for example from 3 to 2, so the next scroll to the end asks for
                        // page 3 again.
                        pageNo = pageNo + 1;
                        if (tag == 0){
                            mPresent.unsettled(false,searchEdt.getText().toString().trim());
                        }else {
                            mPresent.settled(false,searchEdt.getText().toString().trim());
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle check can compare it with the adapter
                // count; the cast requires the layout manager set in initView to be a
                // LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initAdapter(){
        makeBargainAdapter = new MakeBargainAdapter(null);
        houseFraRecycleView.setAdapter(makeBargainAdapter);
        //监听适配器
        makeBargainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only paid-mode rows (tag 1) open the details screen, with the report id cast to
                // int under the key "id"; taps in pending mode do nothing.
                BuildingBouns.BounsList houseData = makeBargainAdapter.getData().get(i);
                if (tag == 1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", (int) houseData.getReportId());
                    startNextActivity(bundle, BrokerageDetailsActivity.class);
                }
            }
        });
        // The footer is attached here, so initView must already have inflated it.
        makeBargainAdapter.addFooterView(footerView);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.child_make_bargain_fra;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests bound with this transformer end when the fragment's view is destroyed, so late
        // responses do not reach views that are gone.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onLoadError() {
        // Stops the refresh spinner. The page number is lowered only when above 1, so a failed
        // first page stays at 1.
        swipeRefreshLayout.setRefreshing(false);
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }

    }

    @Override
    public void bargainSuc(BuildingBouns buildingBouns,boolean isRefresh) {
        // dealPayed shows the unsettled total and dealPayeding the settled total. Each value
        // becomes a string, passes through Utils.rvZeroAndDot and BigDecimal, and then gets 元
        // appended.
        String settlement = buildingBouns.getUnsettledTotalBouns() + "";
        String pay = buildingBouns.getSettledTotalBouns() + "";
        dealPayed.setText(new BigDecimal(Utils.rvZeroAndDot(settlement)).toString() + "元");
        dealPayeding.setText(new BigDecimal(Utils.rvZeroAndDot(pay)).toString() + "元");

        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            makeBargainAdapter.setNewData(buildingBouns.getBounsList());
            // On a refresh, fewer than 10 rows means there is no further page. With 7 rows, isLoad
            // is set and the end text shows. With 0 rows, the footer hides and the empty view
            // appears. With 10 rows, paging stays open.
            if(buildingBouns.getBounsList().size() < 10) {
                isLoad = true;
                if (buildingBouns.getBounsList().size() > 0){
                    footerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    textView.setText("已经到底了～");
                }else {
                    footerView.setVisibility(View.GONE);
                    makeBargainAdapter.setEmptyView(R.layout.empty_view, houseFraRecycleView);
                }
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // On a load-more, only an empty page ends paging; a short page of, say, 3 rows still
            // leaves isLoad false.
            makeBargainAdapter.addData(buildingBouns.getBounsList());
            //判断是否还有下一页
            if (buildingBouns.getBounsList().size() < 1) {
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

    @Override
    public int pageNum() {
        // Exposes the current page number through the MakeBargainView interface.
        return pageNo;
    }

    @OnClick(R.id.un_had_servants_tv)
    public void hadServants(){
        // A repeat tap on the mode that is already active keeps the current paging state.
        if (tag == 0)return;
        // Switching to pending mode restarts at page 1 and clears the list before the request,
        // which is sent as a refresh.
        isLoad = false;
        pageNo = 1;
        tag = 0;
        unServants.setBackground(getResources().getDrawable(R.drawable.bg_coupon_left));
        unServants.setTextColor(getResources().getColor(R.color.v3_white));
        hasServants.setBackground(getResources().getDrawable(R.drawable.bg_coupon_right));
        hasServants.setTextColor(getResources().getColor(R.color.v3_black));
        makeBargainAdapter.setNewData(null);
        mPresent.unsettled(true,searchEdt.getText().toString().trim());
    }
    @OnClick(R.id.has_had_servants_tv)
    public void unServants(){
        if (tag == 1)return;
        isLoad = false;
        pageNo = 1;
        tag = 1;
        // Paid mode uses the _s variants of both button backgrounds, while pending mode uses the
        // plain ones.
        hasServants.setBackground(getResources().getDrawable(R.drawable.bg_coupon_right_s));
        hasServants.setTextColor(getResources().getColor(R.color.v3_white));
        unServants.setBackground(getResources().getDrawable(R.drawable.bg_coupon_left_s));
        unServants.setTextColor(getResources().getColor(R.color.v3_black));
        makeBargainAdapter.setNewData(null);
        mPresent.settled(true,searchEdt.getText().toString().trim());
    }

    @OnClick(R.id.make_deal_pay_search_tv)
    public void search() {
        // Reruns the current mode from page 1 with the trimmed search text; unlike
        // pull-to-refresh, it does not reset the footer first.
        isLoad = false;
        pageNo = 1;
        makeBargainAdapter.setNewData(null);
        if (tag == 0){
            mPresent.unsettled(true,searchEdt.getText().toString().trim());
        }else {
            mPresent.settled(true,searchEdt.getText().toString().trim());
        }
    }
}
