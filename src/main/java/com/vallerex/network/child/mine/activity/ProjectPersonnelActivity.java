/*
 * Manages the company's staff list. initData asks the presenter for the members, and getMemberSuc
 * replaces the adapter's data with them. A row's delete callback supplies the member id, name and
 * row position. After confirmation, the presenter deletes by id and reports the position back to
 * deleteMemberSuc, which removes that row locally without reloading. The add button starts
 * AddPersonnelActivity for a result, and onActivityResult requests the whole list again when that
 * screen returns.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.ProjectPersonnelAdapter;
import com.vallerex.network.child.presenter.ProjectPersonnelPresenter;
import com.vallerex.network.child.view.ProjectPersonnelView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.WorkerBean;
import lmy.com.utilslib.dialog.BasisDialog;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its caller (MineFragment's 人员设置 entry, for
 * administrators) and ProjectPersonnelPresenter / ProjectPersonnelAdapter.
 * 人员设置: the company's staff (companyGetMember). A row's delete button asks for confirmation and
 * deletes that member (companyDeleteMember), removing the row. "添加" opens AddPersonnelActivity;
 * the list is loaded again when that screen closes.
 */
public class ProjectPersonnelActivity extends BaseMvpTitleActivity<ProjectPersonnelView, ProjectPersonnelPresenter<ProjectPersonnelView>> implements ProjectPersonnelView {

    /**
     * Request code of AddPersonnelActivity; whatever it returns, the list is reloaded.
     */
    private static final int REQUEST_ADD = 1016;

    private ImmersionBar immersionBar;
    RecyclerView recyclerView;
    /**
     * Starts with null data. getMemberSuc fills it and deleteMemberSuc shortens it.
     */
    ProjectPersonnelAdapter adapter;

    @Override
    protected ProjectPersonnelPresenter<ProjectPersonnelView> createPresent() {
        return new ProjectPersonnelPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_project_personnel_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("添加");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started for a result so that onActivityResult runs when the add screen
                    // closes.
                    startNextActivity(AddPersonnelActivity.class, REQUEST_ADD);
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("人员设置");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.project_personnel_rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        adapter = new ProjectPersonnelAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProjectPersonnelAdapter.OnItemClickListener() {
            @Override
            public void onlinePersonClick(final int id, String name, final int poi) {
                // Nothing is deleted until the dialog's submit callback runs.
                final BasisDialog dialog = new BasisDialog(mContext, "提示", "确定删除" + name + "吗？");
                dialog.setOnPersonNumberListener(new BasisDialog.OnBasisDialogListener() {
                    @Override
                    public void onBasisSumbit() {
                        dialog.getDialog().dismiss();
                        // The int id is sent as a string, and the position travels with the
                        // request so the success callback knows which row to drop.
                        mPresent.deleteMember("" + id, poi);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so backing out of the add screen also triggers a
        // reload.
        if (requestCode == REQUEST_ADD) {
            mPresent.requestData();
        }
    }

    @Override
    public void getMemberSuc(List<WorkerBean> contentBeans) {
        // setNewData replaces the whole list, so a reload after adding shows the server's current
        // members instead of appending to the old ones.
        adapter.setNewData(contentBeans);
        if (contentBeans == null || contentBeans.isEmpty()) {
            // An empty list is reported only by a toast; no empty view is set.
            ToastUtils.showShortToast("暂无工作人员");
        }
    }

    @Override
    public void getMemberError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void deleteMemberSuc(int position) {
        ToastUtils.showShortToast("删除成功");
        // Only the removed row changes; the list is not fetched again after a delete.
        adapter.remove(position);
    }

    @Override
    public void deleteMemberError(String msg) {
        ToastUtils.showShortToast(msg);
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
