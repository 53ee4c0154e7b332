/*
 * Connects the JavaScript bridge of an X5WebView to native app actions. The constructor registers
 * one named handler per action. Each handler parses the page's JSON with Gson, then routes with
 * ARouter, finishes the host Activity, dials, copies text, posts to RxBus, or replies through the
 * CallBackFunction. The Context must be an Activity, because several handlers cast it. Across
 * calls the object keeps an optional listener that receives share and close requests, the pager
 * type that selects the city bean class, and the latest LocationPresenter, which onDestroy
 * releases.
 */
package lmy.com.utilslib.web.js;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenreza.baidu.LocationPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.CopyBean;
import lmy.com.utilslib.bean.PhoneBean;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ShareMiniProgramUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.web.js.bean.H5CityLocationBean;
import lmy.com.utilslib.web.js.bean.H5CityLocationBean2;
import lmy.com.utilslib.web.js.bean.H5HouseBean;
import lmy.com.utilslib.web.js.bean.H5LoginBean;
import lmy.com.utilslib.web.js.bean.H5OpenBean;
import lmy.com.utilslib.web.js.bean.H5ShareBean;
import lmy.com.utilslib.web.ui.H5EventBean;
import lmy.com.utilslib.web.ui.X5WebView;

public class BridgeJsContort {
    private Context mContext;
    private X5WebView mWebView;
    private LocationPresenter locationPresenter;
    /**
     * Stays 0 until setSendPagerType is called. multipleSelectCity reads it to choose which city
     * bean class to parse and post.
     */
    private int pagerType;
    /**
     * May stay null. setShare and close check it and drop the request when no listener is set.
     */
    private OnBridgeJsContortListener mOnBridgeJsContortListener;

    public BridgeJsContort(X5WebView x5WebView, Context context) {
        this.mWebView = x5WebView;
        this.mContext = context;

        // All handlers are registered once, here. Page JavaScript calls them by the string
        // literals passed to registerHandler, not by these method names. For example, openWebView
        // registers "openWebview".
        getUserInfo();
        getDeviceInfo();
        openWebView();
        setShare();//设置分享
        wxminiShare();
        back();
        dialPhone();
        refreshLocation();
        webViewClose();
        pictureBrowser();
        multipleSelectCity();
        goPropertyDetail();
        copyString();
        click();//h5事件集合

    }

