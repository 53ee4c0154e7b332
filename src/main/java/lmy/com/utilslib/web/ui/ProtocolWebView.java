/*
 * Hosts an H5 page in an X5 web view with its own status-bar-aware title area, a JavaScript
 * bridge, and an optional button for agreeing to join a company. init reads the URL, title and
 * house flag from the intent and clears the shared "buildingGroupId"/"isTeam" preferences.
 * initData shifts the content below the status bar, loads the URL through the presenter, and wires
 * bridge callbacks for closing and sharing. How the share URL is built depends on the pagerHouses
 * flag and on those two preferences, which onResume rereads on every return to rebuild the house
 * dialog. The join button appears only when a jionId extra was passed; it confirms first and then
 * posts the join request.
 */
package lmy.com.utilslib.web.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.R2;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.dialog.HouseDialog;
import lmy.com.utilslib.dialog.WeChatDialog;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.web.js.BridgeJsContort;
import lmy.com.utilslib.web.js.bean.H5ShareBean;
import lmy.com.utilslib.web.persenter.X5WebViewPresenterImpl;
import lmy.com.utilslib.web.view.IX5WebView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/web/protocol")
public class ProtocolWebView extends BaseTitleActivity {
    private X5WebViewPresenterImpl webViewVideo;
    private X5WebView webView;
    /**
     * webHouse comes from the "pagerHouses" extra; the value "yes" routes sharing through
     * HouseDialog.
     */
    private String webUrl, webTitle, webHouse;
    /**
     * Refreshed from preferences in every onResume and used as a query parameter in the share URL.
     */
    String buildingGroupId;
    private ImmersionBar immersionBar;
    /**
     * Replaced both when the page asks to share and on every onResume, so it holds whichever
     * dialog was built last.
     */
    HouseDialog houseDialog;
    /**
     * Set by the page through the bridge; the dialog that onResume builds reads it when the user
     * confirms.
     */
    private H5ShareBean shareBean;
    private BridgeJsContort bridgeJsContort;
    /**
     * Holds -1 when the intent has no "jionId" extra; that value keeps the join button hidden.
     */
    int jionId;

    @BindView(R2.id.protocol_web_progress)
    ProgressBar webProgress;
    @BindView(R2.id.protocol_relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R2.id.home_title_view)
    RelativeLayout homeTitleView;
    @BindView(R2.id.protocol_company_agree)
    TextView agreeTv;

