/*
 * Loads one page of houses for a chosen moreIds tag by posting a JSON map to the same find
 * endpoint used by the main search, then passes the result and the refresh flag to
 * WeirdHousesView. A new map is built on each call from the arguments, the stored account id and
 * the view's page number, so no search state is kept between calls.
 */
package com.ralrezo.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrezo.view.WeirdHousesView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * des:找房，特色楼盘界面Presenter
 */

 public class WeirdHousesPresenter<T> extends BasePresenter<WeirdHousesView> {

    private WeirdHousesView mView;

    public WeirdHousesPresenter(WeirdHousesView mView) {
        this.mView = mView;
    }




    /**
     * 请求特色楼盘数据
     *
     * @param buildName
     */
    public void getFindData(boolean isFresh,int moreIds, String buildName) {
        Map<String, Object> map = new HashMap<>();
        // The name key is left out entirely when buildName is null or empty.
        if (!TextUtils.isEmpty(buildName))
            map.put("buildingGroupName", buildName);
        map.put("accountId", SPUtils.getAccountId());
        map.put("app", 2);
        map.put("moreIds", moreIds);
        // The page number comes from the view, with a fixed page size of 10.
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        String json = new Gson().toJson(map);
        //RequestBody post内容body
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), json);
        //请求数据
        Observable<BaseHttpResult<List<FindDataBean>>> findData = Api.getDefault().getFindData(body);
        // Shows a progress dialog on the view's context and binds the request to the view's
        // lifecycle.
        HttpUtil.getInstance().getBuilder().create(findData)
                .showProgress(true, mView.onContext())
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<List<FindDataBean>>() {
                    @Override
                    protected void onLoadSuccess(List<FindDataBean> data) {
                        // isFresh is passed through unchanged alongside the data.
                        mView.findDataSuccess(data, isFresh);
                    }

                    // The error handler is empty, so a failed request produces no callback to the
                    // view.
                    @Override
                    protected void onLoadError(String message) {

                    }
                });



    }

    @Override
    public void requestData() {

    }
}
