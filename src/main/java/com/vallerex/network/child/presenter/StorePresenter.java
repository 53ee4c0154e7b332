/*
 * Loads a paged store list and deletes single stores for a StoreView, posting JSON bodies that
 * carry the account id and login token. shopBuildingList takes the page number from the view and
 * reports success, together with the caller's isFresh flag, or the error text back to it.
 * shopDelete reports success with the list position the caller passed in, so the view learns which
 * row the deletion concerns. Neither request asks for a progress dialog.
 */
package com.vallerex.network.child.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.StoreView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.OnlineStoreBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class StorePresenter<T> extends BasePresenter<StoreView> {

    StoreView mView;

    public StorePresenter(StoreView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    //获取门店列表
    public void shopBuildingList(boolean isFresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // The page comes from the view and the size is fixed at 10; isFresh is not sent but is
        // handed unchanged to respondStoreListSuc.
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        map.put("loginToken", SPUtils.getLoginToKen());
        Gson gson = new Gson();
        String json = gson.toJson(map);

        Observable<BaseHttpResult<OnlineStoreBean>> apiInfo = Api.getDefault().shopBuildingList(Api.postJson(json));

        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<OnlineStoreBean>() {
            @Override
            protected void onLoadSuccess(OnlineStoreBean t) {
                mView.respondStoreListSuc(t,isFresh);
            }

            @Override
            protected void onLoadError(String e) {
                mView.respondStoreListError(e);
            }
        });
    }

    //删除门店
    public void shopDelete(int shopId,int pos){
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id",shopId);
        map.put("loginToken",SPUtils.getLoginToKen());
        Gson gson = new Gson();
        String json = gson.toJson(map);

        Observable<BaseHttpResult> apiInfo = Api.getDefault().deleteStore(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object t) {
                // deleteStoreSuc is called only when the success payload is non-null; a null
                // payload logs nothing and leaves the view unchanged.
                if(t!=null){
                    Log.e("shopDelete","Success");
                    mView.deleteStoreSuc(pos);
                }
            }

            @Override
            protected void onLoadError(String e) {

            }
        });

    }
}
