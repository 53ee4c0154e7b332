package com.example.findmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.findmodule.R;
import com.example.findmodule.adapter.CommentDetailsRecycleViewAdapter;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.FindFragmentDataBean;
import lmy.com.utilslib.bean.LunTan.FaBiaoPingLunBean;
import lmy.com.utilslib.bean.LunTan.FaBiaoPingLunParms;
import lmy.com.utilslib.bean.LunTan.PingLunListBean;
import lmy.com.utilslib.bean.LunTan.PingLunWaiCengParms;
import lmy.com.utilslib.bean.PingLunEventBus;
import lmy.com.utilslib.luntan.LunTanNeiCengActivity;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Missing from the first commit; written from its callers (MyFindFragment and the feed adapters).
 * Comments of one post. The post comes as JSON in the "listBean" extra (a feed item; the fields
 * read here have the same names in every feed bean) and is shown on top; its comments are listed
 * below in pages of 10 (pull to refresh, load more), and the input posts a new comment, after which
 * the list reloads from page 1; a comment opens its replies (LunTanNeiCengActivity). When the
 * caller passed the item's "position", each new comment is
 * announced with PingLunEventBus(new comment count, position), so the feed updates that row.
 */
public class CommentDetailsActivity extends BaseTitleActivity {

    /**
     * Comments of a post are filed under this category, with the post id as target.
     */
    private static final String TARGET_CATEGORY = "DYNAMIC";

    private FindFragmentDataBean.ContentBean listBean;
    /**
     * Index of the post in the caller's list, or -1 when the caller passed none.
     */
    private int position;
    private PullToRefreshRecyclerView recyclerView;
    private EditText inputEdt;
    private final List<PingLunListBean.ContentBean> allList = new ArrayList<>();
    private CommentDetailsRecycleViewAdapter adapter;
    /**
     * Next page to fetch; 1 reloads from the start.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.find_activity_comment_details;
    }

    @Override
    protected String setTextTitle() {
        return "评论详情";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listBean = new Gson().fromJson(getIntent().getStringExtra("listBean"), FindFragmentDataBean.ContentBean.class);
        position = getIntent().getIntExtra("position", -1);

        ImageView avatarIv = findViewById(R.id.comment_details_avatar_iv);
        TextView nameTv = findViewById(R.id.comment_details_name_tv);
        TextView timeTv = findViewById(R.id.comment_details_time_tv);
        TextView contentTv = findViewById(R.id.comment_details_content_tv);
        recyclerView = findViewById(R.id.comment_details_rv);
        inputEdt = findViewById(R.id.comment_details_input_edt);
        TextView sendTv = findViewById(R.id.comment_details_send_tv);

        nameTv.setText(listBean.userName);
        timeTv.setText(listBean.createTimeFormat);
        contentTv.setText(listBean.dynamicContent);
        Glide.with(mContext).load(listBean.userPhoto)
                .transform(new CenterCrop(mContext), new GlideCircleTransform(mContext))
                .into(avatarIv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        adapter = new CommentDetailsRecycleViewAdapter(mContext, allList);
        recyclerView.setAdapter(adapter);
        // A comment opens its replies, where one answers it; row positions count the refresh header.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                startActivity(new Intent(mContext, LunTanNeiCengActivity.class).putExtra("listBean", allList.get(pos - 1)));
            }
        });
        recyclerView.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                getList();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                getList();
            }
        });

        sendTv.setText("发送");
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    @Override
    protected void initData() {
        getList();
    }

    /**
     * Loads page `page` of the post's comments; page 1 replaces the list, later pages append, and
     * an empty page after load-more ends it.
     */
    private void getList() {
        PingLunWaiCengParms parms = new PingLunWaiCengParms();
        parms.accountId = SPUtils.getAccountId();
        parms.targetAppCategory = TARGET_CATEGORY;
        parms.targetId = listBean.id + "";
        parms.pageNo = page + "";
        parms.pageSize = "10";
        Observable<BaseHttpResult<List<PingLunListBean.ContentBean>>> observable = Api.getDefault().getPingLunWaiCeng(parms);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(bindToLifecycle())
                .showProgress(false, mContext)
                .subscriber(new ProgressSubscriber<List<PingLunListBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PingLunListBean.ContentBean> result) {
                        if (page == 1) {
                            allList.clear();
                            recyclerView.setNoMoreDate(false);
                        }
                        if (result != null) {
                            allList.addAll(result);
                        }
                        page++;
                        adapter.notifyDataSetChanged();
                        if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                            if (result == null || result.size() == 0) {
                                recyclerView.setNoMoreDate(true);
                            }
                        } else if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        } else if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Posts the typed comment on the post; on success clears the input, announces the new count and
     * reloads the comments from page 1.
     */
    private void sendComment() {
        String content = inputEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入评论内容");
            return;
        }
        FaBiaoPingLunParms parms = new FaBiaoPingLunParms();
        parms.accountId = SPUtils.getAccountId();
        parms.targetAppCategory = TARGET_CATEGORY;
        parms.targetId = listBean.id + "";
        parms.content = content;
        Observable<BaseHttpResult<FaBiaoPingLunBean.ContentBean>> observable = Api.getDefault().sendComment(parms);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(bindToLifecycle())
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<FaBiaoPingLunBean.ContentBean>() {
                    @Override
                    protected void onLoadSuccess(FaBiaoPingLunBean.ContentBean result) {
                        inputEdt.setText("");
                        KeyboardUtils.hideKeyboard(inputEdt);
                        listBean.commentNum++;
                        if (position >= 0) {
                            EventBus.getDefault().post(new PingLunEventBus(listBean.commentNum + "", position));
                        }
                        page = 1;
                        getList();
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }
}
