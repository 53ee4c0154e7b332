/*
 * Manages the shortcut phrase list screen. getGroupTempList fetches the first page of phrases and
 * deleteGroupTemp removes one by id. Each posts a JSON body holding the account id, with the
 * builder's progress display turned on against the view's context. Results go back through
 * usefulExpressionsSuc and deleteGroupTempSuc, and any error message is shown as a toast. Nothing
 * here reloads the list after a delete.
 */
package com.taltanor.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.taltanor.mvp.view.UsefulExpressionsView;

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

public class UsefulExpressionsPresenter<T> extends BasePresenter<UsefulExpressionsView> {
    UsefulExpressionsView mView;

    public UsefulExpressionsPresenter(UsefulExpressionsView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }


    /**
     * 群内常用语列表
     */
    public void getGroupTempList() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", "1");
        // The request is fixed to page 1 of size 10, the same body the chat presenters send for
        // this list.
        map.put("pageSize", "10");
        Observable<BaseHttpResult<List<UsefulExpressionsBean>>> call = Api.getDefault().getGroupTempList(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance().getBuilder().create(call)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<UsefulExpressionsBean>>() {
                    @Override
                    protected void onLoadSuccess(List<UsefulExpressionsBean> data) {
                        mView.usefulExpressionsSuc(data);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                        ToastUtils.showShortToast(msg);
                    }
                });
    }


    /**
     * 删除群内常用语
     */
    public void deleteGroupTemp(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);

        // This body is built by hand as UTF-8 JSON rather than through Api.postJson. Because id
        // stays a String, it is serialised in quotes, for example "id":"5".
        String json =   new Gson().toJson(map);
        Log.e("删除常用语json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);

        Observable<BaseHttpResult> call = Api.getDefault().deleteGroupTemp(body);
        HttpUtil.getInstance().getBuilder().create(call)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        // Success only signals the view; the response data is not used.
                        mView.deleteGroupTempSuc();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
