package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.IdentitySetAdapter;
import com.vallerex.network.child.presenter.IdentitySetPresenter;
import com.vallerex.network.child.view.IdentitySetView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.FriendBean;
import lmy.com.utilslib.dialog.BasisDialog;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its caller (FriendFragment, request code 1015) and
 * IdentitySetPresenter / IdentitySetAdapter.
 * 身份设置: invites the friend whose account id comes in the int extra "id" to one of the
 * identities in the serializable extra "list" (FriendBean.TypeList). Tapping a row chooses it; the
 * identity with id 4 also takes a commission ratio, asked for in a dialog and shown on its row.
 * "确定" sends friendInvite; on success the screen closes with RESULT_OK, which makes the friend
 * list reload.
 */
public class IdentitySetActivity extends BaseMvpTitleActivity<IdentitySetView, IdentitySetPresenter<IdentitySetView>> implements IdentitySetView {

    private ImmersionBar immersionBar;
    RecyclerView recyclerView;
    IdentitySetAdapter adapter;
    /**
     * The invited friend's account id.
     */
    int id;
    List<FriendBean.TypeList> list;
    /**
     * The chosen identity, null until a row is tapped, and the ratio given for identity 4.
     */
    FriendBean.TypeList chosen;
    String reward = "";

    @Override
    protected IdentitySetPresenter<IdentitySetView> createPresent() {
        return new IdentitySetPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_identity_set_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("确定");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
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
        setTitleText("身份设置");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        list = (List<FriendBean.TypeList>) getIntent().getSerializableExtra("list");
        recyclerView = (RecyclerView) findViewById(R.id.identity_set_rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        adapter = new IdentitySetAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                chosen = adapter.getData().get(position);
                adapter.resetPositin(position);
                if ((int) chosen.getId() == 4) {
                    askRatio();
                } else {
                    reward = "";
                    adapter.resetRatio("");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks for the commission ratio of identity 4, in percent.
     */
    private void askRatio() {
        final BasisDialog dialog = new BasisDialog(mContext, "分佣比例(%)", "");
        dialog.setEdTextStyle();
        dialog.setOnEditListener(new BasisDialog.OnBasisEditDialogListener() {
            @Override
            public void onBasisEditSumbit(String text) {
                String ratio = text.trim();
                if (TextUtils.isEmpty(ratio)) {
                    ToastUtils.showShortToast("请输入分佣比例");
                    return;
                }
                reward = ratio;
                adapter.resetRatio(ratio + "%");
                dialog.getDialog().dismiss();
            }
        });
    }

    private void submit() {
        if (chosen == null) {
            ToastUtils.showShortToast("请选择身份");
            return;
        }
        if ((int) chosen.getId() == 4 && TextUtils.isEmpty(reward)) {
            askRatio();
            return;
        }
        mPresent.friendInvite("" + id, "" + chosen.getId(), reward);
    }

    @Override
    public void friendInviteSuc() {
        ToastUtils.showShortToast("邀请已经发出，等待对方同意");
        setResult(RESULT_OK);
        finish();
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
