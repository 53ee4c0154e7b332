/*
 * Shows the comments posted on one news item, named by the newsid intent extra, in a
 * pull-to-refresh list that loads ten per page, and posts new comments on it. init prepares the
 * list and title and wires refresh and load-more to intData. intData requests the page held in
 * page, merges the result into allList and advances page. The adapter is built once over allList
 * on the first non-null response; later responses only end the refresh or load-more state. A
 * successful send drops the adapter and resets page to 1, so the reload rebuilds the list from the
 * first page.
 */
package lmy.com.utilslib.luntan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.R2;
import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.LunTan.FaBiaoPingLunBean;
import lmy.com.utilslib.bean.LunTan.FaBiaoPingLunParms;
import lmy.com.utilslib.bean.LunTan.PingLunListBean;
import lmy.com.utilslib.bean.LunTan.PingLunWaiCengParms;
import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class LunTanActivity extends MyBaseActivity {
    @BindView(R2.id.ivBack)
    ImageView ivBack;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R2.id.recyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    /**
     * Next page number to request. It is reset to 1 by refresh and after a send, and raised by one
     * after each non-null response, so after the first page loads a load-more asks for pageNo 2.
     */
    int page = 1;
    List<PingLunListBean.ContentBean> allList;//已加载的全部数据


    /**
     * Null until the first non-null response builds it; SendComment sets it back to null so the
     * next response creates and attaches a new one.
     */
    LunTanWaiCengRecyclerViewAdapter houseListRecyclerViewAdapter;
    @BindView(R2.id.etXie)
    EditText etXie;
    @BindView(R2.id.tvSend)
    TextView tvSend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinglun_pinglun;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        allList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        // The tittle extra must be present, since its length is read directly. Titles over 10
        // characters are cut to their first 9: a 12-character title shows 9 characters, while a
        // 10-character one is shown whole.
        if (getIntent().getStringExtra("tittle").length()>10){
            tvTitle.setText(getIntent().getStringExtra("tittle").substring(0,9));
        }else {
            tvTitle.setText(getIntent().getStringExtra("tittle"));
        }

        // Refresh resets page to 1 so the response replaces allList; load-more keeps page, which
        // already points past the last loaded page.
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                intData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                intData();
            }
        });

    }

    @Override
    public void intData() {
        // The news id is read from the intent on each call and sent as targetId, with pageNo taken
        // from page and a fixed page size of 10.
        String  mewsid = getIntent().getStringExtra("newsid");
        Log.e("经纬度", InitApplication.currentLat + "......." + InitApplication.currentLon);
        PingLunWaiCengParms pingLunWaiCengParms = new PingLunWaiCengParms();
        pingLunWaiCengParms.accountId = SPUtils.getAccountId();
        pingLunWaiCengParms.targetAppCategory = "NEWS";
        pingLunWaiCengParms.pageNo = "" + page;
        pingLunWaiCengParms.pageSize = "10";
        pingLunWaiCengParms.targetId =mewsid;
        Observable<BaseHttpResult<List<PingLunListBean.ContentBean>>> changxingguizhang = Api.getDefault().getPingLunWaiCeng(pingLunWaiCengParms);
        HttpUtil.getInstance().getBuilder().create(changxingguizhang)
                .showProgress(false, activity).subscriber(new ProgressSubscriber<List<PingLunListBean.ContentBean>>() {
            @Override
            protected void onLoadSuccess(List<PingLunListBean.ContentBean> one) {
                // A null list leaves allList, page and the refresh or load-more state unchanged.
                if (one != null) {
                    try {
                        // Page 1 replaces the loaded data and later pages append: with 10 items
                        // loaded, a page-2 response of 10 makes allList 20 items and page becomes
                        // 3.
                        if (page == 1) {
                            allList.clear();
                            allList.addAll(one);
                        } else {
                            allList.addAll(one);
                        }
                        // page advances even when the returned list is empty.
                        page++;
                        // The first response builds the adapter over allList and attaches it; its
                        // item click handler does nothing.
                        if (houseListRecyclerViewAdapter == null) {
                            houseListRecyclerViewAdapter = new LunTanWaiCengRecyclerViewAdapter(activity, allList);
                            mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                            houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {

                                }
                            });
                        } else {
                            // On later responses a load-more is ended, and an empty page marks the
                            // list as having no more data; a refresh is only ended.
                            if (mRecyclerview.isLoading()) {
                                mRecyclerview.loadMoreComplete();
                                if (one != null && one.size() != 0) {

                                } else {
                                    mRecyclerview.setNoMoreDate(true);
                                }
                            } else if (mRecyclerview.isRefreshing()) {
                                mRecyclerview.refreshComplete();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mRecyclerview.setNoMoreDate(true);
                    }
                }
            }

            @Override
            protected void onLoadError(String onErro) {
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    @OnClick(R2.id.ivBack)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R2.id.tvSend)
    public void onViewClicked() {
        SendComment();
    }

    /**
     * Posts the input text as a comment on the news item. On success it resets paging, reloads,
     * clears the input and hides the keyboard; on failure it does nothing.
     */
    private void SendComment() {
        String  mewsid = getIntent().getStringExtra("newsid");
        Log.e("经纬度", InitApplication.currentLat + "......." + InitApplication.currentLon);
        FaBiaoPingLunParms faBiaoPingLunParms = new FaBiaoPingLunParms();
        faBiaoPingLunParms.accountId = SPUtils.getAccountId();
        faBiaoPingLunParms.targetAppCategory = "NEWS";
        faBiaoPingLunParms.targetId =mewsid;
        faBiaoPingLunParms.content =etXie.getText().toString();
        Observable<BaseHttpResult<FaBiaoPingLunBean.ContentBean>> changxingguizhang = Api.getDefault().sendComment(faBiaoPingLunParms);
        HttpUtil.getInstance().getBuilder().create(changxingguizhang)
                .showProgress(false, activity).subscriber(new ProgressSubscriber<FaBiaoPingLunBean.ContentBean>() {
            @Override
            protected void onLoadSuccess(FaBiaoPingLunBean.ContentBean one) {
                // Clearing the adapter routes the reload into the build branch of intData, so the
                // list is recreated from page 1.
                houseListRecyclerViewAdapter = null;
                page = 1;
                intData();
                etXie.setText("");
                hideInput();
            }

            @Override
            protected void onLoadError(String onErro) {
            }
        });
    }

    /**
     * peekDecorView returns null when the window's decor view has not been created yet, so the
     * keyboard is hidden only when a window token is available.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Bound to the right title click by LunTanActivity_ViewBinding; it does nothing.
     */
    @OnClick(R2.id.tvRightTitle)
    public void onTvRightTitleClicked() {

    }
}
