/*
 * Presenter for a message board screen backed by an IChatSecretView. The view supplies the request
 * bodies for paging and sending, while refreshData and getBBSNotice build their own JSON from the
 * stored account id and login token. Every call goes through the HttpUtil builder with the view's
 * lifecycle binding and no progress indicator. Results return through view callbacks: onSuccess
 * for both list loads, onSendSuccess or txtError for sending, getGroupTempListSuc and
 * getBBSNewsList for the side lists. listenerKeyBoard stands apart and only connects keyboard
 * pop-ups to the view.
 */
package com.taltanor.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OnKeyboardListener;
import com.taltanor.mvp.view.IChatSecretView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BBSNewsBean;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.bean.msg.ChatSearedMessageBean;
import lmy.com.utilslib.bean.msg.SendMessageBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BBSPresenter<T> extends BasePresenter<IChatSecretView> {

    /**
     * Final and set once; all requests and the keyboard listener call back into this view.
     */
    private final IChatSecretView mGroupView;

    public BBSPresenter(IChatSecretView mRecommendView) {
        this.mGroupView = mRecommendView;
    }

    /**
     * Loads the next page: the view builds the body, so the paging values come from the view, and
     * results are passed with true as the third argument.
     */
    @Override
    public void requestData() {
        Log.i("SSSS", "加载更多");
        Observable<BaseHttpResult<ChatSearedMessageBean>> baseQuery = Api.getDefault().getBBSList(mGroupView.queryMessageBody());
        HttpUtil.getInstance().getBuilder()
                .create(baseQuery)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<ChatSearedMessageBean>() {
                    @Override
                    protected void onLoadSuccess(ChatSearedMessageBean bean) {
                        // msnList holds this page's messages and is passed together with the whole
                        // response bean.
                        List<ChatSearedMessageBean.SecretMessageBean> result = bean.msnList;
                        mGroupView.onSuccess(bean, result, true);
                    }

                    // Errors are swallowed here: no toast and no view callback, so the view keeps
                    // what it had.
                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        Log.i("SSSS", "获取数据");
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // pageNo goes out as a JSON number (1) and pageSize as a string ("20"), because the map
        // holds an Integer and a String.
        map.put("pageNo", 1);
        map.put("pageSize", "20");
        map.put("loginToken", SPUtils.getLoginToKen());
        // The real body is serialized before the token is stripped, so the sent request still
        // carries loginToken.
        String json = new Gson().toJson(map);
        // log the request without the login token
        Map<String, Object> logMap = new HashMap<>(map);
        // Removing from the copy leaves map untouched; only the logged text omits the token.
        logMap.remove("loginToken");
        Log.i("SSSS", "请求体==" + new Gson().toJson(logMap));

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<ChatSearedMessageBean>> baseQuery = Api.getDefault().getBBSList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseQuery)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<ChatSearedMessageBean>() {
                    @Override
                    protected void onLoadSuccess(ChatSearedMessageBean bean) {
                        List<ChatSearedMessageBean.SecretMessageBean> result = bean.msnList;
                        // false here against true in requestData; the view gets no other sign of
                        // which of the two loads produced the data.
                        mGroupView.onSuccess(bean, result, false);
                    }

                    // As with requestData, a failed refresh is dropped without telling the view.
                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }

    /**
     * 发送消息
     */
    public void sendMessage() {
        // The view supplies the message body; the returned SendMessageBean is not read, and only
        // success is signalled.
        Observable<BaseHttpResult<SendMessageBean>> baseQuery = Api.getDefault().chatSendMsn(mGroupView.sendMessageBody());
        HttpUtil.getInstance().getBuilder()
                .create(baseQuery)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<SendMessageBean>() {
                    @Override
                    protected void onLoadSuccess(SendMessageBean bean) {
                        mGroupView.onSendSuccess();
                    }

                    @Override
                    protected void onLoadError(String message) {
                        ToastUtils.showShortToast(message);
                        // Called after the toast so the view can react to the failed send.
                        mGroupView.txtError();
                    }
                });
    }

    /**
     * 获取常用语列表
     */
    public void getGroupTempList() {
        // Fetches the first 10 phrases; here both paging values are strings, unlike refreshData.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        Observable<BaseHttpResult<List<UsefulExpressionsBean>>> baseQuery = Api.getDefault().getGroupTempList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder()
                .create(baseQuery)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<UsefulExpressionsBean>>() {
                    @Override
                    protected void onLoadSuccess(List<UsefulExpressionsBean> bean) {
                        mGroupView.getGroupTempListSuc(bean);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * Enables keyboard handling on the given bar, with init() called last after the listener is
     * attached; only pop-up events reach the view, and a closing keyboard is ignored.
     */
    public void listenerKeyBoard(ImmersionBar mImmersionBar) {
        mImmersionBar.keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isPopup) {
                            mGroupView.keyShow();
                        }
                    }
                })
                .init();
    }

    /**
     * 获取通知列表
     */
    public void getBBSNotice() {
        // Notice request keyed by the account id under "id" rather than "accountId"; first page of
        // 10, with the login token in the body.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", SPUtils.getAccountId());
        map1.put("pageNo", "1");
        map1.put("pageSize", "10");
        map1.put("loginToken", SPUtils.getLoginToKen());

        String json = new Gson().toJson(map1);
        // log the request without the login token
        Map<String, Object> logMap = new HashMap<>(map1);
        logMap.remove("loginToken");
        Log.i("SSSS", "请求体==" + new Gson().toJson(logMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        // The response is a plain list handed straight to getBBSNewsList; errors are dropped as in
        // refreshData.
        Observable<BaseHttpResult<List<BBSNewsBean>>> baseQuery = Api.getDefault().getBBSNewsList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseQuery)
                .bindLifecycle(mGroupView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<BBSNewsBean>>() {
                    @Override
                    protected void onLoadSuccess(List<BBSNewsBean> bean) {
                        mGroupView.getBBSNewsList(bean);
                    }

                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }
}
