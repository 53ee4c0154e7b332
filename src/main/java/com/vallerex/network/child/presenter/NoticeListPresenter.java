/*
 * Drives a message list screen through an INoticeListView. It loads pages of messages for a media
 * type, sends a status for a friend entry, joins a service and marks a message as read. Each
 * method builds a JSON map that includes the account id from SPUtils and wraps it with
 * Api.postJson. It runs the call through the HttpUtil builder bound to the view's lifecycle, and
 * only readMsn turns the progress indicator off. Results go to one view callback per method, and
 * no error is forwarded to the view.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.INoticeListView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.NoticeListBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class NoticeListPresenter<T> extends BasePresenter<INoticeListView> {
    INoticeListView mView;

    public NoticeListPresenter(INoticeListView view) {
        mView = view;
    }

    @Override
    public void requestData() {

    }

    /**
     * type is sent as mediaType. pageSize goes out as the string "20", while appType is the number
     * 2. isFresh is not sent and only travels to noticeListSuc with the list.
     */
    public void getMsnList(boolean isFresh, int type) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("mediaType", type);
        mObj.put("pageNo", mView.pageNum());
        mObj.put("appType", 2);
        mObj.put("pageSize", "20");
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Log.e("获取系统消息", beanBody);
        Observable<BaseHttpResult<List<NoticeListBean>>> observable = Api.getDefault().getMsnList(Api.postJson(beanBody));
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<NoticeListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<NoticeListBean> listBean) {
                        mView.noticeListSuc(listBean, isFresh);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * id and status are sent unchanged with the account id; friendOperateSuc receives nothing from
     * the response.
     */
    public void friendOperate(String id, int status) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("id", id);
        mObj.put("status", status);
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Observable<BaseHttpResult> observable = Api.getDefault().friendOperate(Api.postJson(beanBody));
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<NoticeListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<NoticeListBean> listBean) {
                        mView.friendOperateSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * The content field carries the stored login token. The success value is converted with
     * toString before it reaches joinServiceSuc, so the view gets text rather than a typed object.
     */
    public void joinService(int id) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("id", id);
        mObj.put("content", SPUtils.getLoginToKen());
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Observable<BaseHttpResult> observable = Api.getDefault().joinService(Api.postJson(beanBody));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object o) {
                mView.joinServiceSuc(o.toString());
            }

            @Override
            protected void onLoadError(String message) {

            }
        });

    }

    /**
     * Only the account id and message id are sent. url, title and position are handed back to
     * readMsnSuc together with the id, so the view can act on the same item once the server has
     * marked it read.
     */
    public void readMsn(int id, String url, String title, int position) {
        Map<String, Object> mObj = new HashMap<>();
        mObj.put("accountId", SPUtils.getAccountId());
        mObj.put("id", id);
        Gson gson = new Gson();
        String beanBody = gson.toJson(mObj);
        Log.e("已读参数", beanBody);
        Observable<BaseHttpResult> observable = Api.getDefault().readMsn(Api.postJson(beanBody));
        // Progress is turned off, so this request runs without showing an indicator.
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .showProgress(false, mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object o) {
                mView.readMsnSuc(id, url, title, position);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
