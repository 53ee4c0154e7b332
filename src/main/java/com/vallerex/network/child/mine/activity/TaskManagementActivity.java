/*
 * Shows a goal-progress screen with a progress bar and summary text fixed at 20%, and a list of
 * two schedule rows handed to a GoalManagementAdapter. The title bar gets a back button that
 * closes the screen and a visible add button with a settings icon whose click does nothing. The
 * presenter comes from createPresent. The view callbacks give it the activity context and a
 * lifecycle transformer that stops at DESTROY.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.mine.adapter.GoalManagementAdapter;
import com.vallerex.network.child.presenter.GoalManagementPresenter;
import com.vallerex.network.child.view.GoalManagementView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.home.ScheduleBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 目标管理
 */
public class TaskManagementActivity extends BaseMvpTitleActivity<GoalManagementView, GoalManagementPresenter<GoalManagementView>> implements GoalManagementView {

    /**
     * Immersive status-bar helper, created and initialised at the end of initTitleBar.
     */
    private ImmersionBar immersionBar;

    @BindView(R2.id.goal_management_pb)
    ProgressBar goalManagementPb;
    @BindView(R2.id.goal_management_schedule_tv)
    TextView goalManagementScheduleTv;
    @BindView(R2.id.goal_management_ry)
    RecyclerView recyclerView;

    /**
     * Created in initAdapter, so it stays null until initData has run.
     */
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
        // The action bar must be set before getSupportActionBar can return it. Without one, the
        // add and back buttons keep their layout defaults and get no listeners.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            add.setVisibility(View.VISIBLE);
            add.setBackgroundResource(R.drawable.ic_my_seting);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("目标管理");
        // The toolbar is adjusted for the status bar before the immersive mode is initialised on
        // the next lines.
        ImmersionBar.setTitleBar(this, toolbar);
        //初始化沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A RecyclerView lays out nothing without a layout manager, so this must be set before the
        // adapter from initData can show rows.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
    }

    @Override
    protected void initData() {
        initAdapter();
        // The float 20f is cast to the int 20 for the bar, and the label text is written
        // separately to match it; the two are not linked.
        float degree = 20f;
        goalManagementPb.setProgress((int) degree);
        goalManagementScheduleTv.setText("总进度：完成度20%");
    }

    private void initAdapter() {
        // The adapter starts with no data. The two-row list built below replaces that data through
        // setNewData once the adapter is attached.
        adapter = new GoalManagementAdapter(null);
        recyclerView.setAdapter(adapter);
        // There are two rows: "新增用户" at 20 of 100 and "报备带看" at 0 of 100.
        List<ScheduleBean> list = new ArrayList<>();
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setName("新增用户");
        scheduleBean.setCurrent(20L);
        scheduleBean.setTotal(100L);
        list.add(scheduleBean);
        ScheduleBean scheduleBean1 = new ScheduleBean();
        scheduleBean1.setName("报备带看");
        scheduleBean1.setCurrent(0L);
        scheduleBean1.setTotal(100L);
        list.add(scheduleBean1);
        adapter.setNewData(list);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * 绑定到页面销毁事件
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    /**
     * Left empty, so a load failure reported by the presenter changes nothing on screen.
     */
    @Override
    public void onLoadError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the annotated fields are filled only once the base
        // class has set the content view.
        ButterKnife.bind(this);
    }
}
