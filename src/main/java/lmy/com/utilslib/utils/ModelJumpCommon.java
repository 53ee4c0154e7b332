/*
 * Holds route path constants grouped by slash-separated segments such as /details, /child, /map
 * and /chatHousing, plus three bare key strings (KEY_WEB_PAGER, KEY_WEB_PAGER_TITLE,
 * KEY_WEB_PAGER_HOUSES) and one int constant, LOGIN_AR. Every public member is a static final
 * compile-time constant, so Java copies each value into the classes that read it; after a value
 * changes, those classes must be recompiled or they keep the old string. WEB_VIEW_TAKE and
 * WEB_VIEW hold the same string "/app/web/view", so either name yields that value until one of
 * them is edited.
 */
package lmy.com.utilslib.utils;

/**
 * 公用路由调转 静态地址区
 */

public class ModelJumpCommon {

    /**
     * Unlike the other fields this value comes from a method call, so it is not a compile-time
     * constant: it is computed once when the class is initialized, and an exception from
     * Utils.getPackgeName() at that moment would make initialization of this class fail.
     */
    private static final String PAG_NAME = Utils.getPackgeName();
    /** 跳转翻译新闻汇总页面*/
    public static final String HOME_HEAD_NEWS = "/home/head/news";

    /** 首页 */
    public static final String ACTIVITY_MAIN = "/home/main";

    /** 主页登录 */
    public static final String LOGINHOSING = "/home/login";

    /** 登录注册 */
    public static final String MODEL_LOGIN = "/my/login/housing";

    /** 查询 */
    public static final String SEARCH_HOME = "/homeSearch/home";

    /** 没有封面的通用web */
    public static final String WEB_VIEW_NEWS = "/app/web/news_view";

    /** 通用新鲜事 跳转 */
    public static final String WEB_VIEW_TAKE = "/app/web/view";


    /**查询第一次发布动态*/
    public final static String FIND_CONTENT = "/find/content";
    /**进入编辑动态的界面*/
    public final static String PUBLISH_DYNAMIC = "/find/publish/dynamic";
    //查看动态
    public final static String FIND_MINE_DYNAMIC = "/find/mine/dynamic";

    /** house 页面  */
    //图片展示
    public static final String LARGER_IMAGE = "/branch/larger";

    //视频播放
    public static final String VIDEO_PLAYER = "/branch/video/player";

    //业主   房源欺诈
    public final static String house_fault = "/baselibary/house_fault";

    /*找库  首块广告*/
    public static final String FRAGMENT_FIND = "/building/search/icon";
    /**
     * Differs from FRAGMENT_FIND in its first segment, "/buildingSearch" versus "/building", so
     * despite the similar names the two paths are distinct strings.
     */
    public static final String FRAGMENT_FIND_HOME = "/buildingSearch/icon";
    //              怪盘
    public static final String FRAGMENT_WEIRD = "/building/search/weird";
    /** 超级经济人快报 */
    public static final String SUPER_HOUSE_ACTIVITY = "/superhouse/HouseListActivity";
    /** 海报数据*/
    public static final String ZALVERIO_HOUSE_LIST_ACTIVITY = "/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY";
    /** 收藏界面*/
    public static final String COLLECT_ACTIVITY = "/superhouse/COLLECT_ACTIVITY";
    /** 历史记录*/
    public static final String HISTORY_HOUSE_LIST_ACTIVITY = "/superhouse/HISTORY_HOUSE_LIST_ACTIVITY";
    /** 第三方-二手房- 新房生成海报*/
    public static final String ZALVERIO_HOUSE_LIST_ACTIVITY_OLD_RENT = "/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY_OLD_RENT";


    /** 快讯界面 */
    public static final String ADD_HOUSE_LIST_ACTIVITY = "/app/house/houselistactivity";


    /*** 报备 */
    public static final String REPORT_HOUSE_ACTIVITY = "/report/REPORT_HOUSE_ACTIVITY";

