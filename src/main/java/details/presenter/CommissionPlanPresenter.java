/*
 * Fetches the commission plan for one id: getBuildingBouns posts the account id and the given id
 * as JSON and hands the parsed ComPlanBean to the view's getBuildingBounsSuc. The request is
 * passed the view's bindLifecycle() value, shows progress on the view's context, and does nothing
 * on error.
 */
package details.presenter;

import android.util.Log;

import com.google.gson.Gson;

import details.view.CommissionPlanView;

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

public class CommissionPlanPresenter<T> extends BasePresenter<CommissionPlanView> {

    CommissionPlanView mView;

    public CommissionPlanPresenter(CommissionPlanView mView) {
        this.mView = mView;

    }

    public void getBuildingBouns(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        String json = new Gson().toJson(map);
        // Logs the full JSON body, including accountId, at error level.
        Log.e("获取佣金方案json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<ComPlanBean>> houseBouns = Api.getDefault().getBuildingBouns(body);
        // Passes the view's bindLifecycle() value to the request builder, together with a progress
        // dialog on the view's context.
        HttpUtil.getInstance().getBuilder().create( houseBouns).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<ComPlanBean>() {
            @Override
            protected void onLoadSuccess(ComPlanBean o) {


                mView.getBuildingBounsSuc(o);
            }

            // On error the view's callback is not invoked.
            @Override
            protected void onLoadError(String errMsg) {

            }
        });

    }

    /**
     * Left empty: loading starts only through getBuildingBouns.
     */
    @Override
    public void requestData() {

    }

}
