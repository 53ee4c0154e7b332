/*
 * Backs an upload form. listModelType fetches the model-type options for a building and gives them
 * to the view, and uploadAttachment posts the filled-in form and signals uploadAttachmentSuc on
 * success. Both requests are bound to the view's lifecycle and show progress on its context.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.UploadDocumentsView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.ModelTypeBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class UploadDocumentsPresenter<T> extends BasePresenter<UploadDocumentsView> {

    UploadDocumentsView mView;

    public UploadDocumentsPresenter(UploadDocumentsView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    //查询楼盘户型
    public void listModelType(int buildingId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // The building id is sent under the key "id".
        map.put("id", buildingId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("获取报备详情json", json);

        Observable<BaseHttpResult<List<ModelTypeBean>>> apiInfo = Api.getDefault().listModelType(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber<List<ModelTypeBean>>() {
            @Override
            protected void onLoadSuccess(List<ModelTypeBean> t) {
                mView.listModelTypeSuc(t);
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }

    /**
     * 上传凭证
     */
    public void uploadAttachment(String attachmentDate, String buildingModelName, int buildingModelTypeId,
                                 String content, String photosUrl, String price, int reportId, int way) {
        // Every field is put as given, null or empty included, except buildingModelTypeId, which
        // is handled below.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("attachmentDate", attachmentDate);
        map.put("buildingModelName", buildingModelName);
        // 0 is treated as no model type and the key is left out; any other value, negative
        // included, is sent.
        if(buildingModelTypeId != 0){
            map.put("buildingModelTypeId", buildingModelTypeId);
        }
        map.put("content", content);
        map.put("photosUrl", photosUrl);
        map.put("price", price);
        map.put("reportId", reportId);
        // The way argument is sent under the key "status".
        map.put("status", way);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("上传凭证json", json);

        Observable<BaseHttpResult> apiInfo = Api.getDefault().uploadAttachment(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).showProgress(true,
                mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                // The success payload is ignored; the view only learns that the upload finished.
                mView.uploadAttachmentSuc();
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }
}
