/*
 * Lists and deletes the members of the signed-in user's company. requestData posts the stored
 * company id and passes the member list to getMemberSuc. deleteMember posts the account id with
 * the member's id; on success it returns the list position so the view can drop that row. Both
 * calls show progress and are bound to the view's lifecycle.
 */
package com.vallerex.network.child.presenter;

import com.google.gson.Gson;
import com.vallerex.network.child.view.ProjectPersonnelView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.WorkerBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProjectPersonnelPresenter<T> extends BasePresenter<ProjectPersonnelView> {
    ProjectPersonnelView mView;
    public ProjectPersonnelPresenter(ProjectPersonnelView view){
        mView = view;
    }
    @Override
    public void requestData() {
        Map<String,Object> map = new HashMap<>();
        // Only companyId is sent; no account id or login token goes with this request.
        map.put("companyId",SPUtils.getCompanyId());
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<WorkerBean>>> e = Api.getDefault().companyGetMember(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<WorkerBean>>() {
                    @Override
                    protected void onLoadSuccess(List<WorkerBean> data) {
                        mView.getMemberSuc(data);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }

    /**
     * id identifies the member to the server. pos is never sent; it only comes back through
     * deleteMemberSuc, so it must be the row the view wants removed when the call succeeds.
     * Nothing reaches the view if the call fails.
     */
    public void deleteMember(final String id, final int pos){
        Map<String,Object> map = new HashMap<>();
        map.put("accountId",SPUtils.getAccountId());
        map.put("id",id);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> e = Api.getDefault().companyDeleteMember(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(e).bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        mView.deleteMemberSuc(pos);
                    }

                    @Override
                    protected void onLoadError(String errorMsg) {

                    }
                });
    }
}