    /** 二手房列表 */
    public static final String SECOND_HOUSE_LIST = "/details/secondehouse/list";
    /**
     * Holds an upper-case segment; Java string equality keeps case, so this value and a lower-case
     * spelling of the same path are different strings.
     */
    public static final String RENT_HOUSE_LIST = "/details/RENT_HOUSE_LIST/list";
    /** 外接web */
    public static final String WEB_VIEW = "/app/web/view";
    /** 二手房、新房、租房 分享 */
    public final static String SHARE_HOUSE = "/details/add_intention/share";
    /**意向房源跳转*/
    public static final String INTENTION_LIST = "/details/intention";

    /**添加意向*/
    public static final String ADD_INTENTION = "/details/add_intention";
    /** 签署意向*/
    public static final String HOUSE_CONFIRM_ORDER = "/details/forespeak/confirm_order";

    /**需求房源*/
    public static final String FORESPEAK_LIST = "/details/forespeak/list";

    /** 客户意向 */
    public static final String ADD_CLIENT_WILL = "/details/forespeak/client_will";
    /** 客户意向列表 */
    public static final String CLIENT_WILL_LIST = "/details/forespeak/client_will_list";

    /** present 登录流程  */
    public final static String HOUSE_FORESPEAK = "/details/forespeak";
    /** 需求发布 */
    public final static String HOUSE_FORESPEAK_SUC = "/details/forespeak/success";

    /** 二手房列表 和新房 出租房列表*/
    public static final String COMMUNITY_LIST = "/details/list/community_list";

    /** 分享数据*/
    public static final String SHARE_IMAGE = "/details/share_image";
    /** 属性赋值 */
    public static final String GUESSYOULIKE_LIST = "/details/list/guess_you_like_list";
    
    // imamge 公告   
    /** 实图 */
    public static final String PROPERTY_POSTER = "/details/poster";
    
    /** 实图生成 */
    public static final String PROPERTY_POSTER_GENERATE = "/details/poster/generate";
    
    // 签约界面     
    /** 具体签约 */
    public static final String PROPERTY_CONTRACT = "/details/contract";
    
     // 签约界面
    /** 佣金表 */
    public static final String PROPERTY_PROPERTY = "/details/publish";
    
    // SCHEME 公告码
    public static final String PROPERTY_SCHEME = "/details/scheme";
    
    // bject 公告码 
    public static final String PROPERTY_DETAILS = "/details/property";
    
    // BoardText 公告码
    public static final String PROPERTY_BOARD = "/details/board";
    
    // renter 置业管家
    /** 查看备注 */
    public static final String PROPERTY_BOARD_REPLY = "/details/board/reply";

    /** 看房记录 */
    public static final String CHECK_HOUSE_RECORD = "/details/check_house_record";

    /**
     * Starts with "/housing" rather than the "/details" prefix of the neighbouring house routes,
     * so it sits in a different first-segment group.
     */
    public static final String HOUSE_RENT = "/housing/home/house_rent";

    // activity 投诉举报
    /** 出租 废除 */
    public final static String HOUSE_SOLD_OUT = "/details/house_manage/sold_out";
//      ====================================
    /** 果盘 实景*/
    public static final String BUSINESS_HOUSE_DETAILS = "/details/business_house_details";
    /** 果盘 查看*/
    public static final String BUSINESS_HOUSE_SHOW = "/details/business_house_show";
    /** 二手房 出租房 详情*/
    public static final String RENT_HOUSE_SHOW = "/details/rent";
    /** 社区自建*/
    public static final String Add_COMMUNITY_INFO = "/details/add_community_info";
    /** 第三方房源分享
     * 1： 二手房
     * 2：租房 */
    public static final String SHARE_HOUSE_DETAILS = "/details/second_details_share";
    /**
     * Rent counterpart of SHARE_HOUSE_DETAILS; the comment above numbers them 1 for second-hand
     * and 2 for rent, but they are two separate path strings and neither value contains a number.
     */
    public static final String SHARE_HOUSE_RENT_DETAILS = "/details/rent_details_share";
//      =====================================

