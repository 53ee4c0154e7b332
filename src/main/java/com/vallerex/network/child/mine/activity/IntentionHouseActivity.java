/*
 * Shows the intention searches saved for the broker and lets each one be deleted or run. initData
 * asks the presenter for the records. RecordHouseSuc keeps that list in records and hands the same
 * reference to the adapter, so deletes work on it by position. A delete is confirmed first; the
 * presenter then gets the record id and row position, and DeleteSuc removes that position and
 * redraws. Running a search passes the whole bean to IntentHouseListActivity as a serializable
 * extra.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.IntentionHouseAdapter;
import com.vallerex.network.child.presenter.IntenttionPresenter;
import com.vallerex.network.child.view.IntenttionHouseView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.HouseResultBean;
import lmy.com.utilslib.dialog.BasisDialog;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from IntenttionPresenter, IntenttionHouseView and
 * IntentionHouseAdapter: the intention house searches that the broker saved (searchRecordHouse),
 * each with 删除 (deleteRecord, after a confirmation) and 查找, which lists the buildings that the
 * search finds (IntentHouseListActivity). Nothing in the tree opens it: it works by its intent.
 */
public class IntentionHouseActivity extends BaseMvpTitleActivity<IntenttionHouseView, IntenttionPresenter<IntenttionHouseView>> implements IntenttionHouseView {

    /**
     * Its listener reports a delete with position, title and id, and a find with the whole bean.
     */
    IntentionHouseAdapter intentionHouseAdapter;
    /**
     * The list last received from the presenter. DeleteSuc removes from it by index, so the
     * positions the adapter reports must index this same list.
     */
    List<HouseResultBean> records;

    @Override
    protected IntenttionPresenter<IntenttionHouseView> createPresent() {
        return new IntenttionPresenter<>(this);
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
        setTitleText("意向房源");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pull-to-refresh is off; the list is fetched once, in initData.
        findViewById(R.id.child_swipe_ref).setEnabled(false);
        RecyclerView recyclerView = findViewById(R.id.child_recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        intentionHouseAdapter = new IntentionHouseAdapter(mContext);
        recyclerView.setAdapter(intentionHouseAdapter);
        intentionHouseAdapter.setOnItemClickListener(new IntentionHouseAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(final int pos, String title, final long id) {
                // The dialog text is the title supplied by the adapter followed by a question
                // mark. Nothing is deleted unless the submit callback runs.
                final BasisDialog dialog = new BasisDialog(mContext, "提示", title + "？");
                dialog.setOnPersonNumberListener(new BasisDialog.OnBasisDialogListener() {
                    @Override
                    public void onBasisSumbit() {
                        // The dialog is closed first, and the position travels with the request so
                        // DeleteSuc can drop the right row.
                        dialog.getDialog().dismiss();
                        mPresent.deleteData(String.valueOf(id), pos);
                    }
                });
            }

            @Override
            public void onFindClick(HouseResultBean bean) {
                // IntentHouseListActivity reads this back with getSerializableExtra under the same
                // key.
                startActivity(new Intent(mContext, IntentHouseListActivity.class).putExtra("houseResultBean", bean));
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.requestData();
    }

    @Override
    public void RecordHouseSuc(List<HouseResultBean> houseResultBean) {
        // The reference itself is stored and passed to setData, so DeleteSuc's removals act on the
        // list the adapter was given.
        records = houseResultBean;
        intentionHouseAdapter.setData(records);
        showEmpty();
    }

    @Override
    public void RecordHouseError() {

    }

    @Override
    public void DeleteSuc(int position) {
        // Removal is by index: with records A, B, C and position 1, B is removed and C moves to
        // position 1. setData then redraws from the shorter list.
        records.remove(position);
        intentionHouseAdapter.setData(records);
        showEmpty();
    }

    /** An empty list says so, as the footprints' does (its adapter has no empty view: over the list). */
    private void showEmpty() {
        // The empty_text lookup stops a second empty view from being inflated when a reload or a
        // later delete leaves the list empty again.
        if (records.isEmpty() && findViewById(R.id.empty_text) == null) {
            View.inflate(mContext, R.layout.empty_view, (ViewGroup) findViewById(R.id.base_content));
            ((TextView) findViewById(R.id.empty_text)).setText("暂无意向房源");
        }
    }

    @Override
    public void DeleteError(String msg) {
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
