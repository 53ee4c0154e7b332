/*
 * Shows a paged list of cooperation entries for the id passed in by ARouter, with pull-to-refresh
 * and load-more. Each row shows an avatar, name, sex and company, plus a consult button that opens
 * a chat with that row's account. init injects id, makes the status bar transparent and wires the
 * back button. initData builds the adapter and listeners, then loads page 1. The fields pageNo,
 * isLoad and footerView link the scroll listener to the response handler. isLoad set to true means
 * the last page has arrived, and it blocks further load-more.
 */
package details.ui.activity.house_manage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.CheckCooperationListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Other screens open this activity by this ARouter path, passing the id as an int extra.
 */
@Route(path = "/details/house_manage/check_cooperation_list")
public class CheckCooperationListActivity extends BaseActivity {


    private ImmersionBar immersionBar;

    @BindView(R2.id.check_cooperation_list_title_rl)
    RelativeLayout mRlTitle;
    @BindView(R2.id.check_cooperation_list_back_img)
    ImageView mImgBack;
    @BindView(R2.id.cooperation_describe_tv)
    TextView mTvDescribe;
    @BindView(R2.id.cooperation_swipe_ref)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.cooperation_list_rv)
    RecyclerView mRecyclerView;

    private List<CheckCooperationListBean> mShowList;
    private CheckCooperationAdapter mAdapter;
    /**
     * This is filled by inject from the "id" extra and sent as "id" in every list request.
     */
    @Autowired
    int id;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_check_cooperation_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection fills id, which every later getCooperationList call puts in its request.
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();

        // The cast requires the title bar's parent to be a LinearLayout. A top margin equal to the
        // status bar height keeps the title below the transparent status bar, because
        // fitsSystemWindows is false.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this),0,0);
        mRlTitle.setLayoutParams(layoutParams);

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        initAdapter();
        initPullRefresh();
        initLoadMoreListener();
        getCooperationList(true);
    }

    private void initAdapter() {
        mShowList = new ArrayList<>();
        mAdapter = new CheckCooperationAdapter(mShowList);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManger(this));
        mRecyclerView.setAdapter(mAdapter);
        // The footer stays hidden until a full page of 10 arrives, which signals that more may
        // follow.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        mAdapter.addFooterView(footerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the consult button opens a chat. Position indexes mShowList directly
                // because the adapter has no header view.
                if (view == mAdapter.getViewByPosition(mRecyclerView, position, R.id.adapter_check_cooperation_consult_tv)) {
                    CommonManger.CHATID = 1;
                    ARouter.getInstance()
                            .build("/chatHousing/index/pager")
                            .withInt("otherAccountId", mShowList.get(position).getAccountId())
                            .withBoolean("isShow", true)
                            .navigation();
                }
            }
        });

    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the end-of-list flag and starts again from page 1, and the
                // response then replaces the list.
                isLoad = false;
                pageNo = 1;
                getCooperationList(true);

            }
        });
    }

    private void initLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load-more starts when scrolling stops with the last adapter item visible. The
                // footer counts as an item, so with 10 rows plus the footer, getItemCount is 11
                // and position 10 must be visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // pageNo is raised before the request; onLoadError lowers it again so the same
                    // page is retried.
                    pageNo++;
                    getCooperationList(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position is recorded on every scroll so that
                // onScrollStateChanged can check it when scrolling stops.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            }
        });
    }

    /**
     * isLoad is true once a page shorter than 10 or an empty page arrives, and then load-more does
     * nothing until a refresh resets it. pageNo counts from 1.
     */
    boolean isLoad;
    boolean isFresh;
    int pageNo = 1;
    View footerView;

    /**
     * A true argument replaces the list and a false one appends. The callback reads the final
     * argument, not the isFresh field, so each response is handled in the mode of its own request.
     */
    private void getCooperationList(final boolean IsFresh) {
        isFresh = IsFresh;
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("pageNo", pageNo);
        // This page size matches the "< 10" checks in the callback that detect the last page.
        map.put("pageSize", 10);
        String json = new Gson().toJson(map);
        Log.i("SSSS", "pageNo==" + pageNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<CheckCooperationListBean>>> cooperationList = Api.getDefault().getCooperationList(body);
        HttpUtil.getInstance().getBuilder().create(cooperationList).showProgress(true, this).subscriber(new ProgressSubscriber<List<CheckCooperationListBean>>() {
            @Override
            protected void onLoadSuccess(List<CheckCooperationListBean> data) {
                // The description is rewritten only when it already has text and the page has
                // rows. It uses the first row: a cooperationType of 1 shows the listing side
                // taking the first row's rate as a commission percentage, and any other type shows
                // that each side collects its own commission.
                if (!TextUtils.isEmpty(mTvDescribe.getText().toString()) && !data.isEmpty()) {
                    int cooperationType = data.get(0).getCooperationType();
                    mTvDescribe.setText(cooperationType == 1 ? "房源方收取" + data.get(0).getCooperationRate() + "%佣金" : "各自收取佣金");
                }
                if (IsFresh) {
                    mShowList.clear();
                    mShowList.addAll(data);
                    mAdapter.notifyDataSetChanged();

                    swipeRefreshLayout.setRefreshing(false);
                    // For example, a refresh that returns 7 rows sets isLoad and hides the footer,
                    // while exactly 10 rows shows the footer and allows page 2.
                    if (mShowList.size() < 10) {
                        isLoad = true;
                        footerView.setVisibility(View.GONE);
                    } else {
                        isLoad = false;
                        footerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (data.size() > 0) {
                        mShowList.addAll(data);
                        // The start index is the old size. For example, with 10 rows already shown
                        // and 10 new ones, the insert starts at 10 with a count of 10.
                        mAdapter.notifyItemRangeInserted(mShowList.size() - data.size(),data.size());
                        if (data.size() < 10) {
                            isLoad = true;
                            footerView.setVisibility(View.GONE);
                        } else {
                            isLoad = false;
                            footerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty page ends paging, and pageNo keeps its raised value.
                        isLoad = true;
                        footerView.setVisibility(View.GONE);
                    }
                }
            }

            // On an error a failed load-more rolls pageNo back so the same page is tried again.
            // The refresh spinner is stopped.
            @Override
            protected void onLoadError(String msg) {
                swipeRefreshLayout.setRefreshing(false);
                if (!IsFresh && pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * Binds each CheckCooperationListBean to one row of the item layout and turns on the consult
     * button's child-click callback.
     */
    private class CheckCooperationAdapter extends BaseQuickAdapter<CheckCooperationListBean, BaseViewHolder> {

        public CheckCooperationAdapter(List<CheckCooperationListBean> mShowList) {
            super(R.layout.de_adapter_check_cooperation_item, mShowList);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckCooperationListBean item) {
            // The avatar is decoded at a fixed 140 by 85 dp, converted to pixels, so it is not
            // decoded at full size.
            Glide.with( mContext)
                    .load(item.getAvatar())
                    .override(Utils.dip2px(140), Utils.dip2px(85))
                    .into((ImageView) helper.getView(R.id.adapter_check_cooperation_head_img));
            helper.setText(R.id.adapter_check_cooperation_name_tv, item.getUserName());
            // Appending "" passes a CharSequence, so the value is never treated as a string
            // resource id by the int overload of setText.
            helper.setText(R.id.adapter_check_cooperation_sex_tv, item.getSex() + "");
            helper.setText(R.id.adapter_check_cooperation_company_tv, item.getCompanyname());

            // Registering the consult button sends its taps to the OnItemChildClickListener that
            // is set in initAdapter.
            helper.addOnClickListener(R.id.adapter_check_cooperation_consult_tv);

        }
    }
}