    /*
     * 进入房源 全部权限
     * */
    public final static String HOUSE_MANAGE_DETAIL = "/details/house_manage";
    /**
     * Sits under "/details/house_manage", the prefix shared by HOUSE_MANAGE_DETAIL,
     * HOUSE_SOLD_OUT, UPLOAD_OWNER_INFO, UPLOAD_HOUSE_INFO, PROMOTE_HOUSE and
     * HOUSE_PUBLISH_DYNAMIC, whereas HOUSE_MANAGE_LIST uses "/details/housemanage" with no
     * underscore, a different segment.
     */
    public final static String CHECK_COOPERATION_LIST = "/details/house_manage/check_cooperation_list";
    
    //根据情况跳转页面
    public static final String HOUSE_MANAGE_LIST = "/details/housemanage/list";
    
    //房源维护
    /** 业主信息维护 */
    public static final String UPLOAD_OWNER_INFO = "/details/house_manage/owner_info";
    
    /** 房源信息维护 */
    public static final String UPLOAD_HOUSE_INFO = "/details/house_manage/upload_house_info";
    
    /** 突出房源 */
    public static final String PROMOTE_HOUSE = "/details/house_manage/promote_house";
    
    /** 发布动态 */
    public static final String HOUSE_PUBLISH_DYNAMIC = "/details/house_manage/publish_dynameic";

    /** 登录 */
    public static final int LOGIN_AR = 1010001;

    // 城市
    public static final String HOME_CITY = "/home/city";

    // 查询记录
    public static final String HOME_RECORD= "/home/search/record";

    // 当前热点
    public static final String HOME_HOT= "/home/hot";

    // 房产动态
    public final static String HOME_DYNAMIC = "/find/mine/FIND_HOUSE_DYNAMIC";


    //      快讯         逛果盘
    public static final String INTENT_BUILDING= "/child/building/list";



    //    公公    正文
    public static final String KEY_WEB_PAGER = "pagerUrl";
    /**
     * Like KEY_WEB_PAGER above, this is a bare camel-case key with no leading slash, not one of
     * the slash-prefixed route paths.
     */
    public static final String KEY_WEB_PAGER_TITLE = "pagerTitle";
    /**
     * Third member of the KEY_WEB_PAGER family, again a plain key word rather than a path.
     */
    public static final String KEY_WEB_PAGER_HOUSES = "pagerHouses";
    // 自建
    public static final String INTENT_HOUSE= "/child/house";

    //设置房源价位
    public static final String INTENT_HOUSE_SETTING= "/map/house/setting";

    //    公公   活动webview
    public static final String HOUSING_WEB_VIEW = "/base/housing/web/view";

    //    公公    上传证件 ，
    public static final String UPLOAD_DOCUMENT = "/child/upload/documents";
//          查看证件
    public static final String LOOK_DOCUMENT = "/child/look/documents";
//          预览
    public static final String LOOK_DETAILS = "/child/look/details";

    //    公司企业信息
//    个人资料
    public static final String PersonalDataActivity = "/child/PersonalDataActivity";

    //注册公司企业注册 报备 公司企业信息
    public static final String INTENT_COMPANY_RIGISTER = "/child/company";

    //查询报备详情列表
    public static final String INTENT_REPORT_DETAIL = "/child/report/detail";

    /**   webview活动填写 */
    public static final  String WEB_PROTOCOL = "/app/web/protocol";

    //邀请查看页
    public static final String INVITE_FIND = "/details/invite_find";

