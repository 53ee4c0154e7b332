/*
 * Lists the buildings that one saved intention search matches. The search arrives as the
 * serializable extra "houseResultBean". initData turns that bean into a JSON request body, adds
 * the first page of twenty, and hands the body to the presenter. The presenter answers through
 * findDataSuccess, which fills the adapter or shows an empty message. findDataSuccess relies on
 * the adapter and RecyclerView that init sets up. Tapping a row routes by path to the property
 * details screen with that row's id and name.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.IntentHouseListAdapter;
import com.vallerex.network.child.popwidow.IntentHouseListPresenter;
import com.vallerex.network.child.view.IntentHouseListView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.HouseResultBean;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from IntentHouseListPresenter, IntentHouseListView and
 * IntentHouseListAdapter: the buildings that one intention search (the extra "houseResultBean",
 * from IntentionHouseActivity's 查找) finds, its conditions sent to getFindData as they are kept;
 * a row opens the building's details.
 */
public class IntentHouseListActivity extends BaseMvpTitleActivity<IntentHouseListView, IntentHouseListPresenter<IntentHouseListView>> implements IntentHouseListView {

    /**
     * Created in init with no data. Each findDataSuccess replaces its contents, and a row click
     * reads its row from it.
     */
    IntentHouseListAdapter intentHouseListAdapter;
    /**
     * Kept as a field because findDataSuccess passes it as the parent for the empty view.
     */
    RecyclerView recyclerView;

    @Override
    protected IntentHouseListPresenter<IntentHouseListView> createPresent() {
        return new IntentHouseListPresenter<>(this);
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
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The shared layout wraps the list in a swipe-refresh view; disabling it removes
        // pull-to-refresh, since the list is fetched once in initData.
        findViewById(R.id.child_swipe_ref).setEnabled(false);
        recyclerView = findViewById(R.id.child_recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Starts with null data, so no rows show until findDataSuccess delivers a list.
        intentHouseListAdapter = new IntentHouseListAdapter(null);
        recyclerView.setAdapter(intentHouseListAdapter);
        intentHouseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at click time, so the id and
                // title sent match the row that was tapped.
                ARouter.getInstance().build("/details/property")
                        .withInt("id", intentHouseListAdapter.getData().get(position).getId())
                        .withString("housesTitle", intentHouseListAdapter.getData().get(position).getName())
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        HouseResultBean search = (HouseResultBean) getIntent().getSerializableExtra("houseResultBean");
        setTitleText(search.getName());
        // Every serialized field of the search bean becomes a property of the request body, so the
        // server receives the stored conditions exactly as they were kept.
        JsonObject body = new Gson().toJsonTree(search).getAsJsonObject();
        // Only page 1 with a size of 20 is requested, so this screen never loads results beyond
        // the twentieth.
        body.addProperty("pageNo", 1);
        body.addProperty("pageSize", 20);
        mPresent.requestHouseData(Api.postJson(body.toString()));
    }

    @Override
    public void findDataSuccess(List<FindDataBean> data) {
        // setNewData replaces the whole list; when data is null or empty, the branch below adds an
        // empty view with its own message.
        intentHouseListAdapter.setNewData(data);
        if (data == null || data.isEmpty()) {
            // The empty view is inflated with the RecyclerView as its parent, and its text is then
            // found by id and replaced.
            intentHouseListAdapter.setEmptyView(R.layout.empty_view, recyclerView);
            ((TextView) intentHouseListAdapter.getEmptyView().findViewById(R.id.empty_text)).setText("暂无符合意向的楼盘");
        }
    }

    @Override
    public void findDataErr() {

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
