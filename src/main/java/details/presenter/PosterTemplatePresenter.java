/*
 * Loads the list of poster templates and hands it to PosterTemplateView. getBuildingPosterList
 * takes no arguments and builds no parameter map. It posts a JSON-typed OkHttp body and subscribes
 * through HttpUtil with lifecycle binding and a progress indicator on the view's context.
 */
package details.presenter;

import details.view.PosterTemplateView;

import io.reactivex.Observable;

import java.util.List;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.PosterListBean;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PosterTemplatePresenter<T> extends BasePresenter<PosterTemplateView> {
    /**
     * Must be set before getBuildingPosterList, which reads its lifecycle, context and callback.
     */
    PosterTemplateView mView;

    public PosterTemplatePresenter(PosterTemplateView mView) {
        this.mView = mView;
    }

    @Override
    public void requestData() {

    }

    //获取海报列表信息
    public void getBuildingPosterList() {
        // The body is built directly rather than with Api.postJson, with the UTF-8 JSON media type
        // set explicitly.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "");
        Observable<BaseHttpResult<List<PosterListBean>>> buildingPosterList = Api.getDefault().getBuildingPosterList(body);
        HttpUtil.getInstance().getBuilder().create(buildingPosterList).bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<List<PosterListBean>>() {
            @Override
            protected void onLoadSuccess(List<PosterListBean> result) {
                // The decoded template list goes to the view as received.
                mView.posterTemplateSuc(result);
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }
}
