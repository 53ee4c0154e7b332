/*
 * Loads the data for the friend screens: the current account's profile, a paged list of related
 * users, and an invitation to another account. Each method starts a map with the stored account
 * id, serializes it with Gson, and wraps it in an okhttp UTF-8 JSON RequestBody. It then calls the
 * matching Api endpoint and subscribes with a progress dialog on the view's context, bound to the
 * view's lifecycle. Results come back through FriendView callbacks. Caller values that are not
 * part of a request are captured by the callbacks and returned unchanged.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.FriendView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.FriendBean;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FriendPresenter<T> extends BasePresenter<FriendView> {
    FriendView mView;

    public FriendPresenter(FriendView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    // 获取个人资料
    public void getAccoutId(List<FriendBean.TypeList> list,int id) {
        // The list and id arguments are not sent. The success callback captures them and passes
        // them to personAccountSuc together with the fetched profile.
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        parm.put("loginToken", SPUtils.getLoginToKen());
        // parms is serialized before the copy below, so the body still carries the login token,
        // while the log uses the copy without it.
        String parms = new Gson().toJson(parm);
        // 日志中不输出登录令牌
        Map<String, Object> logParm = new HashMap<>(parm);
        logParm.remove("loginToken");
        Log.e("requestData", new Gson().toJson(logParm));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parms);
        Observable<BaseHttpResult<AccountBean>> observable = Api.getDefault().getByAccountId(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<AccountBean>(){
            @Override
            protected void onLoadSuccess(AccountBean data) {
                mView.personAccountSuc(data,list,id);
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }


    // 获取关注或者被人关注数据列表
    public void getFriendsData(int type,boolean isFresh) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        parm.put("pageNo", mView.pageNum());
        // Twenty entries per page. The caller's type chooses which relation list is requested, and
        // it is sent as given.
        parm.put("pageSize", 20);
        parm.put("type", type);
        String parms = new Gson().toJson(parm);
        // No token is put into this map, so logging the full JSON here exposes only account id,
        // paging and type.
        Log.e("获取好友列表", parms);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parms);
        Observable<BaseHttpResult<List<FriendBean>>> observable = Api.getDefault().queryUser(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<List<FriendBean>>(){
            @Override
            protected void onLoadSuccess(List<FriendBean> data) {
                mView.friendData(data,isFresh);
            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }

    // 邀请成为下家
    public void friendInvite(String inviteAccountId, String type) {
        // The body is the current account id, the invited account and the caller's type, with no
        // token. The success callback ignores the payload and only notifies the view.
        Map<String, Object> parm = new HashMap<>();
        parm.put("accountId", SPUtils.getAccountId());
        parm.put("inviteAccountId", inviteAccountId);
        parm.put("type", type);
        String parms = new Gson().toJson(parm);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), parms);
        Observable<BaseHttpResult> observable = Api.getDefault().friendInvite(body);
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber(){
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
