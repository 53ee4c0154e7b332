/*
 * Main tabbed screen. It gives the base activity five bottom tabs and five matching pages, and
 * starts the push SDK once storage and phone-state permissions are settled. It also binds a push
 * alias built from the stored account id and opens the detail page named by a push link passed in
 * the launch intent. getTabViews checks the permissions and registers the push intent service.
 * getFragments parses the intent extra, calls gotoDetail and starts the H5 version request, whose
 * result goes to shared preferences. Resume and pause are forwarded to the analytics agent.
 */
package com.vallerex.network.broker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.findmodule.MyFindFragment;
import com.getui.demo.DemoIntentService;
import com.getui.demo.DemoPushService;
import com.getui.demo.PushBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.vallerex.network.broker.popwidow.ArcPopuwidow;
import com.vallerex.network.child.mine.fragment.MineFragment;
import com.vallerex.network.child.notice.fragment.NoticeMegFragment;
import com.igexin.sdk.PushManager;
import com.valdalia.ui.fragment.HomeNewFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.view.BottomTabView;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.H5VersionBean;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;

public class MyMainActivity extends BaseMainActivity {

    private static final int NO_1=1;
    private static final int REQUEST_PERMISSION = 0;
    /**
     * Service class handed to the push SDK on initialize; getTabViews and
     * onRequestPermissionsResult both use it, so the two start paths pass the same class.
     */
    private Class userPushService = DemoPushService.class;

    /**
     * Holds the popup made by showPopWidow; each tap on the centre tab replaces it with a new
     * instance.
     */
    ArcPopuwidow arcPopuwidow;