    /**
     * Marked for JavaScript access and returns the stored account data as a JSON string. type and
     * authenticationFlag go through Integer.parseInt so that the JSON carries numbers; a stored
     * value that is empty or not numeric throws NumberFormatException.
     */
    @JavascriptInterface
    public String getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", SPUtils.getAccountId());
        params.put("phone", SPUtils.getUserPhone());
        params.put("userName", SPUtils.getUserName());
        params.put("avatar", SPUtils.getUserIcon());
        params.put("loginToken", SPUtils.getLoginToKen());
        params.put("type", Integer.parseInt(SPUtils.getType()));
        params.put("authenticationFlag", Integer.parseInt(SPUtils.getAuthenticationFlag()));
        return new Gson().toJson(params);
    }

    @Override
    protected int getContentView() {
        return R.layout.protocol_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Resets the two preferences before onResume first reads them, so a selection saved from
        // an earlier page does not shape this page's share URL.
        SPUtils.putString("buildingGroupId", "");
        SPUtils.putBoolean("isTeam", false);

        // -1 marks that there is no company to join; webViewLoadOver checks for it.
        jionId = getIntent().getIntExtra("jionId", -1);
        webUrl = getIntents("pagerUrl");
        webTitle = getIntents("pagerTitle");
        webHouse = getIntents("pagerHouses");

        // Hides the base class toolbar; this layout's homeTitleView takes its place and is set up
        // in initTitleBar.
        toolbarLl.setVisibility(View.GONE);
        webView = findViewById(R.id.protocol_webview);
    }

    @Override
    protected void initTitleBar() {
        // Adds status-bar spacing to the custom title view and then applies ImmersionBar's
        // immersive settings to this activity.
        ImmersionBar.setTitleBar(this, homeTitleView);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {
        // The cast requires relativeLayout's parent to be a FrameLayout. The new top margin is its
        // current top plus the status bar height, e.g. 0 + 72 px gives 72 px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.topMargin = relativeLayout.getTop() + DateUtils.getStatusBarHeight(mContext);
        relativeLayout.setLayoutParams(params);

        webViewVideo = new X5WebViewPresenterImpl(mContext);
        webViewVideo.loadShowWebView(new IX5WebView() {
            @Override
            public X5WebView onWebView() {
                return webView;
            }

            @Override
            public String onWebUrl() {
                return webUrl;
            }

            @Override
            public void webViewLoadOver() {
                // Runs after the page finishes loading, so the join button appears only then and
                // only when a jionId was passed.
                if (jionId != -1) {
                    agreeTv.setVisibility(View.VISIBLE);
                } else {
                    agreeTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void setTitle(String title) {
                setTitleText(title);
            }

            @Override
            public ProgressBar onProgress() {
                return webProgress;
            }
        });

        // The bridge gets both the web view and this activity; its callbacks below close the
        // screen or start sharing.
        bridgeJsContort = new BridgeJsContort(webView, this);
        bridgeJsContort.setOnBridgeJsContortListener(new BridgeJsContort.OnBridgeJsContortListener() {
            @Override
            public void getContacts() {

            }

            @Override
            public void onCloseWebView() {
                finish();
            }

            @Override
            public void onShowShareButton(H5ShareBean bean) {
                // Keeps the bean so that the onResume dialog can build its URL from the same link,
                // title, description and image.
                shareBean = bean;
                if (shareBean == null) return;
                if (webHouse.equals("yes")) {
                    // Clears the selection again so this share starts from a fresh choice in the
                    // dialog.
                    SPUtils.putString("buildingGroupId", "");
                    SPUtils.putBoolean("isTeam", false);

                    houseDialog = new HouseDialog(mContext, false, false);
                    houseDialog.setOnResultListener(new HouseDialog.OnResultListener() {
                        @Override
                        public void onEnsure() {
                            String shareUrl = null;
                            // With isTeam set, accountId becomes the only query parameter: link L
                            // with account 7 gives "L?accountId=7"; otherwise the link is used
                            // unchanged.
                            if (SPUtils.getBoolean("isTeam", false)) {
                                shareUrl = shareBean.link + "?accountId=" + SPUtils.getAccountId();
                            } else {
                                shareUrl = shareBean.link;
                            }
                            new PublicShareAction(mContext).setShareUrl(shareUrl, shareBean.title, shareBean.desc, shareBean.imgUrl);
                        }

                        @Override
                        public void onAds() {
                            ARouter.getInstance().build("/child/new/house").navigation();
                        }
                    });
                } else {
                    new PublicShareAction(mContext).setShareUrl(shareBean.link, shareBean.title, shareBean.desc, shareBean.imgUrl);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history with caching turned off, so the previous page is
        // reloaded from the network; the event is consumed. The cache mode stays off for later
        // loads as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The bridge decides whether back is handled inside the page; the activity's own back runs
        // only when it returns true.
        if (bridgeJsContort.closeAndBackWebView()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // bridgeJsContort is checked for null because it is created only in initData.
        super.onDestroy();
        webViewVideo.onDestroy();
        if (bridgeJsContort != null) {
            bridgeJsContort.onDestroy();
        }
    }

    /**
     * Lets page JavaScript close this activity.
     */
    @JavascriptInterface
    public void finishWebViewActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from another screen such as the
        // "/child/new/house" route, so the preferences are reread here. isTeam with a group gives
        // HouseDialog(true, true), isTeam alone gives (false, true), a group alone gives (true,
        // false), and neither returns early without building a dialog.
        buildingGroupId = SPUtils.getBuildGroupid();

        if (SPUtils.getBoolean("isTeam", false)) {
            if (!TextUtils.isEmpty(buildingGroupId)) {
                houseDialog = new HouseDialog(mContext, true, true);
            } else {
                houseDialog = new HouseDialog(mContext, false, true);
            }
        } else {
            if (TextUtils.isEmpty(buildingGroupId)) {
                return;
            }
            houseDialog = new HouseDialog(mContext, true, false);
        }
        houseDialog.setOnResultListener(new HouseDialog.OnResultListener() {
            @Override
            public void onEnsure() {
                // The URL is built from the preferences at click time. Team plus group G gives
                // "L?accountId=7&buildingGroupId=G", team only gives "L?accountId=7", and group
                // only gives "L?buildingGroupId=G".
                String shareUrl = null;
                if (SPUtils.getBoolean("isTeam", false)) {
                    if (!TextUtils.isEmpty(buildingGroupId)) {
                        shareUrl = shareBean.link + "?accountId=" + SPUtils.getAccountId() + "&" + "buildingGroupId=" + buildingGroupId;
                    } else {
                        shareUrl = shareBean.link + "?accountId=" + SPUtils.getAccountId();
                    }
                } else {
                    if (!TextUtils.isEmpty(buildingGroupId)) {
                        shareUrl = shareBean.link + "?buildingGroupId=" + buildingGroupId;
                    }
                }
                new PublicShareAction(mContext).setShareUrl(shareUrl, shareBean.title, shareBean.desc, shareBean.imgUrl);
            }

            @Override
            public void onAds() {
                ARouter.getInstance().build("/child/new/house").navigation();
            }
        });
    }

    @OnClick(R2.id.protocol_company_agree)
    public void agree() {
        // Asks for confirmation first; joinCompany runs only from the dialog's ensure callback.
        new WeChatDialog(mContext, "请确认是否与该公司达成合作协议？").setRemarkListener(new WeChatDialog.OnRemarkListener() {
            @Override
            public void ensure() {
                joinCompany(jionId);
            }
        });
    }

    /**
     * Posts accountId, the company id and the login token under "content". On success it shows a
     * toast, returns RESULT_OK and closes. finish only schedules the close, so the company id is
     * still saved as a string afterwards, e.g. 15 becomes "15".
     */
    public void joinCompany(final int joinId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("id", joinId);
        params.put("content", SPUtils.getLoginToKen());
        String json = new Gson().toJson(params);
        // Builds the JSON body directly with an explicit UTF-8 JSON media type instead of calling
        // Api.postJson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> joinCompany = Api.getDefault().joinCompany(body);
        HttpUtil.getInstance().getBuilder().create(joinCompany).showProgress(true, mContext).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object o) {
                ToastUtils.showShortToast("加入成功");
                setResult(Activity.RESULT_OK);
                finish();
                SPUtils.putString("company_id", joinId + "");
            }

            @Override
            protected void onLoadError(String errorMessage) {

            }
        });
    }
}
