/*
 * Serves the favourited-property screen with a paged collection list and a join-store request.
 * getCollectListData posts the account id, the view's page number, a page size of 10 and
 * targetType 1, then passes the list and isFresh to respondColletListSuc. requestJoinStore posts a
 * JSON string built by the caller and forwards a non-null response to onJoinStore. Both
 * subscriptions are bound to the view's lifecycle and request no progress dialog.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.HouseView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class HousePresenter<T> extends BasePresenter<HouseView> {

    HouseView mView;

    public HousePresenter(HouseView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 收藏楼盘列表
     */
    public void getCollectListData(boolean isFresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("pageNo", mView.pageNum());
        params.put("pageSize", 10);
        // targetType 1 selects this favourites list. HeadLinePresenter sends 2 to its own
        // favourites endpoint.
        params.put("targetType", 1);
        Observable<BaseHttpResult<List<CollectBean>>> observable = Api.getDefault()
                .getFavoritesList(Api.postJson(new Gson().toJson(params)));
        HttpUtil.getInstance().getBuilder().create(observable).bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<CollectBean>>() {
                    @Override
                    protected void onLoadSuccess(List<CollectBean> data) {
                        mView.respondColletListSuc(data,isFresh);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * The json string is posted exactly as given. Nothing is added here, not even the account id,
     * so the caller must build the complete body.
     */
    public void requestJoinStore(String json) {
        Observable<BaseHttpResult> observable = Api.getDefault().buildJoinStore(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        // A success with a null payload skips onJoinStore, so the view only
                        // receives non-null objects.
                        if (data != null) {
                            mView.onJoinStore(data);
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

}
