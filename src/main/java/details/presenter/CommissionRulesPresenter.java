/*
 * Fetches the commission rules for one id: getBounsRule posts the account id and the given id as
 * JSON and hands the parsed ComRuleBean to the view's bounsRuleSuc. The request is passed the
 * view's bindLifecycle() value and shows progress on the view's context. The error callback does
 * nothing.
 */
package details.presenter;

import com.google.gson.Gson;

import details.view.CommissionRulesView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.ComRuleBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommissionRulesPresenter<T> extends BasePresenter<CommissionRulesView> {
    CommissionRulesView mView;

    public CommissionRulesPresenter(CommissionRulesView mView) {
        this.mView = mView;
    }

    /**
     * The body has the same shape as the commission-plan request, {"accountId":…, "id":…}, but is
     * posted to the getBounsRule endpoint.
     */
    public void getBounsRule(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<ComRuleBean>> bounsRule = Api.getDefault().getBounsRule(body);
        HttpUtil.getInstance().getBuilder().create(bounsRule).bindLifecycle(mView.bindLifecycle()).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<ComRuleBean>() {
            @Override
            protected void onLoadSuccess(ComRuleBean o) {
                mView.bounsRuleSuc(o);
            }

            // Errors are ignored, so bounsRuleSuc is called only when the request succeeds.
            @Override
            protected void onLoadError(String errMsg) {

            }
        });

    }


    /**
     * Left empty: loading starts only through getBounsRule.
     */
    @Override
    public void requestData() {

    }
}
