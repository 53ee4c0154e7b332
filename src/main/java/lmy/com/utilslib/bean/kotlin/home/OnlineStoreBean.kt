/*
 * Holds an online store listing page: a nullable list of listType entries plus one nullable
 * ShareInfo for sharing. All fields are mutable and have defaults, so the object can be built
 * empty and filled field by field. Strings start as null and numeric fields start as 0. Nothing
 * here validates or links the entries, so callers must null-check list, shareInfo and each string.
 */
package lmy.com.utilslib.bean.kotlin.home

//线上商铺
class OnlineStoreBean {

    /**
     * Stays null, not empty, until assigned, so callers must handle both a null list and an empty
     * one.
     */
    var list: List<listType>? = null
    var shareInfo: ShareInfo? = null

    /**
     * Nested, not inner, so it can be created without an outer OnlineStoreBean instance.
     */
    class ShareInfo {
        /**
         *  分享图片
         */
        var imageUrl: String? = null
        /**
         * 分享标题
         */
        var title: String? = null
        /**
         * 分享描述
         */
        var description: String? = null
        /**
         * 分享url
         */
        var url: String? = null
    }


    /**
     * One building entry. Its numeric ids, counts and price default to 0, so a 0 cannot be told
     * apart from an unset value.
     */
    class listType {
        /**
         * 活动名称
         */
        var activityTypeName: String? = null
        /**
         * 活动页面
         */
        var activityTypePic: String? = null
        /**
         * 楼盘地址
         */
        var address: String? = null
        /**
         * 商圈
         */
        var areaAddress: String? = null

        var attachType: Long = 0
        /**
         * 楼盘开盘时间 为空的话显示 “开盘时间待定”
         */
        var beginSellDate: String? = null
        /**
         * Kept separately from beginSellDate; no code here fills one from the other.
         */
        var beginSellDes: String? = null
        /**
         * 楼盘组id
         */
        var buildingGroupId: Long = 0
        var buildingType: String? = null
        /**
         * 公交
         */
        var bus: String? = null
        /**
         * 城市名称
         */
        var cityName: String? = null
        /**
         * 楼盘id
         */
        var companyId: String? = null

        /**
         * 交房时间
         */
        var dealTimeInfo: String? = null
        /**
         * 相距树敌中心距离
         */
        var distance: String? = null
        /**
         * 小区
         */
        var estate: String? = null
        /**
         * 排名
         */
        var firstRate: String? = null
        /**
         * 首页配套服务id
         */
        var houseServiceIds: String? = null
        /**
         * 纬度 请确保正确性 不然地图会有部分跑偏
         */
        var lat: String? = null
        /**
         * 经度
         */
        var lng: String? = null
        /**
         * 楼盘 logo
         */
        var logo: String? = null
        /**
         * 商场
         */
        var market: String? = null
        var metro: String? = null
        /**
         * 楼盘名称
         */
        var name: String? = null
        /**
         * Pairs with newsTitle; 0 here means no id was assigned.
         */
        var newsId: Long = 0
        var newsTitle: String? = null
        /**
         * 其他
         */
        var other: String? = null
        var panorama: String? = null
        /**
         * 周边 图片
         */
        var peripheryPic: String? = null
        /**
         * 图片数量
         */
        var picNum: Long = 0
        /**
         * 最低单价
         */
        var price: Long = 0
        var provinceName: String? = null
        /**
         * 喜欢数
         */
        var readNum: Long = 0
        /**
         * 餐饮
         */
        var restaurant: String? = null
        /**
         * 户型
         */
        var roomArea: String? = null
        var roomType: String? = null
        /**
         * Held as free text; no allowed values are checked here.
         */
        var saleType: String? = null
        /**
         * 楼盘id
         */
        var shopId: Long = 0
        /**
         * 楼盘标签
         */
        var tags: String? = null
        /**
         * 总价
         */
        var totalPrice: String? = null
        var viewType: String? = null
    }
}
