package com.vallerex.network.child.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its callers (MineFragment, CollectActivity,
 * PrepaidProductActivity, HousingDetailsActivity2), which open it directly or by the route
 * "/child/new/invite" with the string extra "title" ("公司分享二维码", "分享App", "邀请好友" or "").
 * Shows the account's invite picture (its address asked of the server by getInvitePic, as the
 * invite posters screen asks it) under that title, and shares it through PublicShareAction from
 * the "分享" button. With no picture it says so.
 */
@Route(path = "/child/new/invite")
public class InviteCompantActivity extends BaseTitleActivity {

    private ImmersionBar immersionBar;
    ImageView inviteImg;
    TextView hintTv;
    /**
     * URL of the invite picture; empty when none is stored.
     */
    String inviteUrl;

    @Override
    protected int getContentView() {
        return R.layout.child_invite_compant_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("分享");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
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
        String title = getIntent().getStringExtra("title");
        setTitleText(TextUtils.isEmpty(title) ? "邀请好友" : title);
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        inviteImg = (ImageView) findViewById(R.id.invite_compant_img);
        hintTv = (TextView) findViewById(R.id.invite_compant_hint_tv);
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        params.put("app", "2");
        Observable<BaseHttpResult<String>> observable = Api.getDefault().getInvitePic(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, this).subscriber(new ProgressSubscriber<String>() {
            @Override
            protected void onLoadSuccess(String url) {
                showPicture(url);
            }

            @Override
            protected void onLoadError(String message) {
                showPicture("");
            }
        });
    }

    private void showPicture(String url) {
        inviteUrl = url == null ? "" : url;
        if (TextUtils.isEmpty(inviteUrl)) {
            inviteImg.setVisibility(View.GONE);
            hintTv.setText("暂无邀请二维码");
        } else {
            hintTv.setText("扫描二维码加入");
            Glide.with(mContext).load(inviteUrl).into(inviteImg);
        }
    }

    private void share() {
        if (TextUtils.isEmpty(inviteUrl)) {
            ToastUtils.showShortToast("暂无邀请二维码");
            return;
        }
        new PublicShareAction(mContext).sharePicUrl(inviteUrl);
    }
}
