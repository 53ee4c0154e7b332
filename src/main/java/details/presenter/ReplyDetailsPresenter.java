/*
 * Drives the reply thread under one comment: it pages through replies, posts a reply and sends
 * likes. It uses the same comment and like endpoints as MessageBoardPresenter, but with the
 * "COMMENT" category instead of "BUILDING". Each method serializes a parameter map with Gson,
 * posts it through Api.postJson and subscribes via HttpUtil, bound to ReplyDetailsView's
 * lifecycle. The view supplies the page number for each load and receives every result through its
 * callbacks. Loading and posting show a progress indicator, and liking does not.
 */
package details.presenter;

import android.util.Log;

import com.google.gson.Gson;

import details.view.ReplyDetailsView;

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

public class ReplyDetailsPresenter<T> extends BasePresenter<ReplyDetailsView> {
    /**
     * Supplies the page number, context, lifecycle and callbacks, so it must be set before any
     * request.
     */
    ReplyDetailsView mView;

    public ReplyDetailsPresenter(ReplyDetailsView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 分页查询评论列表
     */
    public void getReplyPage(boolean isFresh, int id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accountId", SPUtils.getAccountId());
        // The page number is read from the view at call time, and the page size is fixed at 10, as
        // on the message board.
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        // With the COMMENT category, targetId is the id of the comment whose replies are listed.
        map.put("targetAppCategory", "COMMENT");
        map.put("targetId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("获取评论列表", json);
        Observable<BaseHttpResult<List<CommentBean>>> commentPage = Api.getDefault().getCommentPage(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(commentPage).showProgress(true, mView.onContext()).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<CommentBean>>() {
            @Override
            protected void onLoadSuccess(List<CommentBean> result) {
                // isFresh reaches the view unchanged alongside the page.
                mView.commentPageSuc(result, isFresh);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    /**
     * 添加评论
     */
    public void addComment(int id, String comment) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", comment);
        // A reply is posted under the "COMMENT" category with the post's id, as the thread reads it.
        map.put("targetAppCategory", "COMMENT");
        map.put("targetId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The logged JSON is exactly the string sent as the body.
        Log.e("发表评论", json);
        Observable<BaseHttpResult> observable = Api.getDefault().addComment(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, mView.onContext()).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                // The view is told only that posting succeeded; the response body is not passed
                // on.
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
        // targetType is the fixed string "2", the same value MessageBoardPresenter sends for
        // likes.
        map.put("targetType", "2");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Observable<BaseHttpResult> observable = Api.getDefault().addLikes(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                // The raw result and the list position go back together, so the view can update
                // the matching item.
                mView.dynamicLike(result, pos);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
