/*
 * Sends a contract's photo URLs, with the account id and login token, to the uploadContract
 * endpoint and notifies UploadContractView on success.
 */
package details.presenter;

import android.util.Log;

import com.google.gson.Gson;

import details.view.UploadContractView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

public class UploadContractPresenter<T> extends BasePresenter<UploadContractView> {

    UploadContractView mView;

    public UploadContractPresenter(UploadContractView mView){
        this.mView=mView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 上传合同
     */
    public void uploadContract(int contractId,String photosUrl){
        // photosUrl is sent exactly as given; this method neither splits nor checks it.
        Map map=new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        map.put("contractId",contractId);
        map.put("loginToken",SPUtils.getLoginToKen());
        map.put("photosUrl",photosUrl);
        Gson gson=new Gson();
        // keep the login token out of the log output
        Map logMap=new HashMap(map);
        logMap.remove("loginToken");
        Log.e("上传合同",gson.toJson(logMap));
        // The body is built by Api.postJson from the full map with the token, while only the
        // token-free copy is logged. Unlike the other presenters here, no showProgress step is
        // chained, and errors do not reach the view.
        Observable<BaseHttpResult> observable=Api.getDefault().uploadContract(Api.postJson(gson.toJson(map)));
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .bindLifecycle(mView.bindLifecycle())
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object result) {

                        mView.uploadContractSuc();

                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

}
