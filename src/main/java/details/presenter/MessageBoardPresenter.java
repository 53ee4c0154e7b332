/*
 * Drives a building's message board: it loads comments page by page, posts text or voice comments,
 * and sends likes. Every call serializes a parameter map with Gson, posts it through Api.postJson
 * and subscribes via HttpUtil, bound to MessageBoardView's lifecycle. Comment requests use the
 * "BUILDING" category with the building id as targetId. The view holds the paging state and
 * supplies the page number on each load. Text and voice comments share the addComment endpoint and
 * the addCommentSuc callback. Loading and posting show a progress indicator, and liking does not.
 */
package details.presenter;

import android.util.Log;

import com.google.gson.Gson;

import details.view.MessageBoardView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.find.CommentBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class MessageBoardPresenter<T> extends BasePresenter<MessageBoardView> {
    /**
     * Supplies the page number, progress context, lifecycle and callbacks, so it must be non-null
     * before any call.
     */
    MessageBoardView mView;

    public MessageBoardPresenter(MessageBoardView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 分页查询评论列表
     */
    public void getCommentPage(boolean isFresh, int id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accountId", SPUtils.getAccountId());
        // The page number is read from the view when the request is built, so the view must set it
        // before calling; the page size is fixed at 10.
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        map.put("targetAppCategory", "BUILDING");
        map.put("targetId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("获取评论列表", json);
        Observable<BaseHttpResult<List<CommentBean>>> commentPage = Api.getDefault().getCommentPage(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(commentPage).showProgress(true, mView.onContext()).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<CommentBean>>() {
            @Override
            protected void onLoadSuccess(List<CommentBean> result) {
                Log.i("SSSS", "获取评论列表成功");
                // isFresh is captured by the callback and handed back unchanged with the page, so
                // the view can tell which load produced it.
                mView.commentPageSuc(result, isFresh);
            }

            @Override
            protected void onLoadError(String message) {
                // A failure is only logged; the view gets no callback for it.
                Log.i("SSSS", "获取评论列表失败");
            }
        });
    }

    /**
     * 添加评论
     */
    public void addComment(int id, String comment) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accountId", SPUtils.getAccountId());
        // The text goes out as content; addVideoComment sends times and voicePath to the same
        // endpoint instead.
        map.put("content", comment);
        map.put("targetAppCategory", "BUILDING");
        map.put("targetId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Observable<BaseHttpResult> observable = Api.getDefault().addComment(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mView.onContext()).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                mView.addCommentSuc();
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    /**
     * times must be non-null, since contains is called on it before anything else.
     */
    public void addVideoComment(int id, String times, String voicePath) {
        // Without a decimal part the whole value is the duration
        String[] split = {times};

        // split takes a regex, so the dot is escaped; "12.5" becomes ["12", "5"] and only "12" is
        // sent, while "12" with no dot is sent unchanged.
        if (times.contains(".")) {
            split = times.split("\\.");
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accountId", SPUtils.getAccountId());
        // The whole-number part is sent as a JSON string, not a number.
        map.put("times", split[0]);
        map.put("voicePath", voicePath);
        map.put("targetAppCategory", "BUILDING");
        map.put("targetId", id);
        Gson gson = new Gson();
        Log.e("参数", gson.toJson(map));
        String json = gson.toJson(map);
        Observable<BaseHttpResult> observable = Api.getDefault().addComment(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mView.onContext()).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                mView.addCommentSuc();
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    /**
     * 点赞
     */
    public void giveALike(int postId, int pos) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("targetId", postId);
        // targetType is the fixed string "2", the same value ReplyDetailsPresenter.giveALike
        // sends.
        map.put("targetType", "2");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Observable<BaseHttpResult> observable = Api.getDefault().addLikes(Api.postJson(json));
        // This chain has no showProgress step, so liking shows no indicator.
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                // The raw server result and the caller's list position go back together, so the
                // view can locate the liked item.
                mView.dynamicLike(result, pos);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
