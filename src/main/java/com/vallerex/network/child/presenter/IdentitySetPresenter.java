/*
 * Sends an invitation from the current account to another account, with an optional reward.
 * friendInvite builds the JSON map and logs it. It then posts the map to the same friendInvite
 * endpoint that FriendPresenter uses, showing a progress dialog on the view's context. On success,
 * the view is notified without any data.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.IdentitySetView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IdentitySetPresenter<T> extends BasePresenter<IdentitySetView> {
    IdentitySetView mView;

    public IdentitySetPresenter(IdentitySetView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    // 邀请成为下家
    public void friendInvite(String inviteAccountId, String type, String reward) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        parm.put("inviteAccountId", inviteAccountId);
        // A null or empty reward leaves the key out. The body then matches
        // FriendPresenter.friendInvite, and differs only when a reward is given.
        if (!TextUtils.isEmpty(reward)) {
            parm.put("reward", reward);
        }
        parm.put("type", type);
        String parms = new Gson().toJson(parm);
        Log.e("邀请成为下家", parms);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parms);
        Observable<BaseHttpResult> observable = Api.getDefault().friendInvite(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object data) {
                mView.friendInviteSuc();
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }

}
