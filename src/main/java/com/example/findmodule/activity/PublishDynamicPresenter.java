/*
 * Builds the JSON bodies for the two publish requests, one for text or pictures and one for video,
 * and sends them through the shared HTTP helper. Both methods add the stored account id as creator
 * and, when a house id is stored, attach it with infoType 2. Each request is bound to the view's
 * lifecycle, and publishDynanicSuc is called on the view only on success.
 */
package com.example.findmodule.activity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class PublishDynamicPresenter<T> extends BasePresenter<PublishDynamicView> {
    PublishDynamicView mView;
    String tag;

    public PublishDynamicPresenter(PublishDynamicView mView, String tag) {
        this.mView = mView;
        this.tag = tag;
    }

    @Override
    public void requestData() {

    }

    /**
     * 图文动态
     *
     * @param content
     * @param photosUrl 图片
     * @param acceptType
     */
    public void publishDynanic(String content, String photosUrl, int acceptType) {
        Map<String, Object> params = new HashMap<>();
        params.put("creatorId", SPUtils.getAccountId());
        // photosUrl is left out, rather than sent empty, when it is null or empty, which is how
        // text-only posts arrive.
        if (!TextUtils.isEmpty(photosUrl)) {
            params.put("photosUrl", photosUrl);
        }
        params.put("content", content);
        //楼盘动态 房源id
        if (!SPUtils.getHouseId().equals("")) {
            params.put("ids", SPUtils.getHouseId());
            params.put("infoType", 2);
        }
        // The given acceptType is sent as is.
        params.put("acceptType", acceptType);
        // The same map is serialised twice, once for the log and once as the request body.
        Log.e("发布图文动态", new Gson().toJson(params));

        Observable<BaseHttpResult> publishDynamic = Api.getDefault().publishDynamic(Api.postJson(new Gson().toJson(params)));

        // Binding to the view's lifecycle ends the request when the activity is destroyed; only
        // success reaches the view.
        HttpUtil.getInstance().getBuilder().create(publishDynamic)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        mView.publishDynanicSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 视频动态
     *
     * @param title         标题
     * @param videoUrl      视频链接
     * @param videoCoverUrl 视频封面
     * @param playTimes     播放时长（秒）
     * @param direction     方向
     */
    public void publishVideoDynanic(String title, String videoUrl, String videoCoverUrl, int playTimes, String direction, int acceptType) {
        // Unlike the text path, the text is sent as title rather than content, and no field is
        // skipped when it is empty.
        Map<String, Object> params = new HashMap<>();
        params.put("creatorId", SPUtils.getAccountId());
        params.put("title", title);
        params.put("videoUrl", videoUrl);
        params.put("videoCoverUrl", videoCoverUrl);
        params.put("playTimes", playTimes);
        params.put("direction", direction);
        //楼盘动态 房源id
        if (!SPUtils.getHouseId().equals("")) {
            params.put("ids", SPUtils.getHouseId());
            params.put("infoType", 2);
        }
        // Like the text path, this one sends the given acceptType.
        params.put("acceptType", acceptType);
        Log.e("发布视频动态", new Gson().toJson(params));

        Observable<BaseHttpResult> publishDynamic = Api.getDefault().publishVideoDynamic(Api.postJson(new Gson().toJson(params)));

        HttpUtil.getInstance().getBuilder().create(publishDynamic)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object o) {
                        mView.publishDynanicSuc();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

}
