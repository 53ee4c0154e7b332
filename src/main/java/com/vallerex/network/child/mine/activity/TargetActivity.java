/*
 * Shows a menu of four management entries under a titled toolbar and opens the matching screen for
 * each tap. ButterKnife binding happens in onCreate after the base setup. onViewClicked receives
 * all four clicks and switches on the clicked view's id.
 */
package com.vallerex.network.child.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

public class TargetActivity extends BaseTitleActivity {

    private ImmersionBar immersionBar;

    @BindView(R.id.tv_attendance_management)
    TextView tvAttendanceManagement;
    @BindView(R.id.tv_schedule_management)
    TextView tvScheduleManagement;
    @BindView(R.id.tv_goal_management)
    TextView tvGoalManagement;
    @BindView(R.id.tv_task_management)
    TextView tvTaskManagement;

    @Override
    protected int getContentView() {
        return R.layout.child_target_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("目标");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // Marks the toolbar as the title bar for the immersive status bar, then applies the
        // settings with init().
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches this activity's window, so it runs after super.onCreate and
        // not before.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ff_attendance_management, R.id.ff_schedule_management, R.id.ff_goal_management, R.id.ff_task_management})
    public void onViewClicked(View view) {
        // Each id is matched to a destination: attendance goes through a router path, while goal
        // and task start activities by class.
        if (view.getId() == R.id.ff_attendance_management) {
            ARouter.getInstance().build("/map/attendance").navigation();
        } else if (view.getId() == R.id.ff_schedule_management) {

        } else if (view.getId() == R.id.ff_goal_management) {
            startNextActivity(GoalManagementActivity.class);
        } else if (view.getId() == R.id.ff_task_management) {
            startNextActivity(TaskManagementActivity.class);
        }
    }
}
