/*
 * Activity that shows one news article and the houses a user picks to share with it. init requests
 * the article by newsid, builds an HTML page from its headline, source, date and body, and loads
 * it into the BridgeWebView. It also sets the like and favorite icons and lists up to three
 * related articles. initData configures that same WebView, so init must have assigned it first.
 * EventBus handlers collect picked houses into arrayList and rebuild the comma-joined
 * buildingGroupId and releaseId strings. The share button appends those strings, and the account
 * id when the invite panel is visible, to the share URL.
 */
package lmy.com.utilslib.huselist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.HtmlBean;
import lmy.com.utilslib.bean.HtmlParmsBean;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.luntan.LunTanActivity;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import lmy.com.utilslib.web.js.MySonicJavaScriptInterface;
import lmy.com.utilslib.web.js.bean.H5ShareBean;
import lmy.com.utilslib.web.persenter.X5WebViewPresenterImpl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Related-news taps navigate to this same path, so each tapped article opens a new instance of
 * this activity on top of the current one.
 */
@Route(path = "/app/web/news_view")
public class MyNewsAppWebView extends BaseTitleActivity {


    @BindView(R.id.erweimabh)
    ImageView erweimabh;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    /**
     * Lists the houses received through EventBusCheckBean; that handler turns off pull-refresh and
     * load-more on every event.
     */
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_fang_u_yuan)
    LinearLayout llFangUYuan;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Invite panel holding the QR image; getCodePic toggles it, and while it is visible the share
     * URL also carries the account id.
     */
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerviewNews;
    @BindView(R.id.ll_yao_qing)
    LinearLayout llYaoQing;
    @BindView(R.id.tv_right_title)
    ImageView tvRightTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rela)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_dian_zan)
    ImageView ivDianZan;
    @BindView(R.id.iv_shou_cang)
    ImageView ivShouCang;
    @BindView(R.id.ll_ping_lun)
    LinearLayout llPingLun;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @Autowired
    String buttonStr;
    /**
     * Filled by ARouter injection, then reassigned in init through getIntents with the same key;
     * used as the article id for the content request, share ranking and comments.
     */
    @Autowired
    String newsid;
    @Autowired
    String webTitle;
    /**
     * Number of picked houses, set to arrayList.size() after each accepted batch and passed on to
     * HouseListActivity.
     */
    public int num = 0;
    @BindView(R.id.domes_title)
    RelativeLayout homeTitleView;
    /**
     * Houses collected across EventBusCheckBean events; a batch with an id already held is
     * rejected there. The house adapter is created once with this list and afterwards only
     * notified.
     */
    ArrayList<XinFangBean.ContentBean> arrayList = new ArrayList<>();
    NewActivityHouseListRecyclerViewAdapter newActivityHouseListRecyclerViewAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_news_web_view;
    }

    /**
     * Null until the content request succeeds; onViewClicked and giveALike return early while it
     * is null.
     */
    HtmlBean.ContentBean bean;
    /**
     * Taken from the content response; the share button does nothing while it is null.
     */
    HtmlBean.ContentBean.ShareInfoBean shareInfo;
    String shareUrl;
    private H5ShareBean shareBean;
    private X5WebViewPresenterImpl webViewVideo;
    private String webUrl;
    private String webHouse;
    /**
     * Assigned in init; initData, onKeyDown and onDestroy all dereference it.
     */
    private BridgeWebView webView;
    private ImmersionBar immersionBar;

    @Override
    protected void initTitleBar() {


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加入EventBus订阅者队列
        }
        // Injection fills buttonStr, newsid and webTitle from the intent. newsid and webTitle are
        // then reassigned just below from getIntents with the same keys.
        ARouter.getInstance().inject(this);
        SPUtils.putString("buildingGroupId", "");
        SPUtils.putBoolean("isTeam", false);
        // pagerUrl and pagerHouses are the extras that the related-news links below put into the
        // intent.
        webUrl = getIntents("pagerUrl");
        // Fixed QR image shown at startup, separate from the invite image that getCodePic loads
        // into iv.
        Glide.with(this).load("https://img.newsapp.example/help/newsCode.png").into(erweimabh);
        newsid = getIntents("newsid");
        webTitle = getIntents("webTitle");
        Log.e("消息id", webTitle + "..");
        webHouse = getIntents("pagerHouses");
        toolbarLl.setVisibility(View.GONE);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the news list route; this activity stays underneath on the back stack.
                ARouter.getInstance().build("/home/head/news").navigation();
            }
        });

        TextView tvTitleName = (TextView) findViewById(R.id.tvTitle1);
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The share URL and texts come from the content response, so taps before it
                // arrives are ignored.
                if (shareInfo != null) {
                    //分享增加排名
                    Map<String, Object> map = new HashMap<>();
                    map.put("accountId", SPUtils.getAccountId());
                    map.put("targetType", 2);
                    map.put("targetId", newsid);
                    String Json = new Gson().toJson(map);
                    Log.e("发布看房确认单", Json);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Json);
                    Observable<BaseHttpResult<Object>> observable = Api.getDefault().addShareSort(body);

                    HttpUtil.getInstance().getBuilder()
                            .create(observable)
                            .showProgress(false, MyNewsAppWebView.this)
                            .subscriber(new ProgressSubscriber<Object>() {

                                @Override
                                protected void onLoadSuccess(Object o) {

                                }

                                @Override
                                protected void onLoadError(String development) {

                                }
                            });
                    // Picks one of eight URL shapes from panel visibility and which id lists are
                    // empty. The id lists start with a comma, so buildingGroupId ",7,9" with an
                    // empty releaseId and a visible panel gives
                    // url?buildingGroupId=,7,9&accountId=<id>.
                    if (ll.getVisibility() == View.VISIBLE) {
                        if (buildingGroupId.equals("")) {
                            if (releaseId.equals("")) {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?&accountId=" + SPUtils.getAccountId(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
                            } else {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?&&releaseId=" + releaseId + "&accountId=" + SPUtils.getAccountId(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
                            }
                        } else {
                            if (releaseId.equals("")) {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?buildingGroupId=" + buildingGroupId + "&accountId=" + SPUtils.getAccountId(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
                            } else {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?buildingGroupId=" + buildingGroupId + "&releaseId=" + releaseId + "&&accountId=" + SPUtils.getAccountId(), shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
                            }
                        }
                    } else {
                        // With the panel hidden the account id is left off; with no picked houses
                        // the URL only gains a trailing question mark.
                        if (buildingGroupId.equals("")) {
                            if (releaseId.equals("")) {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?", shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
                            } else {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?&releaseId=" + releaseId, shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());

                            }
                        } else {
                            if (releaseId.equals("")) {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?buildingGroupId=" + buildingGroupId, shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
                            } else {
                                new PublicShareAction(mContext).setShareUrl(shareInfo.getUrl() + "?buildingGroupId=" + buildingGroupId + "&releaseId=" + releaseId, shareInfo.getTitle(), shareInfo.getDescription(), shareInfo.getImageUrl());
                            }
                        }
                    }

                }

            }
        });


        // Must be found here: the content callback below loads into it and initData configures it.
        webView = (BridgeWebView) findViewById(R.id.webview);

        // App "2" and the news id select the article. The response also carries the like and
        // favorite flags read in onLoadSuccess.
        HtmlParmsBean htmlParmsBean = new HtmlParmsBean();

        htmlParmsBean.setAccountId(SPUtils.getAccountId());
        htmlParmsBean.setApp("2");
        htmlParmsBean.setId(newsid);

        Log.e("新闻数据", new Gson().toJson(htmlParmsBean));

        Observable<BaseHttpResult<HtmlBean.ContentBean>> observable = Api.getDefault().getHtmlContent(htmlParmsBean);

        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(false, this)
                .subscriber(new ProgressSubscriber<HtmlBean.ContentBean>() {

                    @Override
                    protected void onLoadSuccess(HtmlBean.ContentBean contentBean) {

                        // Kept for the comment, like and favorite handlers, which read the news id
                        // and headline from it.
                        bean = contentBean;


                        shareInfo = contentBean.getShareInfo();

                        // Headline, source and date are HTML-escaped, but getContent is inserted
                        // unescaped, so the article's own markup renders. String.valueOf turns a
                        // null source into the text null. The viewport meta and the img max-width
                        // rule sit in an html block after the body, so images in the body are kept
                        // to the view's width.
                        String htmlText = "<div class=\"subject\"" + "style=\"color:#3D3D3D;" + "font-size:21px;" + "font-weight:bolder" + "\">" +
                                "<p>" + TextUtils.htmlEncode(String.valueOf(contentBean.getNews().getHeadline())) + "</p >" + "</div>" +
                                "<div class=\"desc\\\"" + "style=\"color:#3D3D3D;" + "font-size:12px;" + "margin-top:5px" + "\">" +
                                "<span>来源：" + TextUtils.htmlEncode(String.valueOf(contentBean.getNews().getResource())) + "</span>" +
                                "<span> " + TextUtils.htmlEncode(String.valueOf(contentBean.getNews().getCreateDateFormat())) + "</span>" + "</div>" +
                                contentBean.getNews().getContent() +
                                "<html>" +
                                "<head>" +
                                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" name=\"viewport\">" +
                                "<style type=\"text/css\">" +
                                "img{display: inline-block;max-width:100%}" +
                                "</style>" +
                                "</head>" +
                                "<body>" +

                                "</body>" +
                                "</html>";
                        // With a null base URL the page has no origin to resolve against, so
                        // relative image or link paths in the body do not load.
                        webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);

                        if (contentBean.isLikeStatus()) {
                            ivDianZan.setImageResource(R.mipmap.zan);
                        } else {
                            ivDianZan.setImageResource(R.mipmap.unzan);
                        }
                        if (contentBean.isIsFavorite()) {
                            ivShouCang.setImageResource(R.mipmap.shoucanhg);
                        } else {
                            ivShouCang.setImageResource(R.mipmap.unshoucang);
                        }


                        List<HtmlBean.ContentBean.NewsListBean> newsList = contentBean.getNewsList();
                        // Keeps at most the first three related articles; five returned items show
                        // three.
                        if (newsList.size() > 3) {
                            newsList = newsList.subList(0, 3);
                        }

                        LinearLayoutManager mn = new LinearLayoutManager(mContext);
                        recyclerviewNews.setLayoutManager(mn);
                        mn.setOrientation(LinearLayoutManager.VERTICAL);
                        NewsListRecyclerViewAdapter newsListRecyclerViewAdapter = new NewsListRecyclerViewAdapter(mContext, newsList);
                        recyclerviewNews.setAdapter(newsListRecyclerViewAdapter);
                        // The anonymous listener can only capture an effectively final variable,
                        // and newsList was reassigned above.
                        final List<HtmlBean.ContentBean.NewsListBean> finalNewsList = newsList;
                        newsListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position) {
                                // Opens this route again for the tapped item. For an id of 42,
                                // pagerUrl becomes ECONOMIC_HEADLINE followed by 42 and newsid
                                // becomes "42"; init requests the content by newsid.
                                ARouter.getInstance().build("/app/web/news_view")
                                        .withString("pagerUrl", AppUrl.ECONOMIC_HEADLINE + finalNewsList.get(position).getId())
                                        .withString("pagerHouses", "yes")
                                        .withString("webTitle", finalNewsList.get(position).getHeadline())
                                        .withString("newsid", finalNewsList.get(position).getId() + "").navigation();

                            }
                        });
                    }

                    @Override
                    protected void onLoadError(String e) {
                    }
                });


    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData() {
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);//支持脚本
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//自动打开窗口
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//调整到适合webView大小

        // Exposes the interface object to page scripts as window.JSInterface; from API 17 only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new MySonicJavaScriptInterface(webView),
                "JSInterface");


        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小
        //支持促使dom缓存：使用dom存储功能,很多html5网站需要开启此功能
        webView.getSettings().setDomStorageEnabled(true);


        webView.getSettings().setSupportZoom(true);//支持缩放功能
        //显示缩放控件
        webView.getSettings().setBuiltInZoomControls(true);
        //支持 webView缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        //WebView是否支持多个窗口
        webView.getSettings().setSupportMultipleWindows(false);
        //开启data数据库，该 应用程序可以使用 html5 的数据库
        webView.getSettings().setDatabaseEnabled(true);
        // Replaced further down in this method by the anonymous WebChromeClient; a WebView keeps
        // only the last client set.
        webView.setWebChromeClient(new WebChromeClient());
        //定位
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        Log.e("网址", webView.getSettings().getUserAgentString() + "; jrfwAndroid_fjj");


        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        // 设置WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Unspecified specs let the view measure to its full content size instead of a
                // size limited by its parent.
                int width1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int height1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                Log.e("高度", width1 + ",,,,,,,,,," + height1);
                view.measure(width1, height1);


                // Paired with onPageStarted, so the progress bar shows only while a page is
                // loading.
                webProgress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webProgress.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Decoding first lets the prefix checks match percent-encoded URLs; if
                    // decoding fails, the raw URL is kept.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if (url.startsWith("yy://return/")) { // 如果是返回数据
                    return true;
                }


                // Other URLs go to onCustomShouldOverrideUrlLoading; when it returns false the
                // default handling applies and the WebView loads the URL itself.
                if (url.startsWith("yy://")) {
                    return true;
                }
                // 在这个方法里处理URL拦截和协议分发
                return !onCustomShouldOverrideUrlLoading(url) ?
                        super.shouldOverrideUrlLoading(view, url) : true;
            }


        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);


            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            // For Android > 4.1.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            }



            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            //扩展浏览器上传文件

            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                return true;

            }


        });


    }


    /**
     * Hook for subclasses: returning true stops the WebView from loading the URL. This version
     * claims none.
     */
    public boolean onCustomShouldOverrideUrlLoading(String url) {
        //这里根据url进行页面跳转，自己需要重写的
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. The cache mode switch makes the previous page load
        // without cache. Only at the start of the history does the key reach the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The empty body replaces the default finish on back, so onIvBackClicked is the way out of
     * this page.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Frees the WebView and removes this activity from EventBus, so house events stop reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_fang_u_yuan)
    public void onLlFangUYuanClicked() {
        // Passes the current number of picked houses to the house list.
        Intent intent = new Intent(mContext,HouseListActivity.class);
        intent.putExtra("num", num);
        startActivity(intent);
    }

    @OnClick(R.id.ll_yao_qing)
    public void onLlYaoQingClicked() {
        getCodePic();
    }

    //获取邀请好友二维码
    private void getCodePic() {

        // Asks for the invite QR-code image URL with the account id and login token, unlike the
        // silent share-ranking call, with progress shown.
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());

        map.put("app", "2");

        String Json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Json);
        Observable<BaseHttpResult<String>> observable = Api.getDefault().getInvitePic(body);

        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, this)
                .subscriber(new ProgressSubscriber<String>() {
                    @Override
                    protected void onLoadSuccess(String entity) {
                        String url = entity;

                        Glide.with(MyNewsAppWebView.this)
                                .load(url)
                                .into(iv);
                        // Each successful response toggles the panel, so a second tap reloads the
                        // image and hides it again. This visibility also decides whether shared
                        // URLs carry the account id.
                        if (ll.getVisibility() == View.GONE) {
                            ll.setVisibility(View.VISIBLE);
                        } else {
                            ll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onLoadError(String development) {

                    }
                });
    }


    /**
     * Handles String events on the main thread; only the matching literal is acted on. It shows
     * num - 1 without changing num, so num 3 displays 2/3. The id lists are then rebuilt from
     * arrayList as it currently stands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusChange(String str) {
        if ("修改数量".equals(str)) {
            tvNums.setText((num - 1) + "/3");
            // The removed house leaves the shared ids too.
            releaseId = "";
            buildingGroupId = "";
            // Same split as in EventBusCheckBean: type 1 ids go to buildingGroupId, all others to
            // releaseId, each with a leading comma.
            for (XinFangBean.ContentBean house : arrayList) {
                if (house.type == 1) {
                    buildingGroupId = buildingGroupId + "," + house.getId();
                } else {
                    releaseId = releaseId + "," + house.getId();
                }
            }
        }
    }


    /**
     * Comma-prefixed id lists, empty when no house of that kind is picked; the share button
     * branches on exactly that case.
     */
    String buildingGroupId = "";
    String releaseId = "";
    /**
     * Adds a batch of picked houses. If any incoming id equals, by ==, an id already held, it
     * toasts and returns before anything changes. Ids inside one batch are not compared with each
     * other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(ArrayList<XinFangBean.ContentBean> list) {
        //遍历
        for (int i = 0; i < arrayList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getId() == arrayList.get(i).getId()) {
                    ToastUtils.showLongToast("不能选择相同楼盘");
                    return;
                }
            }
        }
        // The counter shows the total over 3: two held plus one new shows 3/3. Nothing here limits
        // the total to three.
        arrayList.addAll(list);
        tvNums.setText(arrayList.size() + "/3");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is replaced on every event, while the adapter is only built the first
        // time and notified afterwards.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(linearLayoutManager);
        if (newActivityHouseListRecyclerViewAdapter == null) {
            newActivityHouseListRecyclerViewAdapter = new NewActivityHouseListRecyclerViewAdapter(mContext, arrayList);
            recyclerview.setAdapter(newActivityHouseListRecyclerViewAdapter);
        } else {
            newActivityHouseListRecyclerViewAdapter.notifyDataSetChanged();
        }

        num = arrayList.size();

        // Rebuilt from scratch on each batch: houses (id 5, type 1) and (id 8, type 2) give
        // buildingGroupId ",5" and releaseId ",8".
        releaseId = "";
        buildingGroupId = "";
        for (int i = 0; i < arrayList.size(); i++) {
            //判断类型
            if (arrayList.get(i).type == 1) {
                buildingGroupId = buildingGroupId + "," + arrayList.get(i).getId();
            } else {
                releaseId = releaseId + "," + arrayList.get(i).getId();
                boolean isTeam = arrayList.get(i).isRent;
            }
        }

    }

    @OnClick(R.id.ll_ping_lun)
    public void onViewClicked() {
        // 新闻内容尚未加载时无标题可传
        if (bean == null) {
            return;
        }
        // Opens comments for this article; the headline goes under the key tittle, which
        // LunTanActivity reads.
        Intent intent = new Intent(mContext, LunTanActivity.class);
        intent.putExtra("newsid", newsid);
        intent.putExtra("tittle", bean.getNews().getHeadline());
        startActivity(intent);
    }

    @OnClick(R.id.iv_shou_cang)
    public void onIvShouCangClicked() {
        // Exceptions from giveShouCang are caught and printed, for example the one raised while
        // bean is still null, so the tap has no other effect.
        try {

            giveShouCang();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_dian_zan)
    public void onIvDianZanClicked() {
        giveALike();
    }


    @OnClick(R.id.tv_right_title)
    public void onTvRightTitleClicked() {

    }

    //收藏
    public void giveShouCang() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        // targetType is sent as the string "2" here and in giveALike, while the share-ranking call
        // sends the integer 2.
        map.put("targetId", bean.getNews().getId());
        map.put("targetType", "2");


        Observable<BaseHttpResult<String>> observable = Api.getDefault().newbuildGroupFavorite(Api.postJson(new Gson().toJson(map)));

        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .subscriber(new ProgressSubscriber<String>() {

                    @Override
                    protected void onLoadSuccess(String msg) {

                        Log.e("数据", msg);

                        // The icon follows the server's reply rather than flipping locally: "1"
                        // shows favorited, any other string shows not favorited.
                        if (msg.equals("1")) {
                            ivShouCang.setImageResource(R.mipmap.shoucanhg);
                        } else {
                            ivShouCang.setImageResource(R.mipmap.unshoucang);
                        }

                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });

    }

    //点赞
    public void giveALike() {
        // 新闻内容尚未加载时无法点赞
        if (bean == null) {
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("targetId", bean.getNews().getId());
        map.put("targetType", "2");


        Observable<BaseHttpResult<String>> observable = Api.getDefault().newAddLikes(Api.postJson(new Gson().toJson(map)));

        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .subscriber(new ProgressSubscriber<String>() {

                    @Override
                    protected void onLoadSuccess(String msg) {

                        Log.e("数据", msg);

                        // As with favorites, "1" from the server shows liked and any other reply
                        // shows not liked, whatever the icon was before.
                        if (msg.equals("1")) {
                            ivDianZan.setImageResource(R.mipmap.zan);
                        } else {
                            ivDianZan.setImageResource(R.mipmap.unzan);
                        }


                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });

    }

    private void check() {

    }


}
