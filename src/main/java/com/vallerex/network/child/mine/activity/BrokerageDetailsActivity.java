/*
 * Shows the brokerage bills of one deal through BrokerageDetailsPresenter. init reads the deal id
 * from the intent and attaches an empty adapter. initData sends that id to bounsRecordList, and
 * bounsRecordSuc puts the returned bills in the list, with a toast when there are none.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.BrokerageDetailsAdapter;
import com.vallerex.network.child.presenter.BrokerageDetailsPresenter;
import com.vallerex.network.child.view.BrokerageDetailsView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.BrokerageBillBean;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its caller (MakeBargainragment) and its presenter.
 * 佣金明细: the brokerage bills of one settled deal. The deal's report id comes in the int extra
 * "id" and is sent to bounsRecordList; the bills are listed with BrokerageDetailsAdapter.
 */
public class BrokerageDetailsActivity extends BaseMvpTitleActivity<BrokerageDetailsView, BrokerageDetailsPresenter<BrokerageDetailsView>> implements BrokerageDetailsView {

    private ImmersionBar immersionBar;
    RecyclerView recyclerView;
    BrokerageDetailsAdapter adapter;
    int id;

    @Override
    protected BrokerageDetailsPresenter<BrokerageDetailsView> createPresent() {
        return new BrokerageDetailsPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_brokerage_details_activity;
    }

    @Override
    protected void initTitleBar() {
        // The toolbar becomes the action bar with its own title hidden, so the action bar's title
        // does not show; the back button is wired only when an action bar is present.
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
        setTitleText("佣金明细");
        // setTitleBar offsets the toolbar for the status bar before ImmersionBar is initialised
        // for this activity.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without the extra the id is 0, and the request is still sent with it.
        id = getIntent().getIntExtra("id", 0);
        recyclerView = (RecyclerView) findViewById(R.id.brokerage_details_rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Empty until bounsRecordSuc supplies the bills.
        adapter = new BrokerageDetailsAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresent.bounsRecordList(id);
    }

    @Override
    public void bounsRecordSuc(List<BrokerageBillBean> list) {
        // The list is replaced even when the response is empty, so old rows do not stay; the toast
        // then tells the user nothing was found.
        adapter.setNewData(list);
        if (list == null || list.isEmpty()) {
            ToastUtils.showShortToast("暂无佣金明细");
        }
    }

    /**
     * The bill list comes in one page.
     */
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
        // Presenter requests bound through this transformer stop when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
