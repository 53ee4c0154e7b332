/*
 * Fetches one page of share records for the current account and hands the result to the view.
 * buildingShareRecord reads the page number from the view and packs it into a JSON body with the
 * account id, login token, a fixed page size and the given type. It posts that body and binds the
 * request to the view's lifecycle. Success goes to shareRecordSuc together with the caller's
 * isFresh flag, and failure shows the error message as a short toast.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.VisitorView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.VisitorListBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class VisitorPresenter<T> extends BasePresenter<VisitorView> {

    /**
     * The view given to the constructor; every read and callback in this class goes through this
     * field.
     */
    VisitorView mView;

    public VisitorPresenter(VisitorView view) {
        this.mView = view;
    }

    public void buildingShareRecord(final boolean isFresh, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", mView.pageNum());
        // The page size is fixed at 10, so the page number taken from the view counts in pages of
        // ten records.
        map.put("pageSize", 10);
        map.put("type", type);
        map.put("loginToken", SPUtils.getLoginToKen());
        // Gson turns the whole map into one JSON string, and that string is what Api.postJson
        // receives.
        String params = new Gson().toJson(map);
        Log.e("获取我的访客", "pageNo=" + mView.pageNum() + ", type=" + type);
        Observable<BaseHttpResult<VisitorListBean>> observable =
                Api.getDefault().buildingShareRecord(Api.postJson(params));
        // The lifecycle object comes from the view and is attached before the subscriber is
        // registered.
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<VisitorListBean>() {
                    @Override
                    protected void onLoadSuccess(VisitorListBean data) {
                        // isFresh is captured from the method call and passed back unchanged, so
                        // the view gets the same flag the caller sent.
                        mView.shareRecordSuc(data, isFresh);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    public void requestData() {

    }
}
