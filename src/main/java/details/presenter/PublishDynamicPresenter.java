/*
 * Publishes an image-and-text post or a video post for the stored account and tells
 * PublishDynamicView when it succeeds. Both methods fill a map keyed by creatorId and acceptType.
 * When a house id is stored, they also add it with a fixed infoType. They serialize the map with
 * Gson and post it through Api.postJson and HttpUtil, bound to the view's lifecycle. Both success
 * paths call the same publishDynanicSuc callback, and no progress indicator is shown.
 */
package details.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import details.view.PublishDynamicView;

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

    public PublishDynamicPresenter(PublishDynamicView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    //发布图文动态
    public void publishDynanic(String data, String content, String photosUrl, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("creatorId", SPUtils.getAccountId());
        // photosUrl is added only when it is neither null nor empty, so a text-only post omits the
        // key entirely.
        if (!TextUtils.isEmpty(photosUrl)) {
            map.put("photosUrl", photosUrl);
        }
        map.put("content", content);
        map.put("acceptType", type);
        // When SPUtils holds a non-empty house id, the post carries it as ids together with
        // infoType 2; otherwise both keys are left out. getHouseId must not return null, because
        // equals is called on it.
        if (!SPUtils.getHouseId().equals("")) {
            map.put("ids", SPUtils.getHouseId());
            map.put("infoType", 2);
        }
        Gson gson = new Gson();
        Log.e("发布图文动态", gson.toJson(map));
        // The map is serialized once for the log and once for the body, with no change in between.
        Observable<BaseHttpResult> observable = Api.getDefault().publishDynamic(Api.postJson(gson.toJson(map)));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                mView.publishDynanicSuc();
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    //发布视频动态
    public void publishVideoDynanic(String data, String title, String videoPath, String videoImg, int duration, String direction, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("creatorId", SPUtils.getAccountId());
        map.put("title", title);
        map.put("videoUrl", videoPath);
        // The house link works as in publishDynanic: ids and infoType go together or not at all.
        if (!SPUtils.getHouseId().equals("")) {
            map.put("ids", SPUtils.getHouseId());
            map.put("infoType", 2);
        }

        map.put("videoCoverUrl", videoImg);
        // playTimes is sent as a JSON number from the int duration, unlike the voice comment's
        // times, which is a string.
        map.put("playTimes", duration);
        map.put("direction", direction);
        map.put("acceptType", type);
        Gson gson = new Gson();
        Log.e("发布视频动态", gson.toJson(map));
        Observable<BaseHttpResult> observable = Api.getDefault().publishVideoDynamic(Api.postJson(gson.toJson(map)));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                mView.publishDynanicSuc();
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
