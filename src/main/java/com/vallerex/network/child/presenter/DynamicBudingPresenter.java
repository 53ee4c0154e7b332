/*
 * Loads paged dynamics for one id and sends likes, posting JSON via Api.postJson through the
 * shared HTTP builder bound to DynamicBudingView's lifecycle. Results go back to the view. List
 * pages come with the caller's isFresh flag, and like results with the item position the caller
 * passed in.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.DynamicBudingView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class DynamicBudingPresenter<T> extends BasePresenter<DynamicBudingView> {

    DynamicBudingView mView;

    public DynamicBudingPresenter(DynamicBudingView vView) {
        mView = vView;
    }

    @Override
    public void requestData() {

    }

    /**
     * infoType is sent only when positive, so 0 or a negative value means no type filter; the page
     * number comes from the view and the size is fixed at 10.
     */
    public void getPublicDynamics(String id, int infoType, boolean isFresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        map.put("appType", "2");
        if (infoType > 0) {
            map.put("infoType", infoType);
        }
        map.put("pageNo", mView.onPagerNum());
        map.put("pageSize", 10);
        // The whole request map is logged, including accountId.
        Log.e("获取动态列表数据", new Gson().toJson(map));
        Observable<BaseHttpResult<DynamicBean.DynamicList>> observable = Api.getDefault()
                .getDynamicById(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<DynamicBean.DynamicList>() {
                    @Override
                    protected void onLoadSuccess(DynamicBean.DynamicList data) {
                        // isFresh is forwarded unchanged so the view can choose between replacing
                        // and appending rows.
                        mView.dynamicSuc(data, isFresh);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {
                        // The error text is discarded; the view gets only a failure signal.
                        mView.onLoadError();
                    }
                });
    }

    /*点赞动态接口
    * */
    public void giveALike(int targetId, final int pos) {
        // pos is not sent to the server; it only travels with the callback so the view can update
        // the matching row.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("targetId", targetId);
        map.put("targetType", "1");

        Observable<BaseHttpResult> observable = Api.getDefault().addLikes(Api.postJson(new Gson().toJson(map)));
        HttpUtil.getInstance()
                .getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        mView.dynamicLike(data, pos);
                    }

                    // A failed like is ignored: the view is not told and the row keeps its old
                    // state.
                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }
}
