/*
 * Fetches one commission plan by template id for the poster editor and tells EditPosterView when
 * it has arrived. getBuildingBouns serializes the stored account id and the template id with Gson.
 * It builds an OkHttp JSON RequestBody directly instead of going through Api.postJson. It then
 * subscribes through HttpUtil, bound to the view's lifecycle and with a progress indicator shown
 * on the view's context.
 */
package details.presenter;

import android.util.Log;

import com.google.gson.Gson;

import details.view.EditPosterView;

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

public class EditPosterPresenter<T> extends BasePresenter<EditPosterView> {
    /**
     * Used for lifecycle binding, the progress context and the success callback, so it must be
     * non-null before a request.
     */
    EditPosterView mView;

    public EditPosterPresenter(EditPosterView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    public void getBuildingBouns(String templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // The template id goes out under the key id as a JSON string, exactly as passed.
        map.put("id", templateId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.e("获取佣金方案json", json);
        // The media type is set explicitly to JSON with UTF-8, so the body is sent as JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<ComPlanBean>> buildingBouns = Api.getDefault().getBuildingBouns(body);
        HttpUtil.getInstance().getBuilder().create(buildingBouns).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<ComPlanBean>() {
            @Override
            protected void onLoadSuccess(ComPlanBean result) {
                // The ComPlanBean is not used here; the view only learns that the request
                // succeeded.
                mView.editPosterSuc();
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
