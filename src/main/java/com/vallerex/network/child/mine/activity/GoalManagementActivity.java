package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.GoalManagementAdapter;
import com.vallerex.network.child.presenter.GoalManagementPresenter;
import com.vallerex.network.child.view.GoalManagementView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.ScheduleBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its caller (TargetActivity) and
 * GoalManagementPresenter, GoalManagementAdapter and the layout child_goal_management_activity.
 * 目标管理: the goals as rows of done / total with a bar each, and the overall completion (the sum
 * of the done counts over the sum of the totals). GoalManagementPresenter has no source of goals
 * yet, so the list starts empty and the overall completion at 0%.
 */
public class GoalManagementActivity extends BaseMvpTitleActivity<GoalManagementView, GoalManagementPresenter<GoalManagementView>> implements GoalManagementView {

    private ImmersionBar immersionBar;
    ProgressBar goalManagementPb;
    TextView goalManagementScheduleTv;
    RecyclerView recyclerView;
    GoalManagementAdapter adapter;

    @Override
    protected GoalManagementPresenter<GoalManagementView> createPresent() {
        return new GoalManagementPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_goal_management_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("目标管理");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        goalManagementPb = (ProgressBar) findViewById(R.id.goal_management_pb);
        goalManagementScheduleTv = (TextView) findViewById(R.id.goal_management_schedule_tv);
        recyclerView = (RecyclerView) findViewById(R.id.goal_management_ry);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        adapter = new GoalManagementAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresent.requestData();
        showSchedule(adapter.getData());
    }

    /**
     * Shows the overall completion of the goals in list, in whole percent.
     */
    private void showSchedule(List<ScheduleBean> list) {
        long current = 0;
        long total = 0;
        if (list != null) {
            for (ScheduleBean bean : list) {
                current += bean.getCurrent();
                total += bean.getTotal();
            }
        }
        int degree = total > 0 ? (int) (current * 100 / total) : 0;
        goalManagementPb.setProgress(degree);
        goalManagementScheduleTv.setText("总进度：完成度" + degree + "%");
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
