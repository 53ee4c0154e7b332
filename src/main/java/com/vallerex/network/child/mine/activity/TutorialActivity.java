/*
 * Shows one page of help articles for the topic passed in the "content" extra and opens a tapped
 * one in the web view screen. init builds an empty adapter and its click handler, and initData
 * asks the presenter for the list. The presenter answers through respondFootprintListSuc, which
 * fills that same adapter, so the adapter has to exist before any answer comes back. Paging is
 * fixed at page one, and errors leave the list unchanged.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.TutorialAdapter;
import com.vallerex.network.child.presenter.TutorialPresenter;
import com.vallerex.network.child.view.TutorialView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.HelpBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * The beginner tutorial: the help articles about the topic in the "content" extra (all of them
 * when empty), as the home and mine tabs and the listing screens open it; a row opens its page.
 */
@Route(path = "/child/new/tutorial")
public class TutorialActivity extends BaseMvpTitleActivity<TutorialView, TutorialPresenter<TutorialView>> implements TutorialView {

    /**
     * Built in init with no data; every later answer replaces its whole list.
     */
    TutorialAdapter tutorialAdapter;

    @Override
    protected TutorialPresenter<TutorialView> createPresent() {
        return new TutorialPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_swipe;
    }

    @Override
    protected void initTitleBar() {
        rightTv.setVisibility(View.INVISIBLE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleText("使用教程");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.child_recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        tutorialAdapter = new TutorialAdapter(null);
        recyclerView.setAdapter(tutorialAdapter);
        tutorialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's content field is passed on as the page address under the key
                // "pagerUrl"; position indexes the adapter's current list.
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", tutorialAdapter.getData().get(position).getContent())
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the caller sent no "content", and that null is passed on
        // as it is.
        mPresent.getHistoryList(true, getIntent().getStringExtra("content"));
    }

    @Override
    public void respondFootprintListSuc(List<HelpBean> contentBeans, boolean hasNext) {
        // hasNext is ignored because pageNum always asks for page one.
        tutorialAdapter.setNewData(contentBeans);
        if (contentBeans == null || contentBeans.isEmpty()) {
            // The empty view is set only when the answer is null or empty, with the recycler view
            // as its parent.
            tutorialAdapter.setEmptyView(R.layout.empty_view, (RecyclerView) findViewById(R.id.child_recycler_view));
        }
    }

    @Override
    public void respondFootprintListError(String msg) {

    }

    @Override
    public int pageNum() {
        return 1;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests end at DESTROY, so no answer reaches the adapter after the screen is gone.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
