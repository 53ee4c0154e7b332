/*
 * Fetches the member list for a company, or for one building group in it, and passes the list to
 * TotalCompanyView.
 */
package details.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import details.view.TotalCompanyView;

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

public class TotalCompanyPresenter<T> extends BasePresenter<TotalCompanyView> {

   TotalCompanyView mView;

    public TotalCompanyPresenter(TotalCompanyView view){

        this.mView=view;
    }

    @Override
    public void requestData() {

    }

    /**
     * 获取项目联系人列表
     */
    public void companyGetMember(String buildGroupId,String companyId ){
        // With an empty or null buildGroupId the companyId argument is ignored and the stored
        // SPUtils company id is used. Otherwise both arguments are sent, so ("g1","c2") gives
        // {"companyId":"c2","buildGroupId":"g1"}.
        Map map=new HashMap();
        if (TextUtils.isEmpty(buildGroupId)){
            map.put("companyId",SPUtils.getCompanyId());
        }else{
            map.put("companyId",companyId);
            map.put("buildGroupId",buildGroupId);
        }

        Gson gson=new Gson();
        String str=gson.toJson(map);
        // The logged JSON holds only these ids, with no login token.
        Log.e("获取项目联系人json=",str);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
        Observable<BaseHttpResult<List<WorkerBean>>> observable=Api.getDefault().companyGetMember(body);
        // The view's lifecycle binding and context are passed to the builder; errors are not
        // forwarded, so getMemberSuc runs only on success.
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<WorkerBean>>() {
                    @Override
                    protected void onLoadSuccess(List<WorkerBean> result) {

                        mView.getMemberSuc(result);

                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

}
