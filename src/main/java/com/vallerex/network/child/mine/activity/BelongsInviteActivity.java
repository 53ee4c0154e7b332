/*
 * Shows the company this account belongs to and runs a two-step release of that link. Name,
 * avatar, pending start time and id arrive as Intent extras. A non-empty start time means a
 * release is already pending, so the pending layout replaces the apply button. Applying sends a
 * code through the presenter, and friendUnbindSuc then starts the pending state. In that state
 * cancel sends type "3", while confirm sends an SMS code with type "2" and is enabled only once
 * DateUtils reports the deadline as finished.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.presenter.BelongsInvitePresenter;
import com.vallerex.network.child.view.BelongsInviteView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.dialog.ApplyRelieveDialog;
import lmy.com.utilslib.dialog.SmsVerifyDialog;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.RoundAngleImageView;

public class BelongsInviteActivity extends BaseMvpTitleActivity<BelongsInviteView, BelongsInvitePresenter<BelongsInviteView>> implements BelongsInviteView {
    /**
     * did starts equal to inviteId and is replaced by the id from friendUnbindSuc; it is the id
     * that cancel and confirm send.
     */
    String inviteName, inviteAvatar, inviteTime, inviteId;
    @BindView(R.id.invite_belongs_head)
    RoundAngleImageView head;
    @BindView(R.id.invite_belongs_name)
    TextView name;
    @BindView(R.id.apply_relieve_tv)
    TextView relieveTv;
    @BindView(R.id.belongs_invite_time)
    TextView timeTv;
    @BindView(R.id.belongs_invite_ly)
    LinearLayout inviteLy;
    String did;
    private ImmersionBar immersionBar;
    ApplyRelieveDialog applyRelieveDialog;
    SmsVerifyDialog smsVerifyDialog;

    @Override
    protected BelongsInvitePresenter<BelongsInviteView> createPresent() {
        return new BelongsInvitePresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_belongs_invite_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //去掉默认title
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("所属公司");
        //设置titlebar
        ImmersionBar.setTitleBar(this, toolbar);
        //初始化沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        inviteName = getIntent().getStringExtra("inviteName");
        inviteAvatar = getIntent().getStringExtra("inviteAvatar");
        inviteTime = getIntent().getStringExtra("inviteTime");
        inviteId = getIntent().getStringExtra("inviteId");
        did = inviteId;
        if (!TextUtils.isEmpty(inviteTime)) {
            // inviteTime is read as milliseconds; adding 24*60*60*1000 = 86,400,000 puts the
            // deadline one day later, e.g. 1,000,000 becomes 87,400,000. Long.parseLong throws on
            // a non-numeric extra.
            if (DateUtils.timeActivityHour(Long.parseLong(inviteTime) + 24 * 60 * 60 * 1000L).equals("已结束")) {
                // If DateUtils returns its finished text, the label becomes the confirm text that
                // relieve() checks for; otherwise it shows the remaining time after a prefix.
                timeTv.setText("确认解除");
            } else {
                timeTv.setText("剩余" + DateUtils.timeActivityHour(Long.parseLong(inviteTime) + 24 * 60 * 60 * 1000L));

            }
            // Both branches show the pending layout and hide the apply button; with no start time,
            // the layout's own visibility stays as it is.
            inviteLy.setVisibility(View.VISIBLE);
            relieveTv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        name.setText(inviteName);
        // The avatar is requested at 74dp, converted to pixels, for both width and height.
        Glide.with(mContext).load(inviteAvatar).override(lmy.com.utilslib.utils.Utils.dip2px(74f), lmy.com.utilslib.utils.Utils.dip2px(74f))
                .into(head);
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

    @OnClick(R.id.apply_relieve_tv)
    public void apply() {
        // The dialog's listener forwards the entered string to the presenter's friendUnbind.
        new ApplyRelieveDialog(mContext).setPersonNumberListener(new ApplyRelieveDialog.OnPersonNumberListener() {
            @Override
            public void goPersonNumber(String c) {
                mPresent.friendUnbind(c);

            }
        });

    }

    @OnClick(R.id.belongs_invite_cancel)
    public void cancel() {
        // Cancelling passes an empty code and type "3", which friendUnbindOperateSuc treats as a
        // return to the apply button.
        mPresent.friendUnbindOperate("", did, "3");
    }

    @OnClick(R.id.belongs_invite_time)
    public void relieve() {
        // The label equals the confirm text only when init found the deadline passed. After
        // friendUnbindSuc it shows remaining time, so clicks then do nothing.
        if (timeTv.getText().toString().equals("确认解除")) {
            smsVerifyDialog = new SmsVerifyDialog(mContext);
            smsVerifyDialog.setPersonNumberListener(new SmsVerifyDialog.OnPersonNumberListener() {
                @Override
                public void goPersonNumber(String c) {
                    mPresent.friendUnbindOperate(c, did, "2");

                }
            });
        }
    }

    @Override
    public void friendUnbindSuc(String did) {
        // The returned id passes through Utils.rvZeroAndDot before being kept for cancel and
        // confirm.
        this.did = lmy.com.utilslib.utils.Utils.rvZeroAndDot(did);
        // A fresh request shows a fixed 24-hour remaining label rather than a computed countdown.
        timeTv.setText("剩余24小时");
        inviteLy.setVisibility(View.VISIBLE);
        relieveTv.setVisibility(View.GONE);
    }

    @Override
    public void friendUnbindOperateSuc(String type) {
        // Type "3" (cancel) returns to the apply state and keeps the screen open; any other type,
        // such as "2" from confirm, shows a toast and closes the screen.
        if (type.equals("3")) {
            inviteLy.setVisibility(View.GONE);
            relieveTv.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShortToast("解除关系成功");
            finish();
        }
    }
}
