/*
 * Shows a paged list of record entries from Api.getDefault().getNewCheckFroespeakList, filtered by
 * a type picked from a two-entry dropdown. init wires the search box, the dropdown list in
 * recycle_view and the pull-to-refresh list. Each of these sets or keeps the shared page counter
 * and then calls requestData. requestData posts the account, token, page and type as JSON. On
 * success, page 1 replaces the contents of allList and later pages append to it, then page
 * advances. Setting houseListRecyclerViewAdapter to null before a request makes the next success
 * build a fresh adapter and click handler.
 */
package com.telletra.reporthistory.oldhouse;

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

public class OldHouseReportListFragment extends MyBaseFragment {
    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.report_record_search_content_edt)
    EditText contentEdt;
    @BindView(R.id.report_record_search_tv)
    TextView report_record_search_tv;
    @BindView(R.id.rlXiaLa)
    RelativeLayout rlXiaLa;
    Observable<BaseHttpResult<List<RecordListBean>>> favoriteData;
    /**
     * Null until the first successful load. The search and dropdown handlers reset it to null so
     * the next success rebuilds it.
     */
    OldListRecyclerViewAdapter houseListRecyclerViewAdapter;
    /**
     * Backing list handed to the adapter. Results are cleared and refilled in place rather than
     * the field being replaced.
     */
    List<RecordListBean> allList;
    /**
     * Next 1-based page to request. It only advances after a non-null success, so a failed request
     * leaves the same page to be asked for again.
     */
    int page = 1;
    /**
     * Type sent to the server, taken from the id of the chosen dropdown entry: 1 for 客源方, which
     * matches the initial label, and 2 for 房源方.
     */
    int status=1;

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
                //当actionId == IME_ACTION_SEARCH时触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search restarts from page 1 and drops the adapter, so the results replace
                    // the list instead of being appended.
                    page = 1;
                    houseListRecyclerViewAdapter = null;
                    //处理事件
                    requestData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle_view.setLayoutManager(manager);

        //下拉选择的类型列表
        final List<MyBaoBeanBean> arrayList = new ArrayList<>();
        arrayList.add(new MyBaoBeanBean("客源方", 1));
        arrayList.add(new MyBaoBeanBean("房源方", 2));

        BaoBeiListRecycleViewAdapter adapter = new BaoBeiListRecycleViewAdapter(getContext(),arrayList);
        recycle_view.setAdapter(adapter);
        //点击条目切换类型并重新加载数据

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {

                // status takes the entry's id, so choosing 房源方 sends type 2 on the next request.
                status=arrayList.get(position).id;
                rlXiaLa.setVisibility(View.GONE);
                report_record_search_tv.setText(arrayList.get(position).name);
                page = 1;
                houseListRecyclerViewAdapter = null;
                //处理事件
                requestData();
            }
        });


        //内容部分
        allList = new ArrayList<>();
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(manager1);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Refresh restarts at page 1 but keeps the adapter. The success handler therefore
                // takes the branch that calls refreshComplete.
                page = 1;
                requestData();

            }

            @Override
            public void onRecyclerViewLoadMore() {

                // page is not touched here because the last success already advanced it to the
                // next page.
                requestData();
            }
        });

    }





    @OnClick(R.id.report_record_search_tv)
    public void search() {
        // Shows the dropdown overlay. close and a dropdown choice both hide it again.
        rlXiaLa.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.rlXiaLa)
    public void close() {
        rlXiaLa.setVisibility(View.GONE);

    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        // Every value is sent as a string, and pageSize is fixed at 10.
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        map.put("type", status+"");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.i("SSSS", "?pageNo==" + page + " type==" + status);
        // 利用静态方法讲json字符串转换成reauestBoby
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        //通过Api接口获取数据
        Observable<BaseHttpResult<List<RecordListBean>>> newCheckFroespeakList = Api.getDefault().getNewCheckFroespeakList(body);
        //利用Http工具类发送网络请求
        //subscriber()中将回调好的数据成功与失败分别给成功和失败的方法进行处理
        HttpUtil.getInstance()
                .getBuilder()
                .create(newCheckFroespeakList)
                .showProgress(true, getContext())
                .subscriber(new ProgressSubscriber<List<RecordListBean>>() {
            @Override
            protected void onLoadSuccess(List<RecordListBean> result) {
                Log.e("ddddd", "ddddd");
                // A null result skips every step below, including the page increment and the
                // indicator updates.
                if (result != null) {
                    try {
                        // Page 1 re-enables load-more and replaces the list contents, while later
                        // pages append. Example: page 1 returns 10 items and page becomes 2, then
                        // a load-more appends 10 more for 20 in all.
                        if (page == 1) {
                            mRecyclerview.setNoMoreDate(false);
                            allList.clear();
                            allList.addAll(result);
                        } else {
                            allList.addAll(result);
                        }
                        // page advances even when the result is empty.
                        page++;

                        // A new adapter and click handler are built only when the field is null,
                        // that is after the first load, a search or a dropdown choice.
                        if (houseListRecyclerViewAdapter == null) {
                            houseListRecyclerViewAdapter = new OldListRecyclerViewAdapter(activity, allList);
                            mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                            houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // Positions are offset by one: position 0 is ignored and
                                    // position n opens allList entry n-1.
                                    if (position > 0) {
                                        // index encodes the entry's status text. Empty text gives
                                        // 0, the six listed statuses give 1 to 6 in order, and any
                                        // other text gives 7. For example, 房源确认 gives 4.
                                        int index = 0;
                                        if (!allList.get(position - 1).getStatus().equals("")) {
                                            if (allList.get(position - 1).getStatus().equals("客源预约看房")) {
                                                index = 1;
                                            } else if (allList.get(position - 1).getStatus().equals("客源取消预约")) {
                                                index = 2;
                                            } else if (allList.get(position - 1).getStatus().equals("房源取消")) {
                                                index = 3;
                                            } else if (allList.get(position - 1).getStatus().equals("房源确认")) {
                                                index = 4;
                                            } else if (allList.get(position - 1).getStatus().equals("确认看房")) {
                                                index = 5;
                                            } else if (allList.get(position - 1).getStatus().equals("客户意向")) {
                                                index = 6;
                                            } else {
                                                index = 7;
                                            }
                                        } else {
                                            index = 0;
                                        }
                                        // Opens the /details/forespeak route with the entry's id,
                                        // the status index and the current status as tabFlag.
                                        ARouter.getInstance()
                                                .build("/details/forespeak")
                                                .withInt("forespeakId", allList.get(position - 1).getId())
                                                .withInt("index", index)
                                                .withInt("tabFlag",status)
                                                .navigation();

                                    }
                                }
                            });
                        } else {
                            // An empty page while loading more turns load-more off. A later
                            // load of page 1 turns it back on.
                            if (mRecyclerview.isLoading()) {
                                mRecyclerview.loadMoreComplete();
                                if (result == null || result.size() == 0) {
                                    mRecyclerview.setNoMoreDate(true);
                                }
                            } else if (mRecyclerview.isRefreshing()) {
                                mRecyclerview.refreshComplete();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while handling the result stops further paging by marking
                        // that there is no more data.
                        mRecyclerview.setNoMoreDate(true);
                    }
                }
            }

            @Override
            protected void onLoadError(String errorMessage) {
                Log.e("ddddd", errorMessage);
                // page is unchanged on error, so the next refresh or load-more repeats the same
                // request. Only the active indicator is stopped.
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }
        });

    }
}
