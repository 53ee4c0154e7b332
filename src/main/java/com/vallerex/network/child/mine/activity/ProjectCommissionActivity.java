package com.vallerex.network.child.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.fragment.ProjectCommissionFragment;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

/**
 * Missing from the first commit; written from its caller (MineFragment's 新房佣金 entry) and
 * ProjectCommissionFragment.
 * 新房佣金: holds one ProjectCommissionFragment, the building list with name search and region
 * filter whose rows open the commission scheme. The fragment is added once; after a re-creation
 * the fragment manager restores it.
 */
public class ProjectCommissionActivity extends BaseTitleActivity {

    private ImmersionBar immersionBar;
    FrameLayout container;

    @Override
    protected int getContentView() {
        return R.layout.child_project_commission_activity;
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
        setTitleText("新房佣金");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        container = (FrameLayout) findViewById(R.id.project_commission_fl);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new ProjectCommissionFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }
}
