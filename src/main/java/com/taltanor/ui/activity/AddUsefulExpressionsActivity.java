package com.taltanor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.gyf.barlibrary.ImmersionBar;
import com.taltanor.R;
import com.taltanor.adapter.UsefulExpressionsAdapter;
import com.taltanor.mvp.presenter.AddUsefulExpressionsPresenter;
import com.taltanor.mvp.view.AddUsefulExpressionsView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its caller (UsefulExpressionsActivity) and its
 * presenter (AddUsefulExpressionsPresenter).
 * Adds or edits one quick reply. Extras: "tag" ("1" edits the reply "tagId", anything else adds a
 * new one) and "details" (the text to start from). The system's ready-made phrases are listed under
 * the input, and tapping one copies it into the input. "保存" in the title bar stores the text and
 * closes the screen; the list screen reloads when it shows again.
 */
public class AddUsefulExpressionsActivity extends BaseMvpTitleActivity<AddUsefulExpressionsView, AddUsefulExpressionsPresenter<AddUsefulExpressionsView>>
        implements AddUsefulExpressionsView {

    private EditText inputEdt;
    private UsefulExpressionsAdapter systemAdapter;
    private ImmersionBar immersionBar;

    @Override
    protected AddUsefulExpressionsPresenter<AddUsefulExpressionsView> createPresent() {
        return new AddUsefulExpressionsPresenter<AddUsefulExpressionsView>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.chat_add_useful_express_activity;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        setTitleText(isEdit() ? "编辑常用语" : "添加常用语");
        setTopRightButton("保存", new OnClickListener() {
            @Override
            public void onClick() {
                save();
            }
        });
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        inputEdt = findViewById(R.id.add_useful_express_edt);
        String details = getIntents("details");
        if (!TextUtils.isEmpty(details)) {
            inputEdt.setText(details);
            inputEdt.setSelection(details.length());
        }

        RecyclerView systemRecyclerView = findViewById(R.id.add_useful_express_rcy);
        systemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        systemAdapter = new UsefulExpressionsAdapter(null);
        systemRecyclerView.setAdapter(systemAdapter);
        systemAdapter.setOnItemClickListener(new UsefulExpressionsAdapter.OnItemDelClickListener() {
            @Override
            public void onDelStoreClick(int id, int position, String content) {
                inputEdt.setText(content);
                inputEdt.setSelection(content.length());
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.getSystemTempList();
    }

    /**
     * True when the screen edits an existing reply.
     */
    private boolean isEdit() {
        return "1".equals(getIntents("tag"));
    }

    private void save() {
        String content = inputEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入常用语");
            return;
        }
        if (isEdit()) {
            mPresent.updateGroupTemp(content, getIntents("tagId"));
        } else {
            mPresent.addGroupTemp(content);
        }
    }

    @Override
    public void addUsefulExpressionsSuc() {
        ToastUtils.showShortToast("添加成功");
        finish();
    }

    @Override
    public void updateGroupTempSuc() {
        ToastUtils.showShortToast("修改成功");
        finish();
    }

    @Override
    public void getSystemTempSuc(List<UsefulExpressionsBean> list) {
        systemAdapter.setNewData(list);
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
