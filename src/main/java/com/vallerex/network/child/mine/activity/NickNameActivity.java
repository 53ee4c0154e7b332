/*
 * Edits the user's nickname. The field is prefilled from the "nikeName" intent extra, and the
 * toolbar's right button submits the trimmed text through NickNamePersonter. On success, updateSuc
 * stores the name under "user_name" in SPUtils and closes the screen; errors from the presenter
 * are shown as toasts.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.presenter.NickNamePersonter;
import com.vallerex.network.child.view.NickNameView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 昵称
 */
public class NickNameActivity extends BaseMvpTitleActivity<NickNameView, NickNamePersonter<NickNameView>> implements NickNameView {

    @Override
    protected NickNamePersonter<NickNameView> createPresent() {
        return new NickNamePersonter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_activity_nick_name;
    }

    @Override
    protected void initData() {
        // A missing extra leaves the field empty.
        nickNameEdt.setText(getIntent().getStringExtra("nikeName"));
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("确定");
            // The right-hand toolbar text acts as the submit button.
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    certification();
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
        setTitleText("修改昵称");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public void onLoadError() {

    }

    private ImmersionBar immersionBar;
    @BindView(R.id.nick_name_amend_edt)
    EditText nickNameEdt;
    @BindView(R.id.nick_name_clear_img)
    ImageView nickNameClear;
    @BindView(R.id.mImgWeChat)
    ImageView mImgWeChat;

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mImgWeChat is only assigned by this bind, so hiding it must come after the call.
        ButterKnife.bind(this);
        mImgWeChat.setVisibility(View.GONE);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.nick_name_clear_img)
    public void clearClick() {
        // Only empties the field; nothing is sent.
        nickNameEdt.setText("");
    }

    /**
     * 提交昵称
     */
    private void certification() {
        // Surrounding whitespace is dropped, so "  Tom " becomes "Tom". Input made only of
        // whitespace counts as empty and stops with a toast.
        String realName = nickNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShortToast("请输入昵称");
            return;
        }
        // Only the name is supplied; the other two arguments are passed as empty strings.
        mPresent.certification(realName, "", "");
    }

    @Override
    public void updateSuc() {
        ToastUtils.showShortToast("修改成功");
        // The field is read again at success time, so the stored name is the field's current
        // trimmed text.
        SPUtils.putString("user_name", nickNameEdt.getText().toString().trim());
        finish();
    }

    @Override
    public void updateError(String message) {
        ToastUtils.showShortToast(message);
    }
}
