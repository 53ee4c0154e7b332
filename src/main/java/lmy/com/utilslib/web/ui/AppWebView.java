package lmy.com.utilslib.web.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import lmy.com.utilslib.R;
import lmy.com.utilslib.R2;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.base.ui.activity.SuperToolbarActivity;
import lmy.com.utilslib.dialog.BoundDialog;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.web.js.BridgeJsContort;
import lmy.com.utilslib.web.js.bean.H5ShareBean;
import lmy.com.utilslib.web.persenter.X5WebViewPresenterImpl;
import lmy.com.utilslib.web.view.IX5WebView;

/**
 * Missing from the first commit; written from its callers (route /app/web/view and
 * AppWebView_ViewBinding).
 * The app's general H5 screen: loads the "pagerUrl" extra in its X5WebView with the app's JS
 * bridge (BridgeJsContort) and shows the "pagerTitle" extra as its title, or the page's own title
 * when there is none. Back goes back in the page's history first, then closes the screen; the
 * bar's back button closes it at once. A page that sends share data gets a share button in the
 * bar.
 * The callers pass pagerTitle "activity" (not a title) for activity pages opened by an account
 * without a company; those pages show the bottom bar, whose buttons ask to bind or register a
 * company first.
 */
@Route(path = "/app/web/view")
public class AppWebView extends BaseTitleActivity {

    private static final String ACTIVITY_PAGE = "activity";

    @BindView(R2.id.web_progress)
    ProgressBar webProgress;
    @BindView(R2.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R2.id.home_title_view)
    RelativeLayout homeTitleView;
    @BindView(R2.id.home_bottom_view)
    LinearLayout homeBottomView;
    @BindView(R2.id.web_online_consultant_tv)
    TextView mTvBottomLeft;
    @BindView(R2.id.web_sign_up_tv)
    TextView mTvBottomRight;

    private X5WebView webView;
    private X5WebViewPresenterImpl webViewPresenter;
    private BridgeJsContort bridgeJsContort;
    private String webUrl;
    private String webTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_app_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        webUrl = getIntents("pagerUrl");
        webTitle = getIntents("pagerTitle");
        webView = findViewById(R.id.app_web_view);
        if (hasOwnTitle()) {
            setTitleText(webTitle);
        }
        mTvBottomLeft.setText("在线咨询");
        mTvBottomRight.setText("立即报名");
        homeBottomView.setVisibility(ACTIVITY_PAGE.equals(webTitle) ? View.VISIBLE : View.GONE);
    }

    private boolean hasOwnTitle() {
        return !TextUtils.isEmpty(webTitle) && !ACTIVITY_PAGE.equals(webTitle);
    }

    @Override
    protected void initData() {
        webViewPresenter = new X5WebViewPresenterImpl(mContext);
        webViewPresenter.loadShowWebView(new IX5WebView() {
            @Override
            public X5WebView onWebView() {
                return webView;
            }

            @Override
            public String onWebUrl() {
                return webUrl;
            }

            @Override
            public void setTitle(String title) {
                if (!hasOwnTitle()) {
                    setTitleText(title);
                }
            }

            @Override
            public ProgressBar onProgress() {
                return webProgress;
            }

            @Override
            public void webViewLoadOver() {
            }
        });

        bridgeJsContort = new BridgeJsContort(webView, this);
        bridgeJsContort.setOnBridgeJsContortListener(new BridgeJsContort.OnBridgeJsContortListener() {
            @Override
            public void onShowShareButton(final H5ShareBean bean) {
                if (bean == null) return;
                setTopRightButton("分享", new SuperToolbarActivity.OnClickListener() {
                    @Override
                    public void onClick() {
                        new PublicShareAction(mContext).setShareUrl(bean.link, bean.title, bean.desc, bean.imgUrl);
                    }
                });
                if (Boolean.TRUE.equals(bean.showpanel)) {
                    new PublicShareAction(mContext).setShareUrl(bean.link, bean.title, bean.desc, bean.imgUrl);
                }
            }

            @Override
            public void getContacts() {
            }

            @Override
            public void onCloseWebView() {
                finish();
            }
        });
    }

    /**
     * Both buttons of the bottom bar: an account without a company is asked to bind one or to
     * register one; once it has one, the bar goes away and the page's own buttons serve.
     */
    @OnClick({R2.id.web_online_consultant_tv, R2.id.web_sign_up_tv})
    public void sign() {
        if (!"-1".equals(SPUtils.getCompanyId())) {
            homeBottomView.setVisibility(View.GONE);
            return;
        }
        new BoundDialog(mContext, "提示", "您未绑定公司，请先注册公司或者绑定公司", "绑定公司", "注册公司")
                .setBoundListener(new BoundDialog.OnBoundListener() {
                    @Override
                    public void refuse() {
                        ARouter.getInstance().build("/child/new/bound").navigation();
                    }

                    @Override
                    public void agree() {
                        ARouter.getInstance().build("/child/new/sgs").navigation();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (bridgeJsContort == null || bridgeJsContort.closeAndBackWebView()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridgeJsContort != null) {
            bridgeJsContort.onDestroy();
        }
        if (webViewPresenter != null) {
            webViewPresenter.onDestroy();
        }
    }
}
