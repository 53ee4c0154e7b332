/*
 * Fetches the commission plan for a poster template and signals GeneratePosterView when it has
 * arrived. The request matches EditPosterPresenter's: the stored account id and the template id
 * are serialized with Gson and posted as an explicit JSON OkHttp body to getBuildingBouns. The
 * call goes through HttpUtil with lifecycle binding and a progress indicator on the view's
 * context. Only the success callback differs.
 */
package details.presenter;

import android.util.Log;

import com.google.gson.Gson;

import details.view.GeneratePosterView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.ComPlanBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GeneratePosterPresenter<T> extends BasePresenter<GeneratePosterView> {
    /**
     * Must be set before getBuildingBouns, which reads its lifecycle, context and callback.
     */
    GeneratePosterView mView;

    public GeneratePosterPresenter(GeneratePosterView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    public void getBuildingBouns(String templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // The template id is sent as a string under the key id.
        map.put("id", templateId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("获取佣金方案json", json);
        // The body is created here rather than via Api.postJson, with the UTF-8 JSON media type
        // spelled out.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<ComPlanBean>> buildingBouns = Api.getDefault().getBuildingBouns(body);
        HttpUtil.getInstance().getBuilder().create(buildingBouns).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<ComPlanBean>() {
            @Override
            protected void onLoadSuccess(ComPlanBean result) {
                // The returned plan is dropped; generatePosterSuc takes no arguments, so the view
                // only learns of success.
                mView.generatePosterSuc();
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
