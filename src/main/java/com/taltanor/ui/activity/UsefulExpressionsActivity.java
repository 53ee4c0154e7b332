/*
 * Shows the user's saved common phrases in a list and lets the user add, edit or delete them, with
 * the server work done by a UsefulExpressionsPresenter. Each onResume asks the presenter for the
 * list, and the result arrives in usefulExpressionsSuc, which stores the count and refills the
 * adapter. Add and edit both open AddUsefulExpressionsActivity, so coming back reloads the list
 * through onResume. A successful delete reloads it through deleteGroupTempSuc.
 */
package com.taltanor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.taltanor.R;
import com.taltanor.adapter.EditUsefulExpressionsAdapter;
import com.taltanor.mvp.presenter.UsefulExpressionsPresenter;
import com.taltanor.mvp.view.UsefulExpressionsView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.dialog.UsefulExpressionsDialog;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 常用语
 */
public class UsefulExpressionsActivity extends BaseMvpTitleActivity<UsefulExpressionsView, UsefulExpressionsPresenter<UsefulExpressionsView>>
        implements UsefulExpressionsView {

    @BindView(R.id.edit_useful_express_rcy)
    RecyclerView recyclerView;
    UsefulExpressionsDialog usefulExpressionsDialog;
    EditUsefulExpressionsAdapter usefulExpressionsAdapter;
    private ImmersionBar immersionBar;
    /**
     * Count from the last loaded list; it stays 0 until the first result arrives, so add is
     * allowed before loading finishes.
     */
    int size;

    @Override
    protected UsefulExpressionsPresenter<UsefulExpressionsView> createPresent() {
        return new UsefulExpressionsPresenter<UsefulExpressionsView>(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresent.getGroupTempList();
    }

    @Override
    protected int getContentView() {
        return R.layout.chat_useful_express_activity;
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
        setTitleText("常用语");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the list is filled only when usefulExpressionsSuc passes in the
        // loaded beans.
        usefulExpressionsAdapter = new EditUsefulExpressionsAdapter(null);
        recyclerView.setAdapter(usefulExpressionsAdapter);
        usefulExpressionsAdapter.setOnItemClickListener(new EditUsefulExpressionsAdapter.OnItemDelClickListener() {
            @Override
            public void onDelStoreClick(final int shopId, int pos, final String content) {
                // A new dialog is made on each item click, and its edit and delete callbacks use
                // the shopId and content captured from that click.
                usefulExpressionsDialog = new UsefulExpressionsDialog(mContext);
                usefulExpressionsDialog.onAttestationdListener(new UsefulExpressionsDialog.OnAttestationdListener() {
                    @Override
                    public void edit() {
                        Bundle bundle = new Bundle();
                        bundle.putString("details", content);
                        bundle.putString("tagId", shopId + "");
                        // A tag of "1" together with a real tagId and the current text marks an
                        // edit, unlike add, which passes empty strings for all three.
                        bundle.putString("tag", "1");
                        startNextActivity(bundle, AddUsefulExpressionsActivity.class);
                    }

                    @Override
                    public void delete() {
                        // The delete result comes back in deleteGroupTempSuc, which reloads the
                        // list.
                        mPresent.deleteGroupTemp(shopId + "");
                    }
                });
            }
        });

    }

    @OnClick(R.id.add_useful_express_tv)
    public void add() {
        // Allows at most five phrases: with size 5 the toast about the five-item limit shows, and
        // with size 4 the add screen opens.
        if (size > 4) {
            ToastUtils.showShortToast("最多5条，不能再添加了哦");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("details", "");
            bundle.putString("tagId", "");
            bundle.putString("tag", "");
            startNextActivity(bundle, AddUsefulExpressionsActivity.class);
        }
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams bound with this transformer end when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void usefulExpressionsSuc(List<UsefulExpressionsBean> usefulExpressionsBeanList) {
        // Keeps size in step with the list shown, which the five-item check in add relies on.
        size = usefulExpressionsBeanList.size();
        usefulExpressionsAdapter.setNewData(usefulExpressionsBeanList);
    }

    @Override
    public void deleteGroupTempSuc() {
        mPresent.getGroupTempList();
    }

    @Override
    public void onLoadError() {

    }
}
