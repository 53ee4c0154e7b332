/*
 * Shows a building's commission scheme as four tabs in a ViewPager driven by a TabLayout:
 * commission plans, settlement rules, project contacts and company members. init builds the pager
 * after initTitleBar has set up the toolbar and the immersive status bar. Each fragment receives
 * the same building id, read from the launching intent.
 */
package details.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;

import details.ui.fragment.CommissionPlanFragment;
import details.ui.fragment.CommissionRulesFragment;
import details.ui.fragment.DistributionFragment;
import details.ui.fragment.TotalCompanyFragment;
import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

/**
 * Missing from the first commit; written from its callers (the building details' commission entry
 * and the project-commission list, which open "/details/scheme" with the extra "buildGroupId") and
 * its four fragments, which read the building as the argument "buildingGroupId".
 * 佣金方案: the building's commission plans, its rules, the project's distribution contacts and the
 * company's members, one tab each.
 */
@Route(path = "/details/scheme")
public class CommissionSchemeActivity extends BaseTitleActivity {

    /**
     * Created in initTitleBar and destroyed in onDestroy.
     */
    private ImmersionBar immersionBar;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_commission_scheme;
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
        setTitleText("佣金方案");
        // Pads the toolbar for the immersive status bar before the bar is initialised.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Tabs appear in the order they are added, each with its label.
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        adapter.addFragment("佣金方案", building(new CommissionPlanFragment()));
        adapter.addFragment("结佣规则", building(new CommissionRulesFragment()));
        adapter.addFragment("项目联系人", building(new DistributionFragment()));
        adapter.addFragment("公司成员", building(new TotalCompanyFragment()));
        ViewPager pager = (ViewPager) findViewById(R.id.scheme_view_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.scheme_tab_layout)).setupWithViewPager(pager);
    }

    /**
     * Gives one fragment its own Bundle holding the building id. The intent extra "buildGroupId"
     * is stored under the different key "buildingGroupId", which is the key the fragments read.
     */
    private Fragment building(Fragment fragment) {
        Bundle arguments = new Bundle();
        arguments.putString("buildingGroupId", getIntents("buildGroupId"));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initTitleBar never ran, so destroy is skipped in that case.
        if (immersionBar != null)
            immersionBar.destroy();
    }
}
