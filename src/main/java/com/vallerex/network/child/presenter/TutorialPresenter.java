/*
 * Loads a paged help list, optionally filtered by search text, for a TutorialView. getHistoryList
 * chooses the type from a stored SPUtils value and takes the page number from the view. It returns
 * the list, together with the caller's isFresh flag, through respondFootprintListSuc. The request
 * is lifecycle-bound and shows no progress dialog.
 */
package com.vallerex.network.child.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vallerex.network.child.view.TutorialView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.HelpBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class TutorialPresenter<T> extends BasePresenter<TutorialView> {

    TutorialView mView;

    public TutorialPresenter(TutorialView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    //获取使用教程列表
    public void getHistoryList(boolean isFresh, String content) {
        Map<String, Object> map = new HashMap<>();
        // A stored value of "2" selects type 2 and any other value selects type 3; getStrategic()
        // must not return null, since equals is called on its result.
        if (SPUtils.getStrategic().equals("2")) {
            map.put("type", 2);
        } else {
            map.put("type", 3);
        }

        // The search text is sent only when non-empty, so null and "" both request the unfiltered
        // list.
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }

        // Here the account id goes under the key "id" rather than "accountId".
        map.put("id", SPUtils.getAccountId());
        map.put("pageNo", mView.pageNum());
        map.put("pageSize", 10);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("使用教程dddddd", json);

        Observable<BaseHttpResult<List<HelpBean>>> apiInfo = Api.getDefault().getHelpList(Api.postJson(json));

        HttpUtil.getInstance().getBuilder().create(apiInfo).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<HelpBean>>() {
            @Override
            protected void onLoadSuccess(List<HelpBean> t) {
                mView.respondFootprintListSuc(t,isFresh);
            }

            @Override
            protected void onLoadError(String e) {

            }
        });
    }
}
