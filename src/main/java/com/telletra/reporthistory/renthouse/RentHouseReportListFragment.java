/*
 * Shows a paged, pull-to-refresh list of rent report records for the logged-in account, filtered
 * by one of two sides picked from a dropdown. init wires the search key, the dropdown items and
 * the refresh and load-more listener, and each of these ends in requestData, which posts a JSON
 * page request and hands results to onLoadSuccess. The fields page, status, allList and
 * houseListRecyclerViewAdapter are shared by all these callbacks. page is the next page to ask for
 * and status is the side sent as type. A null adapter tells the next successful load to build a
 * fresh adapter over allList.
 */
package com.telletra.reporthistory.renthouse;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telletra.reporthistory.BaoBeiListRecycleViewAdapter;
import com.telletra.reporthistory.MyBaoBeanBean;
import com.telletra.reporthistory.R;
import com.telletra.reporthistory.R2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RentHouseReportListFragment extends MyBaseFragment {
    @BindView(R2.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    @BindView(R2.id.recycle_view)
    RecyclerView recycle_view;
    RentListRecyclerViewAdapter houseListRecyclerViewAdapter;//租房列表适配器
    List<RecordListBean> allList;
    Observable<BaseHttpResult<List<RecordListBean>>> favoriteData;
    @BindView(R2.id.report_record_search_content_edt)
    EditText contentEdt;
    @BindView(R2.id.report_record_search_tv)
    TextView report_record_search_tv;
    @BindView(R2.id.rlXiaLa)
    RelativeLayout rlXiaLa;
    /**
     * Next page to request. It is set back to 1 before a fresh load and raised by one after each
     * successful response, so a failed call retries the same page.
     */
    int page = 1;
    int status = 1;//1:客源方；2：房源方；

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_new_house;
    }

    @Override
    public void init() {
        report_record_search_tv.setText("客源方");
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)//按下的如果是搜索键
                {
                    // A new search starts from page 1. Clearing the adapter makes the next
                    // successful load attach a new adapter instead of ending a refresh.
                    page = 1;
                    houseListRecyclerViewAdapter = null;
                    requestData();
                }
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(manager);
        final List<MyBaoBeanBean> arrayList = new ArrayList<>();
        arrayList.add(new MyBaoBeanBean("客源方", 1));
        arrayList.add(new MyBaoBeanBean("房源方", 2));

        BaoBeiListRecycleViewAdapter adapter = new BaoBeiListRecycleViewAdapter(getContext(), arrayList);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The item's id becomes the type sent with each request: 1 for the first entry and
                // 2 for the second. The dropdown is hidden, its label is copied to the trigger,
                // and the list reloads from page 1 with a new adapter.
                status = arrayList.get(position).id;
                rlXiaLa.setVisibility(View.GONE);
                report_record_search_tv.setText(arrayList.get(position).name);
                page = 1;
                houseListRecyclerViewAdapter = null;
                requestData();
            }
        });
        allList = new ArrayList<>();
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager1);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Refresh keeps the current adapter. On success the list is cleared and refilled,
                // and the else branch below ends the refresh animation.
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // page is left as it is, since it already points past the last loaded page.
                requestData();
            }
        });
    }

    @OnClick(R2.id.report_record_search_tv)
    public void search() {
        rlXiaLa.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.rlXiaLa)
    public void close() {
        rlXiaLa.setVisibility(View.GONE);
    }

    @Override
    public void requestData() {
        // The body holds the account id, the login token, the page number, a fixed page size of
        // 10, status as type, and isRent, with the numbers turned into strings before Gson writes
        // the JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        map.put("type", status + "");
        map.put("isRent", "true");
        String json = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        Observable<BaseHttpResult<List<RecordListBean>>> newCheckFroespeakList = Api.getDefault()
                .getNewCheckFroespeakList(body);

        HttpUtil.getInstance().getBuilder()
                .create(newCheckFroespeakList)
                .showProgress(true, getContext())
                .subscriber(new ProgressSubscriber<List<RecordListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<RecordListBean> data) {
                        Log.e("ddddd", "ddddd");
                        // A null result returns early, so page is not advanced and no pending
                        // refresh or load-more is ended here.
                        if (data == null) {
                            return;
                        }
                        try {
                            // Page 1 replaces the list and re-enables load-more, while later pages
                            // append. For example, a first load fills 10 rows and page becomes 2;
                            // a load-more then fetches page 2, appends it, and leaves page at 3.
                            if (page == 1) {
                                mRecyclerview.setNoMoreDate(false);
                                allList.clear();
                                allList.addAll(data);
                            } else {
                                allList.addAll(data);
                            }
                            page++;
                            // A null adapter means a first load, a search or a side switch. A new
                            // adapter is built over allList and set on the view, and no refresh or
                            // load-more completion is signalled in this branch.
                            if (houseListRecyclerViewAdapter == null) {
                                houseListRecyclerViewAdapter = new RentListRecyclerViewAdapter(activity, allList);
                                mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                                houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Position 0 is ignored and position n maps to allList
                                        // index n-1, so the records are taken to sit one row below
                                        // the top of the list.
                                        if (position > 0) {
                                            // The record's status text picks the index passed to
                                            // the details screen. An empty status gives 0, the six
                                            // listed labels give 1 to 6 in order, and any other
                                            // text gives 7.
                                            int index = allList.get(position - 1).getStatus().equals("") ? 0
                                                    : allList.get(position - 1).getStatus().equals("客源预约看房") ? 1 :
                                                    allList.get(position - 1).getStatus().equals("客源取消预约") ? 2 :
                                                            allList.get(position - 1).getStatus().equals("房源取消") ? 3 :
                                                                    allList.get(position - 1).getStatus().equals("房源确认") ? 4 :
                                                                            allList.get(position - 1).getStatus().equals("确认看房") ? 5 :
                                                                                    allList.get(position - 1).getStatus().equals("客户意向") ? 6 : 7;
                                            // Opens the details route with the record id, that
                                            // index, and the current side as tabFlag.
                                            ARouter.getInstance()
                                                    .build("/details/forespeak")
                                                    .withInt("forespeakId", allList.get(position - 1).getId())
                                                    .withInt("index", index)
                                                    .withInt("tabFlag", status)
                                                    .navigation();
                                        }
                                    }
                                });
                            } else {
                                // With an adapter already in place, this ends the pending
                                // load-more or refresh. A load-more that returns an empty list
                                // turns off further loading.
                                if (mRecyclerview.isLoading()) {
                                    mRecyclerview.loadMoreComplete();
                                    if (data == null || data.size() == 0) {
                                        mRecyclerview.setNoMoreDate(true);
                                    }
                                } else if (mRecyclerview.isRefreshing()) {
                                    mRecyclerview.refreshComplete();
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while merging or binding marks the list as having no
                            // more data.
                            e.printStackTrace();
                            mRecyclerview.setNoMoreDate(true);
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        Log.e("ddddd", msg);
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                        } else if (mRecyclerview.isRefreshing()) {
                            mRecyclerview.refreshComplete();
                        }
                    }
                });
    }
}
