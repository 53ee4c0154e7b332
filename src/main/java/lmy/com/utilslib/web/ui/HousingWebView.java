/*
 * Shows a detail page whose web address arrives from the server rather than the caller. After
 * ARouter fills webId, initData posts that id and the stored account id as JSON to the
 * news-details endpoint. On success loadSuccess keeps the returned share info and hands the X5
 * presenter an IX5WebView whose callbacks supply the web view, the share URL and the progress bar,
 * and which takes the page title back into the toolbar. If the response has no share info, nothing
 * is loaded.
 */
package lmy.com.utilslib.web.ui;

import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.R2;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.base.ui.activity.SuperToolbarActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.rmd.RmdNewsDetailsBean;
import lmy.com.utilslib.bean.rmd.ShareInfo;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.web.persenter.X5WebViewPresenterImpl;
import lmy.com.utilslib.web.view.IX5WebView;

@Route(path = "/base/housing/web/view")
public class HousingWebView extends BaseTitleActivity {
    /**
     * Created only in loadSuccess, so it stays null until a response with share info arrives.
     */
    private X5WebViewPresenterImpl webViewVideo;
    private X5WebView webView;
    private ShareInfo shareInfo;

    /**
     * Set by the ARouter inject call in init; initData reads it, so inject has to run first.
     */
    @Autowired(name = "id")
    int webId;

    @BindView(R2.id.web_progress)
    ProgressBar webProgress;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Copies the route's "id" extra into webId; until this runs webId holds the int default of
        // 0.
        ARouter.getInstance().inject(this);
        webView = findViewById(R.id.webview);

        setTopRightButton("分享", new SuperToolbarActivity.OnClickListener() {
            @Override
            public void onClick() {

            }
        });
    }


    @Override
    protected void initData() {

        // The id is sent as a string, e.g. webId 42 becomes "42", so the JSON reads
        // {"id":"42","accountId":...}.
        Map<String, Object> params = new HashMap<>();
        params.put("id", webId + "");
        params.put("accountId", SPUtils.getAccountId());
        String json = new Gson().toJson(params);
        okhttp3.RequestBody requestBody = Api.postJson(json);
        Observable<BaseHttpResult<RmdNewsDetailsBean>> homeData = Api.getDefault().getNewsDetails(requestBody);

        // Shows a progress dialog while waiting and ends the subscription at
        // ActivityEvent.DESTROY, so a late response cannot reach a destroyed activity.
        HttpUtil.getInstance().getBuilder().create(homeData).showProgress(true, mContext).bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY)).subscriber(new ProgressSubscriber<RmdNewsDetailsBean>() {
            @Override
            protected void onLoadSuccess(RmdNewsDetailsBean dataBean) {
                loadSuccess(dataBean);
            }

            @Override
            protected void onLoadError(String errorMessage) {

            }
        });
    }


    /**
     * Stores shareInfo in a field because onWebUrl reads it later, when the presenter asks for the
     * address; a null share info returns before any presenter is made.
     */
    private void loadSuccess(RmdNewsDetailsBean resultBean) {
        shareInfo = resultBean.getShareInfo();
        if (shareInfo == null) return;
        webViewVideo = new X5WebViewPresenterImpl(mContext);
        webViewVideo.loadShowWebView(new IX5WebView() {
            @Override
            public X5WebView onWebView() {
                return webView;
            }

            @Override
            public String onWebUrl() {
                // Reads the field rather than the method parameter, so it always gives the share
                // info from the most recent response.
                return shareInfo.getUrl();
            }

            @Override
            public void setTitle(String title) {
                setTitleText(title);
            }

            @Override
            public ProgressBar onProgress() {
                return webProgress;
            }

            @Override
            public void webViewLoadOver() {
            }
        });
    }
}
