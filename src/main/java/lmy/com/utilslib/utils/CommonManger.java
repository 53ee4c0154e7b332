package lmy.com.utilslib.utils;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.net.api.Api;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 公用的全局状态、上传配置和H5地址
 * </pre>
 * The mutable fields are process-wide state shared between screens (chat paging cursors, the
 * chosen performance month, pending invite link...); nothing here is persisted, so they start
 * again from these values on every launch.
 */
public class CommonManger {

    //--------- 版本更新 -------------------
    /** 本次启动是否还可以弹出版本更新框（MainActivity置true，首页弹出后置false） */
    public static boolean VERSION_DIALOG = false;
    /** 服务端返回的最新版本号，大于本地versionCode时提示更新 */
    public static int VERSION_UPDATING_TAG = 0;

    //--------- 分销链接 -------------------
    /** 是否有待处理的分销邀请链接（SPUtils.DISTRIBUTION_LINK） */
    public static boolean INVITE_LINK = false;

    //--------- 消息 -------------------
    /** 未读消息数，用于桌面角标 */
    public static int MSG_NOTICE_COUNT = 0;
    /** 进入私聊的来源：1 经纪人/客户，3 客服，4 报备 */
    public static int CHATID = 0;
    /** 私聊分页游标：当前页最早一条消息的id，0表示从最新开始 */
    public static int MAXID = 0;
    /** 群聊分页游标 */
    public static int GROUPMAXID = 0;
    /** 私聊最后显示时间的消息时间（毫秒） */
    public static long CHAT_TIME = 0;
    /** 群聊最后显示时间的消息时间（毫秒） */
    public static long CHAT_GROUP_TIME = 0;

    //--------- 其它页面状态 -------------------
    /** 业绩选择的年份、月份，空表示用服务端返回的第一个月 */
    public static String YEAR = "";
    public static String MONTH = "";
    /** 当前动态列表的类型 */
    public static int DYNAMIC_INFOTYPE = 0;
    /** 录制视频完成后的去向：1 发布 */
    public static int VIDEO_TAG = 0;
    /** 没有定位城市时使用的默认城市id */
    public static int DEFAULT_CITYID = 1;
    /** 脉楼App的包名，用于判断是否安装 */
    public static final String MAILOU_PAGE = "YOUR_MAILOU_APP_PACKAGE";

    //--------- 文件上传（OSS / VOD） -------------------
    /*
     * The upload service is the server stand-in reached through Api.HTTP_URL: an object
     * <key> (of any bucket) is stored and served at endpoint + key, so the public address
     * prefixes below are endpoint + object prefix.
     */
    public static final String accessKeyId = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String accessKeySecret = "YOUR_OSS_ACCESS_KEY_SECRET";
    /** 视频上传地址 */
    public static final String endpoint = Api.HTTP_URL + "files/";
    /** 图片上传地址 */
    public static final String ENDPOINT_IMAGE = endpoint;
    /** 音频上传地址 */
    public static final String endpoint_AUDIO = endpoint;
    /** 签名地址中的主机部分，替换为图片地址后即为封面的公开地址 */
    public static final String VIDEO_THUMBNAIL = endpoint;
    /** 图片 */
    public static final String testBucket = "broker-image";
    public static final String uploadObject = "app/";
    /** 视频 */
    public static final String testBucketVideo = "broker-video";
    public static final String uploadObjectVideo = "video/";
    public static final String videou = endpoint + uploadObjectVideo;
    /** 音频 */
    public static final String testBucketVideo_AUDIO = "broker-audio";
    public static final String uploadObjectVideo_AUDIO = "audio/";
    public static final String videou_AUDIO = endpoint_AUDIO + uploadObjectVideo_AUDIO;

    /**
     * 销售状态角标：在售、待售、售罄各用自己的底图并显示；其它值（含null）保持原样
     */
    public static void saleType(String saleType, ImageView imageView) {
        if (saleType == null || imageView == null) {
            return;
        }
        switch (saleType) {
            case "在售":
                imageView.setImageResource(R.drawable.sale_type_zaishou);
                imageView.setVisibility(View.VISIBLE);
                break;
            case "待售":
                imageView.setImageResource(R.drawable.sale_type_daishou);
                imageView.setVisibility(View.VISIBLE);
                break;
            case "售罄":
                imageView.setImageResource(R.drawable.sale_type_shouqing);
                imageView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 附加类型图标：2 显示视频图标，3 显示全景图标，1 及其它值两个都隐藏
     */
    public static void showType(int attachType, ImageView videoImage, ImageView allLookImage) {
        videoImage.setVisibility(attachType == 2 ? View.VISIBLE : View.GONE);
        allLookImage.setVisibility(attachType == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * 楼盘报备的H5地址
     * @param buildingGroupId 楼盘id
     * @param buildingGroupName 楼盘名称
     */
    public static String getReportUrl(Integer buildingGroupId, String buildingGroupName) {
        return Api.H5_HTTP_URL + "newPropertyReport?buildingGroupId=" + (buildingGroupId == null ? "" : buildingGroupId)
                + "&buildingGroupName=" + Uri.encode(buildingGroupName == null ? "" : buildingGroupName);
    }

    /**
     * 协议/合同的H5地址
     * @param type 协议类型，如 3 钱包（Api.WALLET）
     */
    public static String getHTUrl(int type) {
        return Api.APP_AGREEMENT + type;
    }
}