    /**
     * Builds the five bottom tabs in the same order as the pages added in getFragments, and first
     * decides where the push SDK gets started.
     */
    @Override
    protected List<BottomTabView.TabItemView> getTabViews() {
        PackageManager pkgManager = getPackageManager();
        // 读写 sd card 权限非常重要, android6.0默认禁止的, 建议初始化之前就弹窗让用户赋予该权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // read phone state用于获取 imei 设备信息
        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // On API 23 and up with either permission missing, initialization waits for
        // onRequestPermissionsResult; below 23, permissions are granted at install, so it starts
        // here directly.
        if (Build.VERSION.SDK_INT >= 23 && (!sdCardWritePermission || !phoneSatePermission)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        }
        // 注册接收推送数据的 IntentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

        List<BottomTabView.TabItemView> tabItemViews = new ArrayList<>();

        tabItemViews.add(new BottomTabView.TabItemView(
                this
                , "首页"
                , R.color.app_bottom_color_un
                , R.color.app_bottom_color_en
                ,R.drawable.shouye1
                ,R.drawable.shouye2,
                true));
        tabItemViews.add(new BottomTabView.TabItemView(
                this
                , "发现"
                , R.color.app_bottom_color_un
                , R.color.app_bottom_color_en
                ,R.drawable.dongtai1
                ,R.drawable.dongtai2,
                true));
        // The centre tab uses one icon for both states and passes false for the last flag, unlike
        // the other four; its taps (position 2) open the popup through the listener below.
        tabItemViews.add(new BottomTabView.TabItemView(
                this
                , "群聊"
                , R.color.app_bottom_color_un
                , R.color.app_bottom_color_en
                ,R.mipmap.broker_add_en
                ,R.mipmap.broker_add_en,
                false));
        tabItemViews.add(new BottomTabView.TabItemView(
                this
                , "通知"
                , R.color.app_bottom_color_un
                , R.color.app_bottom_color_en
                ,R.drawable.tongzhi1
                ,R.drawable.tongzhi2,
                true));
        tabItemViews.add(new BottomTabView.TabItemView(
                this
                , "我的"
                , R.color.app_bottom_color_un
                , R.color.app_bottom_color_en
                ,R.drawable.wode1
                ,R.drawable.wode2,
                true));

        // The listener is set through a static method on BottomTabView. Positions 1 and 3 send the
        // dynamic and notice refresh broadcasts, 2 shows the popup and 4 calls showLaunch;
        // position 0 falls to default and does nothing.
        BottomTabView.setOnItemClickListener(new BottomTabView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:
                        Intent intent = new Intent("fjj.net.dynamic.refresh");
                        sendBroadcast(intent);
                        break;
                    case 2:
                        showPopWidow();
                        break;
                    case 3:
                        Intent intent3 = new Intent("fjj.net.notice.refresh");
                        sendBroadcast(intent3);
                        break;
                    case 4:
                        showLaunch();
                        break;
                    default:
                        break;
                }
            }
        });
        return tabItemViews;
    }

    /**
     * 显示弹窗
     */
    private void showPopWidow() {
        // Only the constructor is called here, so any display of the popup happens inside
        // ArcPopuwidow.
        arcPopuwidow = new ArcPopuwidow(MyMainActivity.this);
    }


    /**
     * Returns the tab pages in the same order as getTabViews. Along the way it handles the push
     * payload from the launch intent, binds the push alias and fires the H5 version request.
     */
    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        // The stringType extra holds a JSON push payload, and only its url field is used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("stringType"))) {
            try {
                Gson gson = new Gson();

                PushBean ba = gson.fromJson(getIntent().getStringExtra("stringType"), PushBean.class);

                if (ba != null) {
                    gotoDetail(ba.url, this);
                }
            } catch (JsonSyntaxException | NumberFormatException | IndexOutOfBoundsException e) {
                Log.e("短链接", String.valueOf(getIntent().getStringExtra("stringType")), e);
            }
        }
        //别名推送
        PushManager.getInstance().bindAlias(this, "jrfw_" + SPUtils.getAccountId());
        Log.e("参数","jrfw_"+SPUtils.getAccountId());
        Log.e("参数",getIntent().getStringExtra("stringType")+".......");
        list.add(new HomeNewFragment());
        list.add(new MyFindFragment());

        // Index 2 pairs with the centre tab, whose taps open the popup.
        list.add(new DemoFragment());
        list.add(new NoticeMegFragment());
        list.add(new MineFragment());
        // The request is bound to the DESTROY event, so its callbacks stop once the activity is
        // destroyed.
        getH5Version();
        return list;
    }

    @Override
    protected View getCenterView() {
        ImageView view = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                200
                , 200
        );

        layoutParams.leftMargin = 60;
        layoutParams.rightMargin = 60;
        layoutParams.bottomMargin = 0;

        view.setLayoutParams(layoutParams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return null;
    }

    /**
     * Only the request code sent from getTabViews is handled here, and the push SDK is initialized
     * whatever the user chose, so a denied permission still starts push. Other request codes go to
     * the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            } else {
                // 权限未全部授予时同样初始化推送
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

      /**
         * 获取h5版本号
         */
        private void getH5Version() {
            // Goes through the shared HttpUtil builder with no progress dialog. On success both
            // version fields are stored as strings; errors are ignored, so values stored earlier
            // stay in place.
            Observable<BaseHttpResult<H5VersionBean.ContentBean>> h5Version = Api.getDefault().getH5Version();
            HttpUtil.getInstance().getBuilder().create(h5Version).
                    bindLifecycle(MyMainActivity.this.bindUntilEvent(ActivityEvent.DESTROY)).
                    showProgress(false, MyMainActivity.this).
                    subscriber(new ProgressSubscriber<H5VersionBean.ContentBean>() {
                        @Override
                        protected void onLoadSuccess(H5VersionBean.ContentBean h5VersionBean) {
                            // Appending an empty string turns the field into text; if it is a null
                            // reference, the literal text null is stored.
                            SPUtils.putString("h5Version", h5VersionBean.h5Version + "");
                            SPUtils.putString("inlineVersion", h5VersionBean.inlineVersion + "");
                        }

                        @Override
                        protected void onLoadError(String message) {
                        }
                    });
        }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics agent sees when this activity is in
        // the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 按推送中的短链接跳转到对应页面
     * @param pagerUrl
     */
    private void gotoDetail(String pagerUrl, Context context) {
        Log.e("短链接",String.valueOf(pagerUrl));

        // The link is matched with contains, in this order: report, buildingGroup, friend,
        // shareRecord, buildingComment, comment, houseInspection, group. The first match wins, an
        // empty or null link returns here, and a link matching none of them does nothing.
        if (TextUtils.isEmpty(pagerUrl)) return;
        if (pagerUrl.contains("jrfw://report?id=")) {
            ARouter.getInstance().
                    build("/child/report/detail")
                    .withInt("reportId", Integer.parseInt(pagerUrl.substring("jrfw://report?id=".length(), pagerUrl.length())))
                    .withBoolean("isShow", true)
                    .navigation();
        } else if (pagerUrl.contains("jrfw://buildingGroup?id=")) {
            if (pagerUrl.contains("&memberId=")) {
                //前面
                String top = pagerUrl.substring(0, pagerUrl.indexOf("&"));
                int topI = Integer.parseInt(top.substring("jrfw://buildingGroup?id=".length(), top.length()));

                //后面
                String end = pagerUrl.substring(pagerUrl.indexOf("&"), pagerUrl.length());
                int endI = Integer.parseInt(end.substring("&memberId=".length(), end.length()));
                ARouter.getInstance()
                        .build("/details/property")
                        .withInt("id", topI)
                        .withInt("gid", endI)
                        .withString("housesTitle", "")
                        .navigation();
            } else {
                //跳转 楼盘详情
                ARouter.getInstance()
                        .build("/details/property")
                        .withInt("id", Integer.parseInt(pagerUrl.substring("jrfw://buildingGroup?id=".length(), pagerUrl.length())))
                        .withString("housesTitle", "")
                        .navigation();
            }
        } else if (pagerUrl.contains("jrfw://friend?id=")) {//朋友
            // Account types 6, 7 and 8 open the invite page, and any other type gets a share
            // action with a fixed invite link. Both paths first require
            // Utils.isCompanyCertification to return true.
            if (SPUtils.getType().equals("6") || SPUtils.getType().equals("7") || SPUtils.getType().equals("8")) {
                if (Utils.isCompanyCertification(context)) {
                    ARouter.getInstance().build("/details/invite_find").navigation();
                }
            } else {
                if (Utils.isCompanyCertification(context)) {//公司认证
                    new PublicShareAction(context).setShareUrl("https://h5.housing.example/pub2020",
                            "邀请好友", "邀请您的好友，在家也能赚佣金。房驿站-房产经纪人在线商务平台",
                            "https://img.housing.example/fjjfriend.png");
                }
            }
        }
        else if (pagerUrl.contains("jrfw://shareRecord")) {//分享记录
            // The share-record page is a web view loading AppUrl.access; anything after the
            // matched text is ignored.
            ARouter.getInstance()
                    .build("/app/web/view")
                    .withString("pagerUrl", AppUrl.access)
                    .navigation();
        } else if (pagerUrl.contains("jrfw://buildingComment")) {
            String replace = pagerUrl.replace("jrfw://buildingComment?id=", "");
            String[] split = replace.split("&");

            int int1 = Integer.parseInt(split[0]);
            String buildingGroupName = split[1].replace("buildingGroupName=", "");

            // 楼盘
            ARouter.getInstance().build("/details/board").withString("title", buildingGroupName)
                    .withInt("bulidingGroupId", int1)
                    .navigation();
        } else if (pagerUrl.contains("jrfw://comment")) {//评论
            int i = Integer.parseInt(pagerUrl.replace("jrfw://comment?id=", ""));
            ARouter.getInstance()
                    .build("/details/board/reply")
                    .withInt("id", i)
                    .navigation();

        } else if (pagerUrl.contains("jrfw://houseInspection?id=")) {
            // 房源视频看房
            String substring = pagerUrl.substring("jrfw://houseInspection?id=".length(), pagerUrl.length());
            // The id text is URL-encoded and appended to the viewing page path, so it is passed on
            // as a path segment and never parsed as a number.
            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "http://inline.housing.example//seeing/view/" + Uri.encode(substring)).navigation();
        } else if (pagerUrl.contains("jrfw://group?id=")) {
            // The text after the prefix is parsed as the group id, and the chat page opens with
            // isShow false.
            String substring = pagerUrl.substring("jrfw://group?id=".length(), pagerUrl.length());
            //去群聊界面
            ARouter.getInstance()
                    .build("/chatHousing/index/pager")
                    .withInt("groupId", Integer.parseInt(substring))
                    .withBoolean("isShow", false)
                    .navigation();
        }
    }
}
