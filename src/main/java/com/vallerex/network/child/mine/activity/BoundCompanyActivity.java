/*
 * Lists recommended companies from BoundCompanyPresenter in a RecyclerView and lets the user join
 * one. Tapping a row stores its position in chosen and has the adapter mark it. The join button
 * sends nothing until a row is marked, then passes that row's id to joinCompany. On success the
 * returned number is saved as the company id, a toast confirms it and the screen closes.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.BoundCompanyAdapter;
import com.vallerex.network.child.presenter.BoundCompanyPresenter;
import com.vallerex.network.child.view.BoundCompanyView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.RecommendCompanyBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit (its route "/child/new/bound" is built by the building details
 * screen and the app web view); written from BoundCompanyPresenter, BoundCompanyView and
 * BoundCompanyAdapter.
 * 绑定公司: the recommended companies nearest first; a tap marks one, "加入公司" joins it.
 */
@Route(path = "/child/new/bound")
public class BoundCompanyActivity extends BaseMvpTitleActivity<BoundCompanyView, BoundCompanyPresenter<BoundCompanyView>>
        implements BoundCompanyView {

    BoundCompanyAdapter adapter;
    /**
     * Read by the presenter through pageNum(); nothing here changes it, so requests stay on page
     * 1.
     */
    int pageNum = 1;
    /**
     * The marked row; -1 for none.
     */
    int chosen = -1;

    @Override
    protected BoundCompanyPresenter<BoundCompanyView> createPresent() {
        return new BoundCompanyPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_bound_company_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("绑定公司");
        RecyclerView recyclerView = findViewById(R.id.bound_company_rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Starts with no rows; they arrive in boundCompanySuc.
        adapter = new BoundCompanyAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                chosen = position;
                adapter.resetPos(position);
            }
        });
        findViewById(R.id.bound_company_join_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chosen stays -1 until a row is tapped, so this check stops joinCompany from
                // reading index -1.
                if (chosen < 0) {
                    ToastUtils.showShortToast("请选择公司");
                    return;
                }
                mPresent.joinCompany(adapter.getData().get(chosen).getId());
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the company list; the rows land in the adapter created in init.
        mPresent.getCompanyList(false);
    }

    @Override
    public void boundCompanySuc(List<RecommendCompanyBean> list, boolean isLoadMore) {
        // A load-more response is appended to the rows shown; any other response replaces them.
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void joinCompanySuc(int position) {
        // The int passed back is saved as text under SPUtils.COMPANY_ID, so 37 is stored as "37".
        SPUtils.putString(SPUtils.COMPANY_ID, "" + position);
        ToastUtils.showShortToast("加入成功");
        finish();
    }

    @Override
    public int pageNum() {
        return pageNum;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Ties presenter requests to this screen so they stop at onDestroy.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {
    }
}