    /* 聊天 */
    public static final String MESSAGE_CHAT = "/chatHousing/index/pager";
    /**
     * All chat routes share the "/chatHousing" first segment; MESSAGE_CHAT, FOLLOW_CUSTOMER and
     * MESSAGE_GROUP_CHAT sit under "/index", while this one and the two "my" routes sit under
     * "/message".
     */
    public static final String MESSAGE_SUB = "/chatHousing/message/pager";
    /**
     * Uses the "/notice" second segment, the only chat route outside "/index" and "/message".
     */
    public static final String BBS_CHAT = "/chatHousing/notice/bbs";
    public static final String FOLLOW_CUSTOMER = "/chatHousing/index/customer";
    /**
     * One of the two chat paths with three segments after "/chatHousing", together with
     * MESSAGE_CHAT_MY; the other chat routes have two.
     */
    public static final String MESSAGE_SUB_MY = "/chatHousing/message/sub/my";

    public static final String MESSAGE_CHAT_MY = "/chatHousing/message/chat/my";
    /**
     * Differs from MESSAGE_CHAT only in its last segment, "group" versus "pager"; MESSAGE_SUB also
     * ends in "pager" but under "/message", so the last segment alone does not identify a route.
     */
    public static final String MESSAGE_GROUP_CHAT = "/chatHousing/index/group";


                                     /*      我的 */
        /* 找房我的\收藏\留言\动态*/
        /* 活动 - 报备管理*/
    public static final String COMPANY_BOUND_INVITE = "/child/new/invite";
        /* 活动 - 客户管理*/
    public static final String NEW_CLIENT = "/child/new/client";
        /* 活动 - 装修绑定*/
    public static final String COMPANY_BOUND_BUDING = "/child/new/house";
        /* 活动 - 认筹认购*/
    public static final String COMPANY_BOUND_SGS = "/child/new/bound";
        /* 活动 - 邀请绑定*/
    public static final String COMPANY_CERTIFICATION = "/child/new/certification";

    /* 活动 - 线下门店*/
    public static final String ONLINE_STORE = "/child/new/store";

    /* 活动 - 房源客户绑定教程*/
    public static final String COMPANY_TUTORIAL_SGS = "/child/new/tutorial";

    /* 活动 - 楼盘详情授权列表*/
    public static final String COMPANY_CERTIFICATION_SGS= "/child/new/sgs";

    /* 活动 - 视频录制*/
    public static final String RECODE_VIDEO = "/recodeHousing/video/pager";
    /* 活动 - 合作拓客*/
    public static final String COOPERATION_DEVELOPMENT = "/child/new/development";

    /* 活动 - 实名认证*/
    public static final String REALNAME_CERTIFICATION = "/child/new/real_certification";

    /* my模块*/
    public static final String MY_SETTING = "/myHousing/setting";
    /**
     * The "/myHousing" group holds exactly three routes: MY_SETTING, this one and
     * MY_USER_FEEDBACK; MODEL_LOGIN's "/my" prefix is a different segment.
     */
    public static final String MY_JU_BAO = "/myHousing/jubao";
    public static final String MY_USER_FEEDBACK = "/myHousing/feedback";

                 /*找房 地图模块*/
    /* 地图不班定位拖拽 */
    public static final String MAP_ADDRESS = "/map/address";
    /**
     * Routes starting with "/map" are spread through the file: INTENT_HOUSE_SETTING, MAP_ADDRESS,
     * this one, MAP_DETAILS, MAP_BAIDU, MAP_USER and MAP_FIND_HOUSE.
     */
    public static final String MAP_ATTENDANCE = "/map/attendance";

    /* 百度详情地图不班 */
    public static final String MAP_DETAILS = "/map/map";
    /* 百度地图不班 */
    public static final String MAP_BAIDU = "/map/baidu";
    
    //    钱包 vip
    public static final String WALLET_HOUSING = "/walletHousing/housing";
    /**
     * Second of the two "/walletHousing" routes, next to WALLET_HOUSING.
     */
    public static final String WALLET_PREPAID = "/walletHousing/prepaid";
//          用户自己定位地图
    public static final String MAP_USER = "/map/user/location";
//          发现  找房
    public static final String MAP_FIND_HOUSE = "/map/find/house";


}
