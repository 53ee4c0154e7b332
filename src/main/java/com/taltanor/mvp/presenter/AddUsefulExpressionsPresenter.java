/*
 * Presenter that sends a user's common phrases to the server and fetches the system phrase list,
 * reporting results to an AddUsefulExpressionsView. Each public method builds a JSON request from
 * the stored account id plus its arguments. It hands the Observable from Api.getDefault() to the
 * HttpUtil builder, with the view's lifecycle binding and a progress indicator on the view's
 * context, and then subscribes. Success calls the matching view callback, while failure shows the
 * server message as a short toast and calls nothing on the view.
 */
package com.taltanor.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.taltanor.mvp.view.AddUsefulExpressionsView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddUsefulExpressionsPresenter<T> extends BasePresenter<AddUsefulExpressionsView> {
    /**
     * Set once in the constructor; every request method dereferences it for lifecycle, context and
     * callbacks, so a null view fails with a NullPointerException at the first request.
     */
    AddUsefulExpressionsView mView;

    public AddUsefulExpressionsPresenter(AddUsefulExpressionsView view) {
        this.mView = view;
    }

    /**
     * Empty: this presenter loads nothing by itself, and callers start each request explicitly.
     */
    @Override
    public void requestData() {
    }

    /**
     * Creates a phrase; e.g. edit "hello" yields {"accountId":<stored id>,"content":"hello"}, with
     * key order left to the HashMap.
     */
    public void addGroupTemp(String edit) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", edit);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("新增常用语json", json);
        // The media type names UTF-8, so OkHttp encodes non-ASCII phrase text as UTF-8 in the
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> addGroupTemp = Api.getDefault().addGroupTemp(body);
        HttpUtil.getInstance().getBuilder()
                .create(addGroupTemp)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {

                    @Override
                    protected void onLoadSuccess(Object bean) {
                        mView.addUsefulExpressionsSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {
                        ToastUtils.showShortToast(message);
                    }

                });
    }

    /**
     * Same request shape as addGroupTemp plus the id of the phrase being edited; the call goes to
     * updateGroupTemp and success reports through updateGroupTempSuc.
     */
    public void updateGroupTemp(String edit, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", edit);
        map.put("id", id);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("修改常用语json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> addGroupTemp = Api.getDefault().updateGroupTemp(body);
        HttpUtil.getInstance().getBuilder()
                .create(addGroupTemp)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {

                    @Override
                    protected void onLoadSuccess(Object bean) {
                        mView.updateGroupTempSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {
                        ToastUtils.showShortToast(message);
                    }

                });
    }

    /**
     * Fetches the system phrase list; the body is built through Api.postJson rather than a
     * hand-made RequestBody, and appType is sent as the string "2".
     */
    public void getSystemTempList() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("appType", "2");
        Observable<BaseHttpResult<List<UsefulExpressionsBean>>> systemTempList = Api.getDefault().getSystemTempList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder()
                .create(systemTempList)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<UsefulExpressionsBean>>() {
                    @Override
                    protected void onLoadSuccess(List<UsefulExpressionsBean> bean) {
                        mView.getSystemTempSuc(bean);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });

    }
}