    /**
     * 跳转相关页面
     */
    private void click() {
        mWebView.registerHandler("click", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("js返回客户端dat=" + data);
                Log.e("数据",data);

                try {
                    // Gson returns null for empty input, so the check below keeps the branch chain
                    // from dereferencing null. An event name that matches no branch does nothing.
                    H5EventBean h5EventBean = new Gson().fromJson(data, H5EventBean.class);
                    if (h5EventBean == null || h5EventBean.event == null) {
                        return;
                    }
                    if (h5EventBean.event.equals("chat")) {
                        // Sets the shared CommonManger.CHATID value before the chat route is
                        // opened.
                        CommonManger.CHATID = 1;
                        ARouter.getInstance().build("/chatHousing/index/pager").withInt("otherAccountId", h5EventBean.id).withBoolean("isShow",true).navigation();
                    } else if (h5EventBean.event.equals("newhousedetail")) {
                        ARouter.getInstance().build("/details/property").withInt("id", h5EventBean.id).withString("housesTitle", "楼盘详情").navigation();
                    } else if (h5EventBean.event.equals("seconddetail")) {
                        // Second-hand and rent details both take the page's type as showType and
                        // relaseId as releaseId.
                        ARouter.getInstance().build("/details/business_house_show").withInt("showType", h5EventBean.type).withInt("releaseId", h5EventBean.relaseId).navigation();
                    } else if (h5EventBean.event.equals("rentdetail")) {
                        ARouter.getInstance().build("/details/rent").withInt("showType", h5EventBean.type).withInt("releaseId", h5EventBean.relaseId).navigation();
                    } else if (h5EventBean.event.equals("housemanager")) {
                        ARouter.getInstance().build("/superhouse/HouseListActivity").withInt("tag", 0).navigation();
                    } else if (h5EventBean.event.equals("customerSeeing")) {
                        ARouter.getInstance().build("/report/REPORT_HOUSE_ACTIVITY").withString("name", h5EventBean.name).navigation();
                    } else if (h5EventBean.event.equals("modifyuserinfo")) {
                        ARouter.getInstance().build("/child/PersonalDataActivity").navigation();
                    } else if (h5EventBean.event.equals("addLog")) {
                        Log.e("数据",new Gson().toJson(h5EventBean));
                        ARouter.getInstance().build("/chatHousing/index/customer").withInt("cid", h5EventBean.id).withString("type", "人员跟进").navigation();
                    } else if(h5EventBean.event.equals("housemanager")) {
                        ARouter.getInstance().build("/superhouse/HouseListActivity").withInt("tag", 0).navigation();
                    }else if(h5EventBean.event.equals("helplist")){
                        ARouter.getInstance().build("/child/new/tutorial").withString("content",h5EventBean.name).navigation();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("系统错误");
                }
            }
        });
    }

    private void copyString() {
        mWebView.registerHandler("copyString", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // This cast requires mContext to be an Activity. Any other Context throws
                // ClassCastException.
                ClipboardManager cmb = (ClipboardManager) ((Activity) mContext).getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the content field of the parsed CopyBean, labelled "invite".
                cmb.setPrimaryClip(ClipData.newPlainText("invite", new Gson().fromJson(data, CopyBean.class).content));
                ToastUtils.showShortToast("复制成功");
            }
        });
    }

    private void dialPhone() {
        mWebView.registerHandler("dialPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("数据",data);
                // Only the phone field is read from the payload. The dial then goes through the
                // permission request in callPhone.
                String phone = new Gson().fromJson(data, PhoneBean.class).phone;
                callPhone(phone);
            }
        });
    }

    public void callPhone(String phoneNuber) {
        // Requests CALL_PHONE on every call. The number is dialled only when the permission is
        // granted, and a denial ends silently.
        RxPermissions rxPermission = new RxPermissions((Activity) mContext);
        rxPermission.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {


            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {

                    Utils.callPhone(phoneNuber, mContext);
                }
            }
        });
    }

    private void back() {
        // Finishes the whole host Activity. It does not step back through the page history the way
        // closeAndBackWebView does.
        mWebView.registerHandler("back", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ((Activity) mContext).finish();
            }
        });

    }

    //获取用户信息
    private void getUserInfo() {
        mWebView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The session goes only to the app's own H5 pages, not to any page the view opens.
                String page = mWebView.getUrl();
                if (page == null || !page.startsWith(Api.H5_HTTP_URL) && !page.startsWith(Api.NEW_H5_HTTP_URL)) {
                    return;
                }
                H5LoginBean h5LoginBean = new Gson().fromJson(data, H5LoginBean.class);
                // With force true, info is returned only to a logged-in user. Otherwise the
                // callback is never invoked, so the page gets no reply. A null bean, from empty
                // data, takes the else branch and always receives the info.
                if (h5LoginBean != null && h5LoginBean.force) {
                    //强制登陆 判断用户是否登陆  未登陆则不返回用户信息
                    if (Utils.isLogin()){
                        Map map = new HashMap();
                        map.put("id", SPUtils.getAccountId());
                        map.put("phone", SPUtils.getUserPhone());
                        map.put("userName", SPUtils.getUserName());
                        map.put("avatar", SPUtils.getUserIcon());
                        map.put("loginToken", SPUtils.getLoginToKen());
                        // Integer.parseInt throws NumberFormatException if the stored type or
                        // authentication flag is not a number. Nothing here catches it.
                        map.put("type", Integer.parseInt(SPUtils.getType()));
                        map.put("authenticationFlag", Integer.parseInt(SPUtils.getAuthenticationFlag()));

                        String mJson = new Gson().toJson(map);
                        Log.d("tag", "handler = submitFromWeb, data from web = " + data);
                        function.onCallBack(mJson);
                    }
                }else{
                    Map map = new HashMap();
                    map.put("id", SPUtils.getAccountId());
                    map.put("phone", SPUtils.getUserPhone());
                    map.put("userName", SPUtils.getUserName());
                    map.put("avatar", SPUtils.getUserIcon());
                    map.put("loginToken", SPUtils.getLoginToKen());
                    map.put("type", Integer.parseInt(SPUtils.getType()));
                    map.put("authenticationFlag", Integer.parseInt(SPUtils.getAuthenticationFlag()));

                    String mJson = new Gson().toJson(map);
                    Log.d("tag", "handler = submitFromWeb, data from web = " + data);
                    function.onCallBack(mJson);
                }
                }

        });
    }

    private void getDeviceInfo() {
        mWebView.registerHandler("getDeviceInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A logged-out user gets no callback at all, not an empty object. A logged-in user
                // gets only {"version": ...}.
                if (!Utils.isLogin())
                    return;
                Map map = new HashMap();
                map.put("version", Utils.getVersionName());
                String mJson = new Gson().toJson(map);
                function.onCallBack(mJson);
            }
        });
    }

    private void openWebView() {
        mWebView.registerHandler("openWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5OpenBean h5OpenBean = new Gson().fromJson(data, H5OpenBean.class);
                // Opens the page-supplied url as is in another web view route.
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", h5OpenBean.url)
                        .navigation();
            }
        });
    }

    //设置分享参数
    private void setShare() {
        mWebView.registerHandler("setShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("js返回客户端dat=" + data);
                H5ShareBean h5ShareBean = new Gson().fromJson(data, H5ShareBean.class);
                // Hands the parsed share data to the host. The host decides how the share button
                // is shown.
                if (mOnBridgeJsContortListener != null) {
                    mOnBridgeJsContortListener.onShowShareButton(h5ShareBean);
                }
            }
        });
    }

    private void wxminiShare() {
        mWebView.registerHandler("wxminiShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("js返回客户端dat=" + data);
                H5ShareBean h5ShareBean = new Gson().fromJson(data, H5ShareBean.class);
                // Only the title and description of the share bean are passed on.
                ShareMiniProgramUtils.shareShop(mContext,h5ShareBean.title,h5ShareBean.description);

            }
        });
    }

    //刷新地址
    private void refreshLocation() {
        mWebView.registerHandler("refreshLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is passed along, so the reply goes back later, when a location
                // result arrives, not during this call.
                startLocation(function);
            }
        });
    }

    private void startLocation(CallBackFunction function) {
        // Each refresh builds a new presenter. The field keeps the latest one so onDestroy can
        // release it.
        locationPresenter = new LocationPresenter(mWebView.getContext());
        locationPresenter.setOnH5SupplyDataListener(new LocationPresenter.OnH5SupplyDataListener() {
            @Override
            public void onLocationCity(String province, String city, String district,String street, double lat, double lng) {
                Map map = new HashMap();
                // cityId and selectCityId both come from the app-wide InitApplication.cityId. The
                // address parts and coordinates come from the location result.
                map.put("cityId", InitApplication.cityId);
                map.put("selectCityId",InitApplication.cityId);
                map.put("selectCity", InitApplication.currentCityName);
                map.put("province", province);
                map.put("city", city);
                map.put("district", district);
                map.put("street", street);
                map.put("lat", lat);
                map.put("lng", lng);
                String mJson = new Gson().toJson(map);
                Log.e("数据",mJson);
                function.onCallBack(mJson);
            }

            @Override
            public void onLocationErr() {
                ToastUtils.showShortToast("定位失败");
            }
        });

        locationPresenter.startLocation();
    }


    /**
     * Must be called before the page sends multipleSelectCity, or the default 0 is used.
     */
    public void setSendPagerType(int pagerType) {
        this.pagerType = pagerType;
    }



    /**
     * 打开楼盘详情
     */
    public void goPropertyDetail() {
        mWebView.registerHandler("goPropertyDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                H5HouseBean h5HouseBean = new Gson().fromJson(data, H5HouseBean.class);
                // Nothing happens when the payload lacks buildingGroupId or parses to null.
                if (h5HouseBean != null && h5HouseBean.buildingGroupId != null)
                    Utils.jumpDeatail(h5HouseBean.buildingGroupId);
            }
        });
    }

    /**
     * 多选城市
     */
    public void multipleSelectCity() {
        mWebView.registerHandler("multipleSelectCity", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Subscribers receive posts by class. A pagerType of 0 posts an
                // H5CityLocationBean, and any other value, such as 1, posts an
                // H5CityLocationBean2.
                if (pagerType == 0) {
                    H5CityLocationBean h5CityLocationBean = new Gson().fromJson(data, H5CityLocationBean.class);
                    RxBus.getInstanceBus().post(h5CityLocationBean);
                } else {
                    H5CityLocationBean2 h5CityLocationBean2 = new Gson().fromJson(data, H5CityLocationBean2.class);
                    RxBus.getInstanceBus().post(h5CityLocationBean2);
                }

                // After the selection is posted, the host Activity is closed. The checks skip
                // finish when the Activity is already finishing or destroyed.
                if (mContext != null) {
                    Activity aty = (Activity) mContext;
                    if (!aty.isFinishing() && !aty.isDestroyed()) {
                        aty.finish();
                    }
                }
            }
        });
    }

    private void webViewClose() {
        mWebView.registerHandler("close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Unlike back, close does not finish the Activity itself. It leaves that to the
                // listener.
                if (mOnBridgeJsContortListener != null) {
                    mOnBridgeJsContortListener.onCloseWebView();
                }
            }
        });

    }


    public void pictureBrowser() {
        mWebView.registerHandler("pictureBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("当前js返回参数：" + data);
                ToastUtils.showShortToast("不确定返回images返回的参数");

            }
        });

    }

    /**
     * 关闭并且返回或者是直接关闭
     */
    public boolean closeAndBackWebView() {
        // Returns false after stepping back one page in history, meaning the caller should stay
        // open. It returns true when there is no history and the caller should close. For example,
        // with two pages loaded, the first call goes back and returns false, and the second
        // returns true.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        } else {
            return true;
        }
    }

    public void setOnBridgeJsContortListener(OnBridgeJsContortListener onBridgeJsContortListener) {
        mOnBridgeJsContortListener = onBridgeJsContortListener;
    }

    /**
     * Callbacks for host UI actions requested by the page.
     */
    public interface OnBridgeJsContortListener {
        /**
         * 打开分享按钮
         */
        void onShowShareButton(H5ShareBean bean);

        /**
         * 获取通讯录
         */
        void getContacts();

        /**
         * 关闭web页面
         */
        void onCloseWebView();

    }

    /**
     * Called from the host's teardown to release the last location presenter, if a location
     * refresh ever ran.
     */
    public void onDestroy() {
        if (locationPresenter != null) {
            locationPresenter.onDestroy();
        }
    }
}
