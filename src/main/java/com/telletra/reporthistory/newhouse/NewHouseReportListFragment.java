/*
 * Shows a paged, filterable list of report records and opens a detail screen when a record is
 * tapped. init wires three triggers to requestData: the keyboard search action, a pick in the
 * status list inside rlXiaLa, and pull-to-refresh or load-more. Each trigger first resets page,
 * status or the adapter as needed. requestData posts the account id, status, page and an optional
 * name as JSON. onLoadSuccess merges the batch into allList, advances page, and either builds a
 * fresh adapter or refreshes the current one. The fields page, status, allList and
 * houseListRecyclerViewAdapter carry this state between calls.
 */
package com.telletra.reporthistory.newhouse;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewHouseReportListFragment extends MyBaseFragment {

    @BindView(R.id.mRecyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    @BindView(R.id.recycle_view)
    RecyclerView  recycle_view;


    List<RecordListBean> allList;
    NewListRecyclerViewAdapter houseListRecyclerViewAdapter;
    @BindView(R.id.report_record_search_content_edt)
    EditText contentEdt;
    @BindView(R.id.report_record_search_tv)
    TextView report_record_search_tv;
    @BindView(R.id.rlXiaLa)
    RelativeLayout rlXiaLa;


    /**
     * Next page to request, starting at 1. onLoadSuccess increments it after every non-null batch,
     * so after the first load it is 2 and the next load-more asks for pageNo 2.
     */
    int page = 1;
    /**
     * Status id sent with each request. The default 0 matches the first filter entry, and picking
     * an entry replaces it with that entry's id, e.g. 20 for the last one.
     */
    int status =0;
    Observable<BaseHttpResult<List<CollectBean>>>  favoriteData;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_new_house;
    }

    @Override
    public void init() {
        if(!TextUtils.isEmpty(""+getArguments().getString("key"))){
            contentEdt.setText(getArguments().getString("key"));
        }
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action reloads. Clearing the adapter makes the next success
                // build and attach a new one instead of notifying the old one. Returning false
                // lets the default handling of the action continue.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    houseListRecyclerViewAdapter =null;
                    requestData();
                }
                return false;
            }
        });
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity());
        linearLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(linearLayoutManage);
        // Filter entries pair a label with the id sent as status; ids run 0 to 10 and then jump to
        // 20.
        final ArrayList<MyBaoBeanBean> arrayList = new ArrayList<>();
        arrayList.add(new MyBaoBeanBean("全部", 0));
        arrayList.add(new MyBaoBeanBean("报备", 1));
        arrayList.add(new MyBaoBeanBean("带看", 2));
        arrayList.add(new MyBaoBeanBean("发起带看", 3));
        arrayList.add(new MyBaoBeanBean("带看确认",4));
        arrayList.add(new MyBaoBeanBean("看房接待",5));
        arrayList.add(new MyBaoBeanBean("看房确认", 6));
        arrayList.add(new MyBaoBeanBean("认筹", 7));
        arrayList.add(new MyBaoBeanBean("认购", 8));
        arrayList.add(new MyBaoBeanBean("签约", 9));
        arrayList.add(new MyBaoBeanBean("佣金结算", 10));
        arrayList.add(new MyBaoBeanBean("失效",20));


        BaoBeiListRecycleViewAdapter adapter = new BaoBeiListRecycleViewAdapter(getContext(), arrayList);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a status hides the list and shows the chosen label on the search text
                // view. It then restarts at page 1 with a new adapter, as the search action does.
                status = arrayList.get(position).id;
                rlXiaLa.setVisibility(View.GONE);
                report_record_search_tv.setText(arrayList.get(position).name);
                page = 1;
                houseListRecyclerViewAdapter =null;
                requestData();
            }
        });
        // Collects every page loaded since the last page-1 response and is the list handed to the
        // record adapter, so tapped positions index into it.
        allList = new ArrayList<>();
        LinearLayoutManager linearLayoutManage1 = new LinearLayoutManager(activity);
        linearLayoutManage1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManage1);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);

        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                // Refresh restarts at page 1 but keeps the current adapter, so the success path
                // notifies it and ends the refresh.
                page = 1;
                requestData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // Load more reuses page as already advanced by the previous successful load.
                requestData();
            }
        });

    }


    @OnClick({R.id.report_record_search_tv})
    public void search(){
        rlXiaLa.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlXiaLa})
    public void close(){
        rlXiaLa.setVisibility(View.GONE);
    }

    @Override
    public void requestData() {
        // The body looks like {"status":0,"pageNo":1,"pageSize":10} plus the account id. username
        // is added only when the search box has text.
        Map<String, Object> map = new HashMap<>();
        map.put("id", SPUtils.getAccountId());
        map.put("status", status);
        map.put("pageNo", page);
        map.put("pageSize", 10);
        if(!TextUtils.isEmpty(contentEdt.getText().toString())){
            map.put("username",contentEdt.getText().toString());
        }
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<RecordListBean>>> list = Api.getDefault().getList(body);
        HttpUtil.getInstance().getBuilder().create(list).showProgress(false, activity).subscriber(new ProgressSubscriber<List<RecordListBean>>() {
            @Override
            protected void onLoadSuccess(List<RecordListBean> data) {
                Log.e("ddddd","ddddd");
                try {
                    if (data != null) {
                        // A page-1 result replaces the whole list and clears the no-more-data
                        // flag; any later page is appended.
                        if (page == 1) {
                            mRecyclerview.setNoMoreDate(false);
                            allList.clear();
                            allList.addAll(data);
                        } else {
                            allList.addAll(data);
                        }
                        page++;
                        // The adapter is null before the first load and after a search or status
                        // pick, so those results attach a new adapter.
                        if (houseListRecyclerViewAdapter == null) {
                            houseListRecyclerViewAdapter = new NewListRecyclerViewAdapter(activity, allList);
                            mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                            houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Positions are offset by one: position 0 is ignored, and
                                    // position n opens the record at allList index n-1, passing
                                    // its id to the detail route with isShow false.
                                    if (position > 0) {
                                        RecordListBean detailBean = allList.get(position - 1);
                                        ARouter.getInstance().build("/child/report/detail")
                                                .withInt("reportId", detailBean.getId())
                                                .withBoolean("isShow", false)
                                                .navigation();

                                    }
                                }
                            });
                        } else {
                            // When the existing adapter is reused, the active load-more or refresh
                            // indicator is finished. An empty load-more batch also marks the list
                            // as having no more data.
                            if (mRecyclerview.isLoading()) {
                                mRecyclerview.loadMoreComplete();
                                if(data==null || data.size()==0){
                                    mRecyclerview.setNoMoreDate(true);
                                }
                            } else if (mRecyclerview.isRefreshing()) {
                                mRecyclerview.refreshComplete();
                            }
                            houseListRecyclerViewAdapter.notifyDataSetChanged();

                        }

                    }
                }catch (Exception e){
                    // Any exception while merging sets the no-more-data flag, which stops further
                    // load-more.
                    e.printStackTrace();
                    mRecyclerview.setNoMoreDate(true);
                }
            }

            @Override
            protected void onLoadError(String error) {
                Log.e("ddddd",error);
                // On failure page is not advanced, so the next load-more asks for the same page
                // again; the active indicator is still ended.
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }

        });
    }
}
