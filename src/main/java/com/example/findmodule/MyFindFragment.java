/*
 * Shows a paged feed in a load-more RecyclerView and reacts to EventBus messages. onCreateView
 * registers for events and calls initView, which sets the swipe-refresh and publish-button
 * handlers and looks up mRecyclerview. onViewCreated then calls init, which creates allList and
 * the list listeners, and requestData, which fetches page 1. getList posts the request for the
 * current page. Its success callback resets or extends allList, advances page, and either builds
 * the adapter with its click handlers or notifies the existing one. The state shared across these
 * callbacks is page, allList and the adapter, and initView must run before init because init uses
 * mRecyclerview.
 */
package com.example.findmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.findmodule.activity.CommentDetailsActivity;
import com.example.findmodule.adapter.FindDataRecycleViewAdapter;
import com.example.findmodule.dialog.DynamicDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.FindFragmentDataBean;
import lmy.com.utilslib.bean.FindParms;
import lmy.com.utilslib.bean.PingLunEventBus;
import lmy.com.utilslib.bean.find.DeleteMyDynamicParms;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.StatusBarUtil;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.dialog.MyDialog;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFindFragment extends Fragment {
    /**
     * Set in onCreateView and used as the Context for requests, dialogs, the adapter and
     * permission prompts.
     */
    Activity activity;

    private PullToRefreshRecyclerView mRecyclerview;
    /**
     * One instance is created in init and handed to the adapter, so every later update mutates it
     * in place. The event handler and the success callback both assume init has already run.
     */
    List<FindFragmentDataBean.ContentBean> allList;
    /**
     * This is the 1-based number of the next page to request, and it advances only after a
     * non-null response. For example, once page 1 loads, page becomes 2, so the next load-more
     * sends pageNo "2".
     */
    int page = 1;
    /**
     * While this is null, the next successful load builds a fresh adapter and attaches its click
     * listeners. requestData and a successful delete null it to force that rebuild.
     */
    FindDataRecycleViewAdapter houseListRecyclerViewAdapter;
    Intent intent;
    private LinearLayout homeTitleView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find, container, false);
        // The spacer's height is set to the status bar height so the content starts below the
        // status bar.
        rootView.findViewById(R.id.status_bar_fix).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity())));
        // The guard keeps the fragment from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        activity = getActivity();
        // This must run before onViewCreated calls init, because init configures the mRecyclerview
        // found here.
        initView(rootView);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHouseTypeBean(PingLunEventBus event) {
        // event.position indexes allList, matching the position extra sent to
        // CommentDetailsActivity. event.num must parse as an int, or parseInt throws
        // NumberFormatException.
        allList.get(event.position).commentNum = Integer.parseInt(event.num);
        houseListRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String str) {
        // Only this exact string triggers a reload. The adapter is kept, so the success path
        // notifies it instead of rebuilding it.
        if ("刷新".equals(str)) {
            page = 1;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateView, and the guard makes it a no-op when
        // the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before requestData, since the response handler writes into allList, which
        // init creates.
        init();
        requestData();
    }

    public void init() {
        allList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        // Pull-refresh on the list is off. Reloads from the top come from the SwipeRefreshLayout
        // set up in initView.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLoadMoreEnabled(true);
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                getList();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                // page already points at the next unloaded page because the success path
                // increments it, so no change is needed here.
                getList();

            }
        });
    }

    public void requestData() {
        houseListRecyclerViewAdapter = null;
        page = 1;
        getList();
    }

    private void getList() {
        // Logs the stored coordinates only; they are not added to the request.
        Log.e("经纬度", InitApplication.currentLat + "......." + InitApplication.currentLon);
        FindParms balance = new FindParms();
        balance.accountId = SPUtils.getAccountId();
        balance.loginToken = SPUtils.getLoginToKen();
        // The page number is sent as a string, with a fixed size of 40 items and appType "1".
        balance.pageNo = page + "";
        balance.pageSize = "40";
        balance.appType = "1";
        Log.e("发现fragment", "pageNo=" + balance.pageNo + ", pageSize=" + balance.pageSize);

        Observable<BaseHttpResult<List<FindFragmentDataBean.ContentBean>>> observable = Api.getDefault().getFindFragmentData(balance);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(false, activity)
                .subscriber(new ProgressSubscriber<List<FindFragmentDataBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindFragmentDataBean.ContentBean> result) {
                        // A null result is ignored entirely: page stays the same and no loading or
                        // refreshing state is completed.
                        if (result != null) {
                            try {

                                if (page == 1) {
                                    // Page 1 replaces the list and later pages append to it; the
                                    // same list instance is kept because the adapter holds it.
                                    // A reload from the start may page again.
                                    allList.clear();
                                    allList.addAll(result);
                                    // Clearing the no-more flag lets load-more fetch pages again
                                    // after a reset.
                                    mRecyclerview.setNoMoreDate(false);
                                } else {
                                    allList.addAll(result);
                                }
                                // page advances even on an empty page. For example, if page 3
                                // comes back empty during load-more, page becomes 4 and the list
                                // is marked as having no more data.
                                page++;

                                // Click listeners are attached only here, so they live as long as
                                // this adapter instance.
                                if (houseListRecyclerViewAdapter == null) {
                                    houseListRecyclerViewAdapter = new FindDataRecycleViewAdapter(activity, allList);
                                    mRecyclerview.setAdapter(houseListRecyclerViewAdapter);

                                    houseListRecyclerViewAdapter.setOnHuiFuClickListener(new FindDataRecycleViewAdapter.OnHuiFyClickListener() {
                                        @Override
                                        public void onHuiFuClick(FindFragmentDataBean.ContentBean listBean) {
                                            // When Utils.isLogin() is false, the click does
                                            // nothing here.
                                            if (Utils.isLogin()) {
                                                // Opens a two-button confirmation dialog. Sure
                                                // deletes the entry, and Cancel dismisses the
                                                // dialog.
                                                MyDialog myDialog = new MyDialog(getActivity(), R.layout.dialog_two_btn, new int[]{R.id.tvSure, R.id.tvCancel});
                                                myDialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                                                    @Override
                                                    public void OnCenterItemClick(MyDialog dialog, View view) {
                                                        int viewId = view.getId();
                                                        if (viewId == R.id.tvSure) {
                                                            deleteMyDynamic(listBean);
                                                        } else if (viewId == R.id.tvCancel) {
                                                            myDialog.dismiss();
                                                        }
                                                    }
                                                });
                                                myDialog.show();
                                            }
                                        }
                                    });

                                    houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View v, int pos) {
                                            Log.e("下标", "" + pos);
                                            if (Utils.isLogin()) {
                                                intent = new Intent(activity, CommentDetailsActivity.class);
                                                Gson gson = new Gson();
                                                // Passes the tapped entry as JSON along with its
                                                // index, the same index getHouseTypeBean later uses
                                                // to update allList.
                                                intent.putExtra("listBean", gson.toJson(allList.get(pos)));
                                                intent.putExtra("position", pos);
                                                startActivity(intent);
                                            }

                                        }
                                    });
                                } else {
                                    // Ends whichever list animation is running. During load-more,
                                    // an empty page marks the list as having no more data.
                                    if (mRecyclerview.isLoading()) {
                                        mRecyclerview.loadMoreComplete();
                                        if (result == null || result.size() == 0)
                                            mRecyclerview.setNoMoreDate(true);
                                    } else if (mRecyclerview.isRefreshing()) {
                                        mRecyclerview.refreshComplete();
                                    }

                                    // A full refresh is needed because allList was changed in
                                    // place.
                                    houseListRecyclerViewAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception while handling the result stops further load-more
                                // by marking no more data.
                                mRecyclerview.setNoMoreDate(true);
                            }
                        }
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        // page is left unchanged, so the next attempt asks for the same page
                        // again.
                        if (mRecyclerview.isLoading()) {
                            mRecyclerview.loadMoreComplete();
                        } else if (mRecyclerview.isRefreshing()) {
                            mRecyclerview.refreshComplete();
                        }
                    }

                });
    }

    /**
     * 删除我发布的动态
     **/

    private void deleteMyDynamic(FindFragmentDataBean.ContentBean listBean) {
        DeleteMyDynamicParms balance = new DeleteMyDynamicParms();
        balance.accountId = SPUtils.getAccountId();
        balance.loginToken = SPUtils.getLoginToKen();
        // The entry's id is sent as mediaId, together with its dynamicType.
        balance.mediaId = listBean.id;
        balance.dynamicType = listBean.dynamicType;
        Log.e("数据", balance.toString());
        Observable<BaseHttpResult> observable = Api.getDefault().deleteMyDynamic(balance);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(false, activity)
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object result) {
                        // After a delete, the feed reloads from page 1 with a new adapter, and its
                        // click listeners are attached again. Failures leave the list as it is.
                        houseListRecyclerViewAdapter = null;
                        page = 1;
                        getList();
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }

                });
    }


    private void initView(View view) {

        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
                // The spinner is hidden right after getList is called, not when the response
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // init depends on this field, so it must be set before onViewCreated runs.
        mRecyclerview = view.findViewById(R.id.mRecyclerview);


        view.findViewById(R.id.ivFaBiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLogin()) {
                    // Both stored values are blanked before the publish dialog opens.
                    SPUtils.putString("houses_name", "");
                    SPUtils.putString("houses_id", "");


                    new DynamicDialog(activity).setOnDynamicDialogClick(new DynamicDialog.OnDynamicDialogClick() {
                        @Override
                        public void onDynamicDialogClick(int position) {
                            // Choice 2 goes to video capture after a permission check. Any other
                            // choice opens the publish route with that choice as its id.
                            if (position != 2) {
                                ARouter.getInstance().build("/find/publish/dynamic").withInt("id", position).withString("tag", "普通").navigation();
                            } else {
                                // The shared static flag is set before the permission prompt, even
                                // if permission is later denied.
                                CommonManger.VIDEO_TAG = 1;
                                startCamera();
                            }
                        }
                    });
                }
            }
        });

    }

    private void startCamera() {

        // With several permissions requested, RxPermissions emits a single true only when all of
        // them are granted.
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {

                            ARouter.getInstance().build("/recodeHousing/video/pager").withString("tag","普通").navigation();
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
