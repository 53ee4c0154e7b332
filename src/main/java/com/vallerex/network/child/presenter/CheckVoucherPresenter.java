/*
 * Fetches one page of attachment records for an item id under the current account and passes it to
 * CheckVoucherView, with a progress indicator requested and the call bound to the view's
 * lifecycle.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.CheckVoucherView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.AttachmentsBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class CheckVoucherPresenter<T> extends BasePresenter<CheckVoucherView> {
    CheckVoucherView mView;

    public CheckVoucherPresenter(CheckVoucherView mView) {
        this.mView = mView;
    }

    /**
     * Nothing loads here; getAttachments must be called explicitly with an id.
     */
    @Override
    public void requestData() {


    }

    /**
     * The body carries accountId, the id, the view's current pageNo and a fixed pageSize of 20.
     * isfresh is not sent; it is returned with the page so the view receives it alongside the
     * result.
     */
    public void getAttachments(int id,final boolean isfresh) {
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", SPUtils.getAccountId());
        values.put("id", id);
        values.put("pageNo", mView.pageNum());
        values.put("pageSize", 20);
        Gson gson = new Gson();
        String json = gson.toJson(values);
        Log.e("获取凭证", json);
        Observable<BaseHttpResult<List<AttachmentsBean>>> mObservable = Api.getDefault().getAttachments(Api.postJson(json));
        HttpUtil.getInstance().getBuilder()
                .create(mObservable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<AttachmentsBean>>() {
                    @Override
                    protected void onLoadSuccess(List<AttachmentsBean> result) {
                        mView.getAttachmentsSuc(result, isfresh);

                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

}
