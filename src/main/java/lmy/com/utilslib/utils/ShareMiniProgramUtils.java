/*
 * Sends WeChat mini-program share cards through the WeChat open SDK. shareShop points the card at
 * the shop home page with the stored account id, and shareHouse at a house detail page with the
 * given building and release ids. Each method fills a WXMiniProgramObject and a WXMediaMessage on
 * the calling thread, then starts a new thread that loads the cover image with Glide, shrinks it
 * to 200 by 200, attaches it as thumbData and calls sendReq. The message is therefore finished on
 * the worker thread, and a failed image load still sends the card, only without a cover.
 */
package lmy.com.utilslib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lmy.com.utilslib.bean.SecondHouseDetailBean;

/**
 * 应用场景：如果小程序跳转到商城首页，则用shareShop方法，否则跳转其他界面，
 *          用shareHouse方法，再shareHouse中，传对应的跳转路径。
 */

public class ShareMiniProgramUtils {

    /**
     * 分享到商城首页
     * @param context
     * @param shareTitle
     * @param shareDesc
     */
    public static void shareShop(Context context, String shareTitle, String shareDesc) {
        // A new IWXAPI is created on each call and captured by the worker thread, which sends the
        // request through it.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://h5.broker.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_SHOP_MINI_PROGRAM_ID";     // 小程序原始id
        // The account id comes from SPUtils and is "0" when none is stored, giving
        // shopAccountId=0.
        miniProgramObj.path = "home/index/index/index?shopAccountId="+ SPUtils.getAccountId();            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle;                     // 小程序消息title
        msg.description = shareDesc;               // 小程序消息desc

        // Glide's blocking get() must not run on the main thread, so loading and sending both
        // happen on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                try {
                    thumb = Glide.with(context)
                            .load("https://img.broker.example/help/shop.jpg")
                            .asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a successfully loaded image becomes a cover; the 200 by 200 size keeps the
                // encoded bytes small.
                if (thumb != null) {
                    Bitmap bmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                    thumb.recycle();
                    msg.thumbData = BitmapUtil.bmpToByteArray(bmp, true);  // 小程序消息封面图片，小于128k
                }

                // Sent whether or not a cover was attached.
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "miniProgram";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                api.sendReq(req);

            }
        }).start();
    }

    /**
     * 分享房源到小程序
     */
    public static void shareHouse(Context context, String buildID, String houseID, SecondHouseDetailBean.HouseShareInfo houseShareInfo ) {
        Log.i("SSSS","pageUlr==pages/shop/detail/second/house/index?buildingId="+buildID+"&releaseId="+houseID);
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");               // 通过WXAPIFactory工厂，获取IWXAPI的实例
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://h5.broker.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_HOUSE_MINI_PROGRAM_ID";     // 小程序原始id
        // The ids are concatenated as given, so buildID "12" and houseID "34" give
        // buildingId=12&releaseId=34.
        miniProgramObj.path = "pages/shop/detail/second/house/index?buildingId="+buildID+"&releaseId="+houseID;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // houseShareInfo is dereferenced here on the calling thread, so a null value throws before
        // any thread starts.
        msg.title = houseShareInfo.getTitle();                     // 小程序消息title
        msg.description = houseShareInfo.getDescription();               // 小程序消息desc

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                try {
                    thumb = Glide.with(context)
                            .load(houseShareInfo.getImageUrl())
                            .asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same cover handling as in shareShop, with the image address taken from
                // houseShareInfo.
                if (thumb != null) {
                    Bitmap bmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                    thumb.recycle();
                    msg.thumbData = BitmapUtil.bmpToByteArray(bmp, true);  // 小程序消息封面图片，小于128k
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "miniProgram";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                api.sendReq(req);
            }
        }).start();
    }
}
