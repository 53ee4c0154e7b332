/*
 * Shows an intention list in a vertical RecyclerView through IntentionListAdapter, and opens the
 * add-intention screen through ARouter when the add entry is tapped. The base class drives the
 * setup through initTitleBar, getContentView, init and initData. init alone fills the list, with
 * five fixed string entries.
 */
package details.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import details.adapter.kotlin.IntentionListAdapter;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;

/**
 * 意向列表
 */
@Route(path = "/details/intention")
public class IntentionListActivity extends BaseTitleActivity {


    /**
     * Created in init over the local list; the activity keeps no other reference to that list.
     */
    private IntentionListAdapter mIntentionListAdapter;

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ImmersionBar immersionBar;

    /**
     * Uses the base class toolbar as the action bar and hides the bar's own title. The back view
     * is shown and wired to finish() only when an action bar exists after setSupportActionBar.
     */
    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("客户详情");
        // ImmersionBar.setTitleBar adjusts the toolbar for the status bar height; the ImmersionBar
        // instance is kept in a field.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_intention;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        List<String> list = new ArrayList<>();
        list.add("11");
        list.add("11");
        list.add("11");
        list.add("11");
        list.add("11");
        // The layout manager is set before the adapter so the list lays out vertically from the
        // first pass.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIntentionListAdapter = new IntentionListAdapter(list);
        mRecyclerView.setAdapter(mIntentionListAdapter);
        // BaseQuickAdapter shows this layout, inflated into mRecyclerView, only while the
        // adapter's data is empty; with five entries it stays hidden.
        mIntentionListAdapter.setEmptyView(R.layout.de_recycler_empty_view, mRecyclerView);
    }

    /**
     * Nothing is requested here; all data comes from init.
     */
    @Override
    protected void initData() {

    }

    /**
     * Bound to the add-intention view by the binding class. Navigation is by route path, so the
     * target screen must be registered under exactly this path.
     */
    @OnClick(R2.id.mLiAddIntention)
    public void addIntention() {
        ARouter.getInstance().build("/details/add_intention").navigation();
    }

}
