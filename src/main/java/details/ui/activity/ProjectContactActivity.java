package details.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;

import details.ui.fragment.DistributionFragment;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

/**
 * Missing from the first commit; written from its caller (MessageBoardActivity's 联系人 entry) and
 * DistributionFragment.
 * 项目联系人: holds one DistributionFragment, the contact list of the project, given the caller's
 * extras "buildingGroupId" and "fid" (both strings) as its arguments. The fragment is added once;
 * after a re-creation the fragment manager restores it.
 */
public class ProjectContactActivity extends BaseTitleActivity {

    private ImmersionBar immersionBar;
    FrameLayout container;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_project_contact;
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
        setTitleText("项目联系人");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        container = (FrameLayout) findViewById(R.id.project_contact_fl);
        if (savedInstanceState == null) {
            DistributionFragment fragment = new DistributionFragment();
            Bundle arguments = new Bundle();
            arguments.putString("buildingGroupId", getIntents("buildingGroupId"));
            arguments.putString("fid", getIntents("fid"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), fragment)
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }
}
