/*
 * Loads the co-brokers of a building group, a broker's contact reply and a cooperation contract's
 * details, and hands each result to the ContractView it was built with. Each method puts its
 * parameters in a map, serializes the map to JSON with Gson and wraps it with Api.postJson. It
 * passes the resulting Observable through HttpUtil's builder, which binds it to the view's
 * lifecycle before subscribing. Each successful response goes to its own view callback; no
 * progress indicator is requested for any of them.
 */
package details.presenter;

import android.util.Log;

import com.google.gson.Gson;

import details.view.ContractView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.ButtManBean;
import lmy.com.utilslib.bean.child.CooperationBean;
import lmy.com.utilslib.bean.child.ReplyBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class ContractPresenter<T> extends BasePresenter<ContractView> {
    /**
     * Set once by the constructor and used by every request, both for lifecycle binding and for
     * result callbacks, so it must be non-null before any request method runs.
     */
    ContractView mView;

    public ContractPresenter(ContractView mView) {
        this.mView = mView;
    }


    @Override
    public void requestData() {
    }

    /**
     * 获取共同经纪人
     */
    public void getMembers(int buildGropupId) {
        Map<String, Object> params = new HashMap<>();
        // The key is spelled buildGroupId here, while getReply sends its group id under
        // buildingGroupId.
        params.put("buildGroupId", buildGropupId);
        // typeId is put as the fixed string "138", so Gson writes it quoted rather than as a JSON
        // number.
        params.put("typeId", "138");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Observable<BaseHttpResult<List<ButtManBean>>> members = Api.getDefault().getMembers(Api.postJson(json));
        // bindLifecycle ties the subscription to the view's lifecycle; this chain has no
        // showProgress step, unlike the poster presenters.
        HttpUtil.getInstance().getBuilder().create(members).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<ButtManBean>>() {
            @Override
            protected void onLoadSuccess(List<ButtManBean> result) {
                // The decoded list goes to the view unchanged.
                mView.contractListSuc(result);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    //互相经纪人联系方式
    public void getReply(int id, int memberId) {
        Map<String, Object> params = new HashMap<>();
        params.put("buildingGroupId", id);
        // The account id is read from SPUtils at call time, so the request uses whichever account
        // is stored when getReply runs.
        params.put("accountId", SPUtils.getAccountId());
        params.put("memberId", memberId);
        Gson gson = new Gson();
        // The map is serialized once for the log and again for the body; both come from the same
        // unchanged map, so they match.
        Log.e("申请合作", gson.toJson(params));
        String json = gson.toJson(params);
        Observable<BaseHttpResult<ReplyBean>> replyObservable = Api.getDefault().getReply(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(replyObservable).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<ReplyBean>() {
            @Override
            protected void onLoadSuccess(ReplyBean result) {
                mView.replyListSuc(result);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    //互动合作合同详情
    public void buildContractDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        // Unlike getMembers, this request identifies the caller by accountId alongside the
        // contract id.
        params.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Observable<BaseHttpResult<List<CooperationBean>>> contractDetail = Api.getDefault().buildContractDetail(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(contractDetail).bindLifecycle(mView.bindLifecycle()).subscriber(new ProgressSubscriber<List<CooperationBean>>() {
            @Override
            protected void onLoadSuccess(List<CooperationBean> result) {
                // The result is a list even though a single contract id is requested, and the view
                // receives it as is.
                mView.buildContractSuc(result);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
