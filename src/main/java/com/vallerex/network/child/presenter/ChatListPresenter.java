/*
 * Requests group chat entries and message counts for the signed-in account and reports them to
 * ChatListView. Each method puts its parameters in a map, serialises it with Gson, posts the JSON
 * through Api.getDefault() and subscribes via the HttpUtil builder bound to the view's lifecycle.
 * Flags such as isFresh and isShowTop are never sent to the server; they only travel back to the
 * view with the result.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.ChatListView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.chat.MessageNumBean;
import lmy.com.utilslib.bean.kotlin.home.ChatListBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChatListPresenter<T> extends BasePresenter<ChatListView> {

    ChatListView mView;

    public ChatListPresenter(ChatListView mView) {
        this.mView = mView;
    }

    /**
     * pageNo is read from the view when the call is made and pageSize is fixed at 10, so paging is
     * driven entirely by mView.pageNum(). groupName is added only when non-empty; for null or ""
     * the key is absent from the JSON.
     */
    public void getChatList(boolean isFresh,String groupName,int num,boolean isShowTop) {
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        values.put("pageNo", mView.pageNum());
        values.put("pageSize", 10);
        if (!TextUtils.isEmpty(groupName)) {
            values.put("groupName", groupName);
        }
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("获取群组消息", json);
        Observable<BaseHttpResult<List<ChatListBean>>> mObservable = Api.getDefault().getChatList(Api.postJson(json));
        HttpUtil.getInstance().getBuilder()
                .create(mObservable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<ChatListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<ChatListBean> result) {
                        // isFresh, num and isShowTop are the caller's own arguments, handed back
                        // unchanged with the list.
                        mView.chatListSuc(result,isFresh,num,isShowTop);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    @Override
    public void requestData() {


    }

    /**
     * Only accountId goes into the body; groupName, isFresh and isShowTop stay local and are kept
     * for the callback. The builder is given showProgress(false, ...) for this request.
     */
    public void getMessageNum(boolean isFresh, String groupName, boolean isNotice,boolean isShowTop) {
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("获取消息数据", "json==" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<MessageNumBean>> mObservable = Api.getDefault().getMessageNum(body);
        HttpUtil.getInstance().getBuilder()
                .create(mObservable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(false, mView.onContext())
                .subscriber(new ProgressSubscriber<MessageNumBean>() {
                    @Override
                    protected void onLoadSuccess(MessageNumBean result) {
                        // isNotice selects the overload: true passes only the counts, while false
                        // also returns the caller's refresh, group and top flags.
                        if (isNotice){
                            mView.noticeNumSuc(result);
                        }else {
                            mView.noticeNumSuc(result, isFresh, groupName,isShowTop);
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }
}
