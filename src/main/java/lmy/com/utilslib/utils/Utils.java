package lmy.com.utilslib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 通用工具类：保存ApplicationContext，登录/认证状态，屏幕尺寸，时间与金额格式，拨号等
 * </pre>
 * The application context is kept here for SPUtils, the OSS uploaders and the other utils, so
 * setToDefaults must run before any of them (InitApplication.initLibrary does it first).
 */
public class Utils {

    /**
     * Only the application context is stored, so no Activity is held by this static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * Time of the last click that isFastClick let through.
     */
    private static long lastClickTime;

    /**
     * Clicks closer together than this (ms) count as one.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化：保存ApplicationContext
     * @param context any context of the app; its application context is kept
     */
    public static void setToDefaults(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * 初始化：InitApplication calls this with no argument; the context is the running Application,
     * read from the framework's current activity thread.
     */
    public static void setToDefaults() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            if (app instanceof Context) {
                setToDefaults((Context) app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取ApplicationContext
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Throws instead of returning null, so a missing init fails at the first use.
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    /**
     * 是否登录：登录成功时SPUtils保存 isLogin = "1"，退出或失效时清空；未登录时打开登录注册页
     */
    public static boolean isLogin() {
        if ("1".equals(SPUtils.getIsLogin())) {
            return true;
        }
        ARouter.getInstance().build(ModelJumpCommon.MODEL_LOGIN).navigation();
        return false;
    }

    /**
     * 是否已公司认证：company_id 为 "-1"（SPUtils的默认值）表示没有公司。
     * Not certified gives a short toast and false, so the caller's action is skipped.
     */
    public static boolean isCompanyCertification(Context context) {
        if (!"-1".equals(SPUtils.getCompanyId())) {
            return true;
        }
        ToastUtils.showShortToast("您还没有公司认证!");
        return false;
    }

    /**
     * android 系统版本，如 "9"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 应用包名
     */
    public static String getPackgeName() {
        return getContext().getPackageName();
    }

    /**
     * 应用版本名 versionName；读不到时为 ""
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 应用版本号 versionCode；读不到时为 0
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 手机上是否安装了该包名的应用
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 手机定位服务（GPS或网络定位）是否打开
     */
    public static boolean isOPen() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 软键盘是否显示：窗口可见区域比根布局矮了四分之一以上即认为键盘弹出
     * @param view 当前窗口中的任一控件
     */
    public static boolean isSHowKeyboard(View view) {
        View rootView = view.getRootView();
        int rootHeight = rootView.getHeight();
        if (rootHeight <= 0) return false;
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        return rootHeight - rect.bottom > rootHeight / 4;
    }

    /**
     * 防止重复点击：距上次放行的点击不足1秒时返回false
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /**
     * 拨打电话：打开拨号界面并填好号码，由用户确认拨出
     */
    public static void callPhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 手机号中间四位隐藏，如 13812345678 -> 138****5678；不是11位时原样返回
     */
    public static String mobileEncrypt(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 去掉小数末尾多余的0和小数点，如 "100.00" -> "100"，"12.50" -> "12.5"；空值为 "0"
     */
    public static String rvZeroAndDot(String s) {
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 金额保留两位小数，如 12.5 -> "12.50"
     */
    public static String getMoneyType(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 毫秒时间戳转日期 yyyy-MM-dd
     */
    public static String getData(Long time) {
        if (time == null) return "";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 消息时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     * @param time 毫秒时间戳（Long/Number，或数字字符串）
     */
    public static String getTime(Object time) {
        if (time == null) return "";
        long millis;
        if (time instanceof Number) {
            millis = ((Number) time).longValue();
        } else {
            try {
                millis = Long.parseLong(time.toString().trim());
            } catch (NumberFormatException e) {
                return time.toString();
            }
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Date date = new Date(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 打开楼盘详情（H5里点击楼盘时调用）
     */
    public static void jumpDeatail(int buildingGroupId) {
        ARouter.getInstance().build("/details/property")
                .withInt("id", buildingGroupId)
                .navigation();
    }
}
