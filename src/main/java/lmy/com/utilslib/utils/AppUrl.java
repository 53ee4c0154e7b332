package lmy.com.utilslib.utils;

import lmy.com.utilslib.net.api.Api;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 内嵌H5页面地址，均由 Api 的H5地址拼成
 * </pre>
 * Addresses ending in "/" take an id appended by the caller, e.g. ECONOMIC_HEADLINE + 287;
 * MORTGAGE_CALCULATOR_URL may take "?totalPrice=..." appended.
 */
public class AppUrl {

    /** 资讯（经济头条）详情，后接资讯id */
    public static final String ECONOMIC_HEADLINE = Api.H5_HTTP_URL + "newsDetail/";

    /** 热门活动详情，后接活动id */
    public static final String POPULAR_ACTIVITYS = Api.APPACTIVITY;

    /** 意向登记 */
    public static final String intention = Api.H5_HTTP_URL + "intention?navHidden=1";

    /** 房贷计算器 */
    public static final String MORTGAGE_CALCULATOR_URL = Api.H5_HTTP_URL + "mortgageCalculator";

    /** 购房资格测试 */
    public static final String PURCHASE_QUALIFICATION_URL = Api.H5_HTTP_URL + "purchaseQualification";

    /** 我的网店 */
    public static final String SHOP = Api.NEW_H5_HTTP_URL + "shop";

    /** 客户记录 */
    public static final String CUSTOMER = Api.NEW_H5_HTTP_URL + "customer/list";

    /** 我的访客（分享记录） */
    public static final String access = Api.NEW_H5_HTTP_URL + "access/list";

    private AppUrl() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
